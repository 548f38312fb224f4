/*
 * List adapter that inflates mine_column_item for each MineColumnEntity and writes its title into
 * tv_title; router is not read here.
 */
package com.caltelix.mine.adapter;

import com.caltelix.mine.R;
import com.caltelix.mine.entity.MineColumnEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the old mine tab: each shows its title.
 */
public class MineColumnAdapter extends BaseQuickAdapter<MineColumnEntity, BaseViewHolder> {
    public MineColumnAdapter(List<MineColumnEntity> data) {
        super(R.layout.mine_column_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineColumnEntity item) {
        // Runs for every bound row, recycled ones too, so the title is set each time.
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
