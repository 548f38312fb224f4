package com.caltelix.mine.entity;

/**
 * An activity the user signed up for.
 */
public class MyActivityListEntity {
    private String title;
    private String pic;
    private int count;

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
