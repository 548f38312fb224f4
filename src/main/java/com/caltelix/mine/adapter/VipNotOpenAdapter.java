/*
 * Shows the VIP plans on open_vip_item with the amount, a duration with a month suffix, and a
 * background that marks the selected plan. nofityListData keeps at most one entry selected, and
 * its full refresh makes convert repaint every background.
 */
package com.caltelix.mine.adapter;

import com.caltelix.mine.R;
import com.caltelix.mine.entity.VipNotOpenEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VipNotOpenAdapter extends BaseQuickAdapter<VipNotOpenEntity, BaseViewHolder> {
    public VipNotOpenAdapter( List<VipNotOpenEntity> data) {
        super(R.layout.open_vip_item, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, VipNotOpenEntity data) {
        // open_time is joined to the suffix as a string, so 3 shows as 3 followed by the month
        // unit. The background is reset on each bind, so recycled rows show the correct selection.
        helper.setText(R.id.tv_money,data.getAmount())
        .setText(R.id.tv_price,data.getOpen_time()+"个月")
        .setBackgroundRes(R.id.ll_layout,getBackground(data.isSelected()));
    }

    private int getBackground(boolean isSelected) {
        return isSelected?R.drawable.open_vip_selected:R.drawable.bg_color_cccccc_line;
    }

    /**
     * Only the entry at the given position is set to selected and every other entry is cleared.
     * With three entries and position 1, the flags become false, true, false. A position outside
     * 0..size-1 leaves every entry unselected.
     */
    public void nofityListData(int position) {
        int size=mData.size();
        for (int i = 0; i < size; i++) {
            if (i==position){
                mData.get(i).setSelected(true);
            }else{
                mData.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }
}
