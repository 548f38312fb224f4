/*
 * Read-only strings for three payout channels: Alipay, WeChat and bank.
 */
package com.caltelix.mine.entity;

public class WithdrawalEntity {
    private String alipay;
    private String wechat;
    private String bank;

    public String getAlipay() {
        return alipay;
    }

    public String getWechat() {
        return wechat;
    }

    public String getBank() {
        return bank;
    }
}
