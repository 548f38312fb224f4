package com.caltelix.mine.entity;

/**
 * An uploaded picture: url to show it, uri to submit it.
 */
public class UploadEntity {
    private String url;
    private String uri;

    public String getUrl() {
        return url;
    }

    public String getUri() {
        return uri;
    }
}
