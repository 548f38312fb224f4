/*
 * Binds each UnionListEntity's name and address into the two text views of union_list_item, with
 * nothing else per row.
 */
package com.caltelix.mine.adapter;

import com.caltelix.mine.R;
import com.caltelix.mine.entity.UnionListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UnionListAdapter extends BaseQuickAdapter<UnionListEntity, BaseViewHolder> {
    public UnionListAdapter(List<UnionListEntity> data) {
        super(R.layout.union_list_item, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, UnionListEntity data) {
        helper.setText(R.id.tv_name,data.getName())
        .setText(R.id.tv_adr,data.getAddress());
    }

}
