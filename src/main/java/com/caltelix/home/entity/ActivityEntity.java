/*
 * Wraps either a single value or a list of type T together with an item type. A multi-type
 * BaseQuickAdapter reads that type through getItemType to choose a row layout, and TYPE_OLD,
 * TYPE_APPLY and TYPE_NEXT name the three values.
 */
package com.caltelix.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ActivityEntity <T> implements MultiItemEntity {

    public static final int TYPE_OLD = 0;
    public static final int TYPE_APPLY = 1;
    public static final int TYPE_NEXT = 2;

    private T mT;

    public T getT() {
        return mT;
    }

    public void setT(T mT) {
        this.mT = mT;
    }

    private List<T> mTList;

    public List<T> getTList() {
        return mTList;
    }

    public void setTList(List<T> mTList) {
        this.mTList = mTList;
    }

    /**
     * Defaults to 0, which equals TYPE_OLD, until setItemType is called.
     */
    private int mItemType;

    public void setItemType(int mItemType) {
        this.mItemType = mItemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }


}
