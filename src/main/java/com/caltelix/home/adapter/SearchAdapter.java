/*
 * Fixes the shared member card adapter to search results; rows bind exactly like recommend cards.
 */
package com.caltelix.home.adapter;

import com.caltelix.home.entity.SearchEntity;

import java.util.List;

public class SearchAdapter extends MemberCardAdapter<SearchEntity> {

    public SearchAdapter(List<SearchEntity> data) {
        super(data);
    }
}
