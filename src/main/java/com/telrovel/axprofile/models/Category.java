/*
 * An immutable category with its id, name and image, in the constructor order that both the JSON
 * reader and the table reader follow.
 */
package com.telrovel.axprofile.models;

public class Category
{
    private final String id;
    private final String name;
    private final String image;

    public Category(String id, String name, String image)
    {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getImage()
    {
        return image;
    }
}
