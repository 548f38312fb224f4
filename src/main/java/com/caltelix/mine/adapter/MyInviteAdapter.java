/*
 * Binds invited users into my_invite_item. Each row shows an avatar loaded by ImageLoaderHelper,
 * the nickname, and the join date formatted as a year-month-day string.
 */
package com.caltelix.mine.adapter;

import android.widget.ImageView;

import bq.lm.com.component_base.helper.ImageLoaderHelper;

import com.caltelix.mine.R;
import com.caltelix.mine.entity.MyInviteEntity;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyInviteAdapter extends BaseQuickAdapter<MyInviteEntity, BaseViewHolder> {
    public MyInviteAdapter(List<MyInviteEntity> data) {
        super(R.layout.my_invite_item, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, MyInviteEntity data) {
        ImageLoaderHelper.getInstance().load(mContext,data.getPic(),(ImageView)helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nickname,data.getNickname())
        .setText(R.id.tv_date, TimeUtils.millis2String(data.getAddtime(),"yyyy年MM月dd日"));
    }

}
