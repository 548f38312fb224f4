/*
 * Holds three lists parsed from a reply, each item typed by its own nested class. A missing list
 * comes back from its getter as a fresh empty list.
 */
package com.caltelix.mine.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer service contacts (/api/index/getArtificialTel): phone lines, QQ numbers and WeChat QR
 * codes. The lists are never null.
 */
public class ContactServiceEntity {
    private List<QQList> qq;
    private List<WechtList> wechat;
    private List<ArtificialList> artificial;

    public List<QQList> getQq() {
        // The empty list is new on each call and not stored, so items added to it are lost;
        // callers can only read it.
        return qq == null ? new ArrayList<>() : qq;
    }

    public List<WechtList> getWechat() {
        return wechat == null ? new ArrayList<>() : wechat;
    }

    public List<ArtificialList> getArtificial() {
        return artificial == null ? new ArrayList<>() : artificial;
    }

    /**
     * Same shape as ArtificialList: a label and a number, both text.
     */
    public static class QQList {
        private String title;
        private String number;

        public String getTitle() {
            return title;
        }

        public String getNumber() {
            return number;
        }
    }

    /**
     * Only a picture string per item.
     */
    public static class WechtList {
        private String pic;

        public String getPic() {
            return pic;
        }
    }

    public static class ArtificialList {
        private String title;
        private String number;

        public String getTitle() {
            return title;
        }

        public String getNumber() {
            return number;
        }
    }
}
