/*
 * Profile tag with numeric id, name and color text; Serializable so it can travel inside the
 * profile.
 */
package com.caltelix.mine.entity;

import java.io.Serializable;

public class TagEntity implements Serializable {
    private int id;
    private String name;
    private String color;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
