/*
 * Holds three activity lists from one response: current, upcoming and past entries. Each getter
 * returns an empty list when its field is null, so callers can iterate without a null check.
 */
package com.caltelix.home.entity;

import java.util.ArrayList;
import java.util.List;

public class ActivityAllEntity {

    private List<ActivityApplyEntity> being;
    private List<ActivityNextEntity> advance;
    private List<ActivityOldEntity> activitys;


    /**
     * The empty substitute is a new list on every call and is never stored, so items added to it
     * are lost; use the setter to keep a list.
     */
    public List<ActivityApplyEntity> getBeing() {
        return being == null ? new ArrayList<>() : being;
    }

    public void setBeing(List<ActivityApplyEntity> being) {
        this.being = being;
    }

    public List<ActivityNextEntity> getAdvance() {
        return advance == null ? new ArrayList<>() : advance;
    }

    public void setAdvance(List<ActivityNextEntity> advance) {
        this.advance = advance;
    }

    public List<ActivityOldEntity> getActivitys() {
        return activitys == null ? new ArrayList<>() : activitys;
    }

    public void setActivitys(List<ActivityOldEntity> activitys) {
        this.activitys = activitys;
    }
}
