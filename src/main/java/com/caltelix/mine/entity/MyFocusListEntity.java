/*
 * Holds one followed user for a list row, with setters so a row can be changed in place. Tags are
 * TagBean chips, each with a name, a colour string and a drawable id.
 */
package com.caltelix.mine.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A followed user in the (unrouted) follow list; tag is never null.
 */
public class MyFocusListEntity {
    private String nickname;
    private String autograph;
    private int is_follow;
    private String city_name;
    private String age;
    private int sex;
    private String pic;
    private List<TagBean> tag;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPic() {
        return pic;
    }

    public List<TagBean> getTag() {
        // Stores the list it creates, so tags added to it stay with the entity; after setTag(null)
        // the next call creates a new one.
        if (tag == null) {
            tag = new ArrayList<>();
        }
        return tag;
    }

    public void setTag(List<TagBean> tag) {
        this.tag = tag;
    }

    /** A coloured chip; drawable 0 = no icon. */
    public static class TagBean {
        private String name;
        /**
         * Colour is kept as text; nothing here checks its format.
         */
        private String colour;
        /**
         * A resource id; 0 is also the value when none is set.
         */
        private int drawable;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getColour() {
            return colour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        public int getDrawable() {
            return drawable;
        }

        public void setDrawable(int drawable) {
            this.drawable = drawable;
        }
    }
}
