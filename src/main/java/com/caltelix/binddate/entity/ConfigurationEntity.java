/*
 * Holds app-wide configuration strings: a title, image references, contact details and three page
 * URLs. Each is read and written through a plain getter and setter pair with no defaults or
 * checks, and the class does no work beyond storing what it is given.
 */
package com.caltelix.binddate.entity;

public class ConfigurationEntity {


    /**
     * system_title : 系统名
     * logo : 图片
     * start_img : 启动页
     * server_tel : 客服电话
     * beian : 备案号
     * treaty_url : 协议
     * policy_url : 隐私政策
     * about_url : 关于我们
     * server_mobile : 客服移动
     * server_qq : 客服qq
     * server_wechat : 客服微信
     */

    private String system_title;
    private String logo;
    private String start_img;
    /**
     * server_tel and server_mobile are separate fields, and nothing here formats or validates
     * either number.
     */
    private String server_tel;
    private String beian;
    /**
     * treaty_url, policy_url and about_url are kept as raw strings, and no parsing or URL check
     * happens in this class.
     */
    private String treaty_url;
    private String policy_url;
    private String about_url;
    private String server_mobile;
    private String server_qq;
    private String server_wechat;

    /**
     * Unlike the getters in ContactEntity, these return the stored value as is, so any field never
     * set reads as null and callers must check it before use.
     */
    public String getSystem_title() {
        return system_title;
    }

    public void setSystem_title(String system_title) {
        this.system_title = system_title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStart_img() {
        return start_img;
    }

    public void setStart_img(String start_img) {
        this.start_img = start_img;
    }

    public String getServer_tel() {
        return server_tel;
    }

    public void setServer_tel(String server_tel) {
        this.server_tel = server_tel;
    }

    public String getServer_mobile() {
        return server_mobile;
    }

    public void setServer_mobile(String server_mobile) {
        this.server_mobile = server_mobile;
    }

    public String getServer_qq() {
        return server_qq;
    }

    public void setServer_qq(String server_qq) {
        this.server_qq = server_qq;
    }

    public String getServer_wechat() {
        return server_wechat;
    }

    public void setServer_wechat(String server_wechat) {
        this.server_wechat = server_wechat;
    }

    public String getBeian() {
        return beian;
    }

    /**
     * Setters overwrite the field with whatever is passed, including null or an empty string.
     */
    public void setBeian(String beian) {
        this.beian = beian;
    }

    public String getTreaty_url() {
        return treaty_url;
    }

    public void setTreaty_url(String treaty_url) {
        this.treaty_url = treaty_url;
    }

    public String getPolicy_url() {
        return policy_url;
    }

    public void setPolicy_url(String policy_url) {
        this.policy_url = policy_url;
    }

    public String getAbout_url() {
        return about_url;
    }

    public void setAbout_url(String about_url) {
        this.about_url = about_url;
    }
}
