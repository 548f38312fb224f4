/*
 * Read-only card data for the recommend list and, through SearchEntity, the search list.
 * MemberCardAdapter reads every getter here except getId.
 */
package com.caltelix.home.entity;

/**
 * One member card of the recommend list.
 */
public class RecommendListEntity {

    private String id;
    private String nickname;
    private String pic;
    private int age;
    private String city_name;
    private String distance;
    private String standard;
    /**
     * An is_follow of 1 shows the followed icon; any other value shows the unfollowed one.
     */
    private int is_follow;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPic() {
        return pic;
    }

    public int getAge() {
        return age;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDistance() {
        return distance;
    }

    public String getStandard() {
        return standard;
    }

    public int getIs_follow() {
        return is_follow;
    }
}
