/*
 * Binds MyActivityListEntity rows into activity_item_layout: the title, a sign-up count set into a
 * fixed format string, a cleared state label and a picture loaded by ImageLoaderHelper.
 */
package com.caltelix.mine.adapter;

import android.widget.ImageView;

import bq.lm.com.component_base.helper.ImageLoaderHelper;

import com.caltelix.mine.R;
import com.caltelix.mine.entity.MyActivityListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyActivityListAdapter extends BaseQuickAdapter<MyActivityListEntity, BaseViewHolder> {
    public MyActivityListAdapter(List<MyActivityListEntity> data) {
        super(R.layout.activity_item_layout, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, MyActivityListEntity data) {
        // getCount fills the %s slot of the format string, so a count of 12 appears as 12 inside
        // that sentence. tv_state is set to an empty string on every bind, which wipes any text
        // left from a recycled row.
        helper.setText(R.id.tv_title,data.getTitle())
                .setText(R.id.tv_content,String.format("已有%s人报名",data.getCount()))
        .setText(R.id.tv_state,"");
        ImageLoaderHelper.getInstance().load(mContext,data.getPic(),(ImageView)helper.getView(R.id.iv_pic));
    }

}
