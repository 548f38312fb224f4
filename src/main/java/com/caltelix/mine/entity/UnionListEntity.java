/*
 * Read-only franchisee record; Serializable so a list can hand it to the detail screen as the
 * extra "entity".
 */
package com.caltelix.mine.entity;

import java.io.Serializable;

/**
 * One franchisee.
 */
public class UnionListEntity implements Serializable {
    private String name;
    private String address;
    private String phone;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
