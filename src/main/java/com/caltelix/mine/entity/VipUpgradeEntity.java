/*
 * Upgrade quote with a day count and prices for grades 2 and 3, all kept as strings exactly as
 * received.
 */
package com.caltelix.mine.entity;

import java.io.Serializable;

public class VipUpgradeEntity implements Serializable {
    private String day;
    private String grade2_amount;
    private String grade3_amount;

    public String getDay() {
        return day;
    }

    public String getGrade2_amount() {
        return grade2_amount;
    }

    public String getGrade3_amount() {
        return grade3_amount;
    }
}
