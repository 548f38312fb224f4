/*
 * Binds one card layout for any RecommendListEntity subtype, so the recommend and search lists
 * share one row code. convert builds the info line, sets the texts and the follow icon, and
 * registers that icon as a child click. It then loads the picture through the shared image loader.
 */
package com.caltelix.home.adapter;

import android.widget.ImageView;

import bq.lm.com.component_base.helper.ImageLoaderHelper;

import com.caltelix.home.R;
import com.caltelix.home.entity.RecommendListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Member cards: picture, nickname, "age·city·distance", requirements and the follow icon, whose
 * tap goes to the item-child listener.
 */
public class MemberCardAdapter<T extends RecommendListEntity> extends BaseQuickAdapter<T, BaseViewHolder> {
    MemberCardAdapter(List<T> data) {
        super(R.layout.recommend_item_layout, data);
    }

    @Override protected void convert(BaseViewHolder helper, T item) {
        // Age is always shown; city and distance are appended only when non-null and non-empty,
        // e.g. age 25, null city and distance "3km" give "25岁 · 3km".
        String info = item.getAge() + "岁";
        if (item.getCity_name() != null && !item.getCity_name().isEmpty()) info += " · " + item.getCity_name();
        if (item.getDistance() != null && !item.getDistance().isEmpty()) info += " · " + item.getDistance();
        helper.setText(R.id.tv_nickname, item.getNickname())
                .setText(R.id.tv_info, info)
                .setText(R.id.tv_content, item.getStandard())
                .setImageResource(R.id.iv_focus, item.getIs_follow() == 1 ? R.drawable.icon_focus : R.drawable.icon_unfocus)
                .addOnClickListener(R.id.iv_focus);
        ImageLoaderHelper.getInstance().load(mContext, item.getPic(), (ImageView) helper.getView(R.id.iv_pic));
    }
}
