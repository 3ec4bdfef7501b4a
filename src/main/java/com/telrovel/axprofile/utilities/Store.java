/*
 * Base class for the app's tables. The subclass says how a row becomes an item and back; this
 * class runs the queries, inserts and bulk replace on one writable database. Each Store opens its
 * own helper and keeps the connection for its whole lifetime. Results come in rowid order, which
 * for replaceAll's inserts, made in sequence, is the order of the given list.
 */
package com.telrovel.axprofile.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One table of the app's SQLite database, read and written as items of type T.
 */
abstract class Store<T>
{
    final SQLiteDatabase db;
    final String table;

    Store(Context context, String table)
    {
        // On first use getWritableDatabase creates the file, and Database.onCreate makes all four
        // tables.
        db = new Database(context).getWritableDatabase();
        this.table = table;
    }

    /** Reads the item at the cursor's row; its columns are in the table's order. */
    abstract T read(Cursor cursor);

    /**
     * Must supply every column that read expects, keyed by column name.
     */
    abstract ContentValues values(T item);

    public List<T> getAll()
    {
        // The cast makes args itself null, which means no selection arguments, instead of an array
        // holding one null.
        return query(null, (String[]) null);
    }

    List<T> query(String selection, String... args)
    {
        List<T> items = new ArrayList<>();
        // Null columns select every column in table order, which read's indices depend on; the
        // cursor is closed even if read throws.
        try (Cursor cursor = db.query(table, null, selection, args, null, null, "rowid"))
        {
            while (cursor.moveToNext())
                items.add(read(cursor));
        }
        return items;
    }

    /** Adds the item, replacing a stored one with the same key. */
    void insert(T item)
    {
        // Replacement happens only where there is a primary key: in the wallpaper tables a row
        // with the same images value replaces the old row, while categories rows are always added.
        db.insertWithOnConflict(table, null, values(item), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Replaces the whole stored list with items. */
    public void replaceAll(List<T> items)
    {
        // The delete and the inserts commit together; if an insert throws, endTransaction without
        // success rolls everything back and the old rows remain.
        db.beginTransaction();
        try
        {
            db.delete(table, null, null);
            for (T item : items)
                insert(item);
            db.setTransactionSuccessful();
        }
        finally
        {
            db.endTransaction();
        }
    }

    static class Database extends SQLiteOpenHelper
    {
        Database(Context context)
        {
            // onCreate runs only when no database file exists yet; with version 1 and an empty
            // onUpgrade, existing installs keep the tables they already have.
            super(context, "axprofile.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            db.execSQL("CREATE TABLE categories (cid TEXT, category_name TEXT, category_image TEXT)");
            // The three wallpaper tables share one schema keyed on images, so WallpaperStore's
            // mapping serves every one of them.
            for (String table : new String[]{"recent", "wallpapers", "favorites"})
                db.execSQL("CREATE TABLE " + table + " (images TEXT PRIMARY KEY, cat_name TEXT, cid TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
        }
    }
}
