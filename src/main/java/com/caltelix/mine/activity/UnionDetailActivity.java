/*
 * Shows one franchisee read from the Serializable extra "entity"; without that extra the three
 * texts keep their layout values. Any title-bar action closes the screen.
 */
package com.caltelix.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import bq.lm.com.component_base.base.mvp.activity.XActivity;

import com.caltelix.mine.R;
import com.caltelix.mine.entity.UnionListEntity;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

/**
 * One franchisee: name, address and phone, as given by the list.
 */
public class UnionDetailActivity extends XActivity<Object> {
    public UnionListEntity entity;

    @Override
    public int getLayoutId() {
        return R.layout.union_detail_activity;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> finish());
        // The cast requires the sender to put a UnionListEntity; another Serializable type throws
        // ClassCastException.
        entity = (UnionListEntity) getIntent().getSerializableExtra("entity");
        if (entity != null) {
            ((TextView) findViewById(R.id.tv_name)).setText(entity.getName());
            ((TextView) findViewById(R.id.tv_adr)).setText(entity.getAddress());
            ((TextView) findViewById(R.id.tv_phone)).setText(entity.getPhone());
        }
    }
}
