/*
 * Fixes the shared member card adapter to recommend-list items and adds no behaviour of its own.
 */
package com.caltelix.home.adapter;

import com.caltelix.home.entity.RecommendListEntity;

import java.util.List;

public class RecommendListAdapter extends MemberCardAdapter<RecommendListEntity> {

    public RecommendListAdapter(List<RecommendListEntity> data) {
        super(data);
    }
}
