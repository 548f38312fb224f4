/*
 * Read-only holder with getters only. The apply and next activity entities extend it without
 * adding fields.
 */
package com.caltelix.home.entity;

/**
 * A past activity (activity list and history).
 */
public class ActivityOldEntity {

    private String id;
    private String title;
    private String pic;
    private int count;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public int getCount() {
        return count;
    }
}
