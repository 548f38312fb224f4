/*
 * Binds ActivityOldEntity items to activity_item_layout rows using only the title and the picture.
 */
package com.caltelix.home.adapter;

import android.widget.ImageView;

import bq.lm.com.component_base.helper.ImageLoaderHelper;

import com.caltelix.home.R;
import com.caltelix.home.entity.ActivityOldEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActivityHistorytAdapter extends BaseQuickAdapter<ActivityOldEntity, BaseViewHolder> {
  public ActivityHistorytAdapter(List<ActivityOldEntity> data) {
    super(R.layout.activity_item_layout, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ActivityOldEntity item) {
    // Unlike the other adapters that share this layout, this one never sets tv_content, so that
    // view keeps whatever text the layout gives it.
    helper.setText(R.id.tv_title, item.getTitle());
    ImageLoaderHelper.getInstance().load(mContext, item.getPic(),
        ((ImageView) helper.getView(R.id.iv_pic)));
  }
}
