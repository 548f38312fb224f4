package com.caltelix.home.entity;

/**
 * An activity the user signed up for (activity list header): the same fields as a past one.
 */
public class ActivityApplyEntity extends ActivityOldEntity {
}
