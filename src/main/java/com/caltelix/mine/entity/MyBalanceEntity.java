/*
 * Balance reply holding the amount as an unparsed string.
 */
package com.caltelix.mine.entity;

import java.io.Serializable;

public class MyBalanceEntity implements Serializable {
    private String amount;

    public String getAmount() {
        return amount;
    }
}
