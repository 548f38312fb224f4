/*
 * Read-only holder of a case's id, title, content and picture. It has getters only, so app code
 * cannot change a case once built.
 */
package com.caltelix.home.entity;

/**
 * One success story of the cases list.
 */
public class CaseEntity {

    private String id;
    private String title;
    private String content;
    private String pic;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }
}
