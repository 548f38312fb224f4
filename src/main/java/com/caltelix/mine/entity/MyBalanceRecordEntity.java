/*
 * Read-only record filled by parsing; amount stays a string, so no rounding happens here, and
 * addtime must be scaled before use as milliseconds.
 */
package com.caltelix.mine.entity;

/**
 * One balance record; addtime in seconds, type_id 0 = money out.
 */
public class MyBalanceRecordEntity {
    private String remarks;
    private long addtime;
    private int type_id;
    private String amount;

    public String getRemarks() {
        return remarks;
    }

    public long getAddtime() {
        return addtime;
    }

    public int getType_id() {
        return type_id;
    }

    public String getAmount() {
        return amount;
    }
}
