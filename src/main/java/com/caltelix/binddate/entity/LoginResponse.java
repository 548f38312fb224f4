package com.caltelix.binddate.entity;

/**
 * The login answer: the session token, the user's id and IM signature, and the profile flags.
 */
public class LoginResponse {

    private String id;
    private String userSig;
    private String token;
    private int is_must_card;
    private int is_perfect_data;
    private int vip_grade;

    public String getId() {
        return id;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getToken() {
        return token;
    }

    public int getIs_must_card() {
        return is_must_card;
    }

    public int getIs_perfect_data() {
        return is_perfect_data;
    }

    public int getVip_grade() {
        return vip_grade;
    }
}
