/*
 * Carries one member's profile detail: top-level flags and text fields, a nested InfoBean of
 * profile attributes, a ContactBean of contact details and visibility flags, a list of TagBean
 * tags and a list of picture strings. Several String getters turn null into an empty string. The
 * InfoBean getters for sex, wages, education, marriage, zodiac, vehicle and house convert their
 * stored integer codes into display labels. No getter returns those raw codes, so the codes cannot
 * be read back through this class.
 */
package com.caltelix.home.entity;

import java.util.List;

public class MemberDetailEntity {

    private int is_see;
    private int is_follow;
    private InfoBean info;
    private ContactBean contact;
    private String separate_fee;
    private String family;
    private String phone;
    private String nickname;
    private List<TagBean> tag;
    private List<String> pics;
    private String autograph;

    /**
     * The family, phone, nickname and separate_fee getters return "" for null, so callers can
     * display or concatenate them without a check.
     */
    public String getFamily() {
        return family == null ?"":family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getPhone() {
        return phone == null ?"":phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname == null ?"":nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSeparate_fee() {
        return separate_fee == null ?"":separate_fee;
    }

    public void setSeparate_fee(String separate_fee) {
        this.separate_fee = separate_fee;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_see() {
        return is_see;
    }

    public void setIs_see(int is_see) {
        this.is_see = is_see;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Unlike the String getters above, this returns null when unset.
     */
    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    /**
     * contact and info are returned as stored and are null when absent from the data.
     */
    public ContactBean getContact() {
        return contact;
    }

    public void setContact(ContactBean contact) {
        this.contact = contact;
    }

    /**
     * tag and pics are returned as stored and may be null, so callers must check before iterating.
     */
    public List<TagBean> getTag() {
        return tag;
    }

    public void setTag(List<TagBean> tag) {
        this.tag = tag;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    /**
     * Profile attributes. Most getters translate an int code into a label, and those with a
     * default branch also give a label for an unset field (0).
     */
    public static class InfoBean {

        private int height;
        private int age;
        private String province_name;
        private String city_name;
        private String nickname;
        private int sex;
        private int wages;
        private int education_id;
        private int marriage;
        private int zodiac_id;
        private int is_vehicle;
        private int is_house;
        private String standard;
        private String occupation;

        /**
         * Only code 1 yields the first label. 0, 2 or any other value yields the other label, so
         * an unset sex reads the same as 2.
         */
        public String getSex() {
            return sex == 1? "女" : "男";
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        /**
         * Codes 1 and 3 to 9 map to fixed ranges. Every other value, including 0 and 2, takes the
         * default branch, so the initial "0-2000" is always replaced. For example, wages 2 or an
         * unset 0 gives "2001-5000", and 9 gives "50001以上".
         */
        public String getWages() {
            String wagesStr = "0-2000";
            switch (wages){
                case 1:
                    wagesStr = "0-2000";
                    break;
                case 3:
                    wagesStr = "5001-8000";
                    break;
                case 4:
                    wagesStr = "8001-10000";
                    break;
                case 5:
                    wagesStr = "10001-15000";
                    break;
                case 6:
                    wagesStr = "15001-20000";
                    break;
                case 7:
                    wagesStr = "20001-30000";
                    break;
                case 8:
                    wagesStr = "30001-50000";
                    break;
                case 9:
                    wagesStr = "50001以上";
                    break;
                default:
                    wagesStr = "2001-5000";
                    break;
            }
            return wagesStr;
        }

        public void setWages(int wages) {
            this.wages = wages;
        }

        /**
         * Starts from the label used for code 3. Codes 1, 2, 4 and 5 replace it, and any other
         * code, 0 included, returns the starting label unchanged.
         */
        public String getEducation_id() {
            String edu = "本科";
            switch (education_id){
                case 1:
                    edu = "高中及以下";
                    break;
                case 2:
                    edu = "专科";
                    break;
                case 4:
                    edu = "研究生";
                    break;
                case 5:
                    edu = "博士及以上";
                    break;
            }
            return edu;
        }

        public void setEducation_id(int education_id) {
            this.education_id = education_id;
        }

        /**
         * Code 1 and every value other than 2 or 3 give the same label, so an unset marriage reads
         * like code 1.
         */
        public String getMarriage() {
            String marr = "未婚";
            switch (marriage){
                case 1:
                    marr = "未婚";
                    break;
                case 2:
                    marr = "离异";
                    break;
                case 3:
                    marr = "其他";
                    break;
                default:
                    marr = "未婚";
                    break;
            }
            return marr;
        }

        public void setMarriage(int marriage) {
            this.marriage = marriage;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Codes 1 to 12 map to the twelve zodiac animals in order, from 鼠 at 1 to 猪 at 12; for
         * example, 5 gives 龙. Anything outside that range, including 0, returns an empty string.
         */
        public String getZodiac_id() {
            String zo = "";
            switch (zodiac_id){
                case 1:
                    zo = "鼠";
                    break;
                case 2:
                    zo = "牛";
                    break;
                case 3:
                    zo = "虎";
                    break;
                case 4:
                    zo = "兔";
                    break;
                case 5:
                    zo = "龙";
                    break;
                case 6:
                    zo = "蛇";
                    break;
                case 7:
                    zo = "马";
                    break;
                case 8:
                    zo = "羊";
                    break;
                case 9:
                    zo = "猴";
                    break;
                case 10:
                    zo = "鸡";
                    break;
                case 11:
                    zo = "狗";
                    break;
                case 12:
                    zo = "猪";
                    break;
                default:
                    zo = "";
                    break;
            }
            return zo;
        }


        public void setZodiac_id(int zodiac_id) {
            this.zodiac_id = zodiac_id;
        }

        /**
         * Only 1 gives the "has" label; any other value, including 0, gives the "none" label.
         */
        public String getIs_vehicle() {
            return is_vehicle == 1? "有车" : "无车";
        }

        public void setIs_vehicle(int is_vehicle) {
            this.is_vehicle = is_vehicle;
        }

        /**
         * Same rule as getIs_vehicle: only 1 counts as having a house.
         */
        public String getIs_house() {
            return is_house == 1? "有房" : "无房";
        }

        public void setIs_house(int is_house) {
            this.is_house = is_house;
        }

        /**
         * standard and occupation return "" for null. The province, city and nickname getters here
         * return null as stored.
         */
        public String getStandard() {
            return standard == null?"":standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getOccupation() {
            return occupation == null ? "" : occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }
    }

    /**
     * Contact strings plus two int flags, is_show_phone and is_show_wechat. Every getter returns
     * the stored value, so any string may be null.
     */
    public static class ContactBean {

        private String email;
        private String qq;
        private String wechat;

        private String phone;
        private int is_show_phone;
        private int is_show_wechat;

        public int getIs_show_phone() {
            return is_show_phone;
        }

        public void setIs_show_phone(int is_show_phone) {
            this.is_show_phone = is_show_phone;
        }

        public int getIs_show_wechat() {
            return is_show_wechat;
        }

        public void setIs_show_wechat(int is_show_wechat) {
            this.is_show_wechat = is_show_wechat;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }

    /**
     * One tag's id, name and color. The color is kept as the string received, with no parsing.
     */
    public static class TagBean {

        private int id;
        private String name;
        private String color;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
