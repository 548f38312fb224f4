/*
 * Holds one money string, which can only be set.
 */
package com.caltelix.mine.entity;

public class VipUpgradeItemEntity {
    private String money;

    public void setMoney(String money) {
        this.money = money;
    }
}
