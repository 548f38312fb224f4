package com.caltelix.home.entity;

/**
 * An activity open for sign-up (activity list header).
 */
public class ActivityApplyEntity {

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
