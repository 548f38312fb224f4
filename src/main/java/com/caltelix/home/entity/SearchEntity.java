package com.caltelix.home.entity;

/**
 * One member card of the nearby search: the same card as the recommend list's.
 */
public class SearchEntity extends RecommendListEntity {
}
