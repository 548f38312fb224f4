/*
 * Mutable holder for the register form: the screen fills the phone, code, pass and invite values
 * through the setters, and a sender reads them back through the getters; nothing here checks or
 * trims them.
 */
package com.caltelix.binddate.entity;

/**
 * What the register form collects.
 */
public class RegisterRequest {

    private String phone;
    private String code;
    private String pass;
    /**
     * A field that is never set stays null, so a form that skips the invite leaves it null rather
     * than empty.
     */
    private String invite;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }
}
