package com.caltelix.binddate.entity;

/**
 * The version check's answer: is_update is not 0 when a newer version is at url.
 */
public class UpdateEntity {

    private int is_update;
    private String url;

    public int getIs_update() {
        return is_update;
    }

    public String getUrl() {
        return url;
    }
}
