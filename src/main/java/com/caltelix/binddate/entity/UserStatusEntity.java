/*
 * Holds two integer user flags, is_perfect_data and vip_grade, as handed to
 * ConfigModel.getUserStatus's callback; fields never set read 0.
 */
package com.caltelix.binddate.entity;

public class UserStatusEntity {

    private int is_perfect_data;
    private int vip_grade;

    public int getIs_perfect_data() {
        return is_perfect_data;
    }

    public void setIs_perfect_data(int is_perfect_data) {
        this.is_perfect_data = is_perfect_data;
    }

    public int getVip_grade() {
        return vip_grade;
    }

    public void setVip_grade(int vip_grade) {
        this.vip_grade = vip_grade;
    }
}
