/*
 * A link group has a settable title and detail list. Each DetailBean pairs a tag title with the
 * url it opens.
 */
package com.caltelix.home.entity;

import java.util.List;

/**
 * A group of links: its title and the tags, each with the page it opens.
 */
public class LinkEntity {

    private String title;
    private List<DetailBean> detail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * A DetailBean's title can be changed, but its url can only be read.
     */
    public static class DetailBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }
    }
}
