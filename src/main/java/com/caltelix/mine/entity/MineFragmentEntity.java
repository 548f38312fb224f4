/*
 * Carries the user's profile as plain fields read from a reply, with setters on the fields a form
 * can edit, so one object can be filled, changed field by field and sent back. Several fields come
 * in pairs, a settable one and a read-only one of near name, and only the settable side can change
 * here. The two list getters create their list on demand. Serializable, with TagEntity also
 * Serializable, so the whole object can ride in an Intent extra.
 */
package com.caltelix.mine.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's own profile (/api/user/getUserOne), also the form the profile screen submits. The
 * lists are never null; tags and pics2 are the comma-joined ids and picture uris sent on submit.
 */
public class MineFragmentEntity implements Serializable {
    /**
     * Every text field is stored as the string received, with no parsing or checks, so numbers
     * such as height or age stay text.
     */
    private String pic;
    private String nickname;
    private String sex;
    private String height;
    private String age;
    private String nation;
    private String birthday;
    /**
     * marriage has a setter and marriages only a getter; the same split holds for wages and
     * wagess, education_id and education_ids, zodiac_id and zodiac_ids.
     */
    private String marriage;
    private String marriages;
    /**
     * a_province, a_city and a_area each have a setter while area_name has none, so changing the
     * three codes does not change area_name here.
     */
    private String a_province;
    private String a_city;
    private String a_area;
    private String area_name;
    private String address;
    private String wages;
    private String wagess;
    private String autograph;
    private String standard;
    private String wechat;
    private String qq;
    private String email;
    private String phone;
    /**
     * pics2 is one settable string beside the pics list, which has no setter; tags and tag are
     * paired the same way.
     */
    private String pics2;
    private List<String> pics;
    private String education_id;
    private String education_ids;
    private String tags;
    private List<TagEntity> tag;
    private String occupation;
    private String zodiac_id;
    private String zodiac_ids;
    /**
     * is_house and is_vehicle are strings, not ints like the other is_ fields, so compare them as
     * text.
     */
    private String is_house;
    private String is_vehicle;
    private String family;
    /**
     * From vip_grade_str on, fields have getters only and are filled from the reply; the ints and
     * the long stay 0 unless filled in.
     */
    private String vip_grade_str;
    private int is_sign;
    private int vip_grade;
    private int is_must_card;
    private String card_pics;
    /**
     * vip_due_date is the one long field, so values past the int range fit; its unit is not fixed
     * by this class.
     */
    private long vip_due_date;
    private int vip_open_time;
    private int remnant_day;
    private int is_perfect;
    private int perfect;
    private String invite_code;
    /**
     * The privacy screen reads these two with 1 meaning shown and copies them into the app model,
     * since this class has no setters for them.
     */
    private int is_show_phone;
    private int is_show_wechat;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getMarriages() {
        return marriages;
    }

    public String getA_province() {
        return a_province;
    }

    public void setA_province(String a_province) {
        this.a_province = a_province;
    }

    public String getA_city() {
        return a_city;
    }

    public void setA_city(String a_city) {
        this.a_city = a_city;
    }

    public String getA_area() {
        return a_area;
    }

    public void setA_area(String a_area) {
        this.a_area = a_area;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWages() {
        return wages;
    }

    public void setWages(String wages) {
        this.wages = wages;
    }

    public String getWagess() {
        return wagess;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPics2() {
        return pics2;
    }

    public void setPics2(String pics2) {
        this.pics2 = pics2;
    }

    public List<String> getPics() {
        // Creates and keeps the list when none was parsed, so every call returns the same list and
        // items added to it stay.
        if (pics == null) {
            pics = new ArrayList<>();
        }
        return pics;
    }

    public String getEducation_id() {
        return education_id;
    }

    public void setEducation_id(String education_id) {
        this.education_id = education_id;
    }

    public String getEducation_ids() {
        return education_ids;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public List<TagEntity> getTag() {
        // Same lazy rule as getPics: a missing list is replaced once by a stored empty one.
        if (tag == null) {
            tag = new ArrayList<>();
        }
        return tag;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getZodiac_id() {
        return zodiac_id;
    }

    public void setZodiac_id(String zodiac_id) {
        this.zodiac_id = zodiac_id;
    }

    public String getZodiac_ids() {
        return zodiac_ids;
    }

    public String getIs_house() {
        return is_house;
    }

    public void setIs_house(String is_house) {
        this.is_house = is_house;
    }

    public String getIs_vehicle() {
        return is_vehicle;
    }

    public void setIs_vehicle(String is_vehicle) {
        this.is_vehicle = is_vehicle;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getVip_grade_str() {
        return vip_grade_str;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public int getVip_grade() {
        return vip_grade;
    }

    public int getIs_must_card() {
        return is_must_card;
    }

    public String getCard_pics() {
        return card_pics;
    }

    public long getVip_due_date() {
        return vip_due_date;
    }

    public int getVip_open_time() {
        return vip_open_time;
    }

    public int getRemnant_day() {
        return remnant_day;
    }

    public int getIs_perfect() {
        return is_perfect;
    }

    public int getPerfect() {
        return perfect;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public int getIs_show_phone() {
        return is_show_phone;
    }

    public int getIs_show_wechat() {
        return is_show_wechat;
    }
}
