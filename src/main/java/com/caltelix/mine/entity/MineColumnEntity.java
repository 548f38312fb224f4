package com.caltelix.mine.entity;

/**
 * A row of the old mine tab (asset column.json).
 */
public class MineColumnEntity {
    private String title;
    private String router;

    public String getTitle() {
        return title;
    }

    public String getRouter() {
        return router;
    }
}
