/*
 * Converts between Category objects and rows of the categories table, whose columns are cid,
 * category_name and category_image. That table has no key, so each insert adds a row, and only
 * replaceAll's delete keeps duplicates out.
 */
package com.telrovel.axprofile.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.telrovel.axprofile.models.Category;

/**
 * The categories last read from the API, shown when there is no connection.
 */
public class CategoryStore extends Store<Category>
{
    public CategoryStore(Context context)
    {
        super(context, "categories");
    }

    @Override
    Category read(Cursor cursor)
    {
        // Indices 0 to 2 follow the table's column order, which is also the constructor's order.
        return new Category(cursor.getString(0), cursor.getString(1), cursor.getString(2));
    }

    @Override
    ContentValues values(Category category)
    {
        // The keys match the JSON names CategoryLoadTask reads.
        ContentValues values = new ContentValues();
        values.put("cid", category.getId());
        values.put("category_name", category.getName());
        values.put("category_image", category.getImage());
        return values;
    }
}
