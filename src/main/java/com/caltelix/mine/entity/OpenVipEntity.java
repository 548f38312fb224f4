package com.caltelix.mine.entity;

import java.util.List;

/**
 * One VIP plan tab (/api/order/getRenewalList): its name and its options.
 */
public class OpenVipEntity {
    private String name;
    private List<DetailBean> detail;

    public String getName() {
        return name;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    /** An option of the plan, shown by VipNotOpenItemFragment as a VipNotOpenEntity. */
    public static class DetailBean extends VipNotOpenEntity {
    }
}
