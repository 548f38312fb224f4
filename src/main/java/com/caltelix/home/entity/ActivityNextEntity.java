package com.caltelix.home.entity;

/**
 * An upcoming activity (activity list header): the same fields as a past one.
 */
public class ActivityNextEntity extends ActivityOldEntity {
}
