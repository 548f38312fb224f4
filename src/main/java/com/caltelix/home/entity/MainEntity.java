/*
 * Home content holder. The banner list and each banner picture can be replaced through setters,
 * while the notice list and its entries can only be read.
 */
package com.caltelix.home.entity;

import java.util.List;

/**
 * Home content: the banner pictures and the notices of the marquee.
 */
public class MainEntity {

    private List<BannerBean> banner;
    private List<NoticeBean> notice;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public static class BannerBean {
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    public static class NoticeBean {
        private String content;
        /** Seconds since the epoch. */
        private long addtime;

        public String getContent() {
            return content;
        }

        /**
         * Returns seconds as stored; an API that takes milliseconds needs the value times 1000,
         * e.g. 60 becomes 60000.
         */
        public long getAddtime() {
            return addtime;
        }
    }
}
