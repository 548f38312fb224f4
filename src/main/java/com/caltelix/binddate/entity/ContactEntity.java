/*
 * Groups three lists of contact entries, qq, wechat and artificial, where each entry carries a
 * title, a number, a picture reference and an integer type_id. It is the result type of
 * LoginModel.getArtificialTel. The list getters and the nested string getters turn null into an
 * empty value, so readers can iterate and display without null checks.
 */
package com.caltelix.binddate.entity;

import java.util.ArrayList;
import java.util.List;

public class ContactEntity {

    private List<QQList> qq;
    private List<WechtList> wechat;
    private List<ArtificialList> artificial;

    /**
     * A null field yields a fresh empty ArrayList that is not stored back, so items added to it
     * are lost; call setQq to keep a list. The same holds for getWechat and getArtificial.
     */
    public List<QQList> getQq() {
        return qq == null ? new ArrayList<>() : qq;
    }

    public void setQq(List<QQList> qq) {
        this.qq = qq;
    }

    public List<WechtList> getWechat() {
        return wechat == null ? new ArrayList<>() : wechat;
    }

    public void setWechat(List<WechtList> wechat) {
        this.wechat = wechat;
    }

    public List<ArtificialList> getArtificial() {
        return artificial == null ? new ArrayList<>() : artificial;
    }

    public void setArtificial(List<ArtificialList> artificial) {
        this.artificial = artificial;
    }

    public static class QQList {

        private String title;
        private String number;
        private String pic;
        /**
         * This is an int field, so an entry whose type_id was never set reads 0.
         */
        private int type_id;

        public String getTitle() {
            // Returns "" instead of null, so a missing title shows as blank text.
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNumber() {
            return number == null ? "" : number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }
    }

    public static class WechtList {

        private String title;
        private String number;
        private int type_id;
        private String pic;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNumber() {
            return number == null ? "" : number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public void setPic(String pic) {
            // Unlike the sibling classes, this setter already swaps null for "", so pic is stored
            // non-null; getPic still checks, so both paths read "" for a missing value.
            this.pic = pic == null ? "" : pic;
        }
    }

    public static class ArtificialList {

        private String title;
        private String number;
        private String pic;
        private int type_id;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNumber() {
            return number == null ? "" : number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        /**
         * Stores null as given, and getPic turns it into "" only when read.
         */
        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }
    }
}
