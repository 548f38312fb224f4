/*
 * Adapter for OpenVipEntity items on the open_vip_item layout. Its convert sets nothing on the row
 * views. nofityListData redraws the whole list whatever position it is given.
 */
package com.caltelix.mine.adapter;

import com.caltelix.mine.R;
import com.caltelix.mine.entity.OpenVipEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OpenVipAdapter extends BaseQuickAdapter<OpenVipEntity, BaseViewHolder> {
    public OpenVipAdapter( List<OpenVipEntity> data) {
        super(R.layout.open_vip_item, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, OpenVipEntity data) {
    }

    /**
     * Maps the selection flag to one of two background drawables.
     */
    private int getBackground(boolean isSelected) {
        return isSelected?R.drawable.open_vip_selected:R.drawable.bg_color_cccccc_line;
    }

    public void nofityListData(int position) {
        notifyDataSetChanged();
    }
}
