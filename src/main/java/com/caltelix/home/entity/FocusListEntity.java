/*
 * Holds one followed member with getters only, plus an immutable TagBean type for small labels
 * shown under a row. Nothing in this class links the member fields to any tags.
 */
package com.caltelix.home.entity;

/**
 * One followed member.
 */
public class FocusListEntity {

    private String follow_user_id;
    private String nickname;
    private String pic;
    /**
     * sex is kept as the raw int received; its meaning is not decided here.
     */
    private int sex;
    private String standard;
    private String area_name;

    public String getFollow_user_id() {
        return follow_user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPic() {
        return pic;
    }

    public int getSex() {
        return sex;
    }

    public String getStandard() {
        return standard;
    }

    public String getArea_name() {
        return area_name;
    }

    /** A tag shown under a row: text, background colour and an optional icon (0 = none). */
    public static class TagBean {
        private final String name;
        private final String colour;
        private final int drawable;

        /**
         * All three values are fixed here, so a tag cannot change after construction.
         */
        public TagBean(String name, String colour, int drawable) {
            this.name = name;
            this.colour = colour;
            this.drawable = drawable;
        }

        public String getName() {
            return name;
        }

        public String getColour() {
            return colour;
        }

        public int getDrawable() {
            return drawable;
        }
    }
}
