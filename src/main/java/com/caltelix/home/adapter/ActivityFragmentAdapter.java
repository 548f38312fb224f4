/*
 * Binds ActivityOldEntity items to activity_item_layout rows, showing the title, a sign-up count
 * and a picture loaded through ImageLoaderHelper.
 */
package com.caltelix.home.adapter;

import android.widget.ImageView;

import bq.lm.com.component_base.helper.ImageLoaderHelper;

import com.caltelix.home.R;
import com.caltelix.home.entity.ActivityOldEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActivityFragmentAdapter extends BaseQuickAdapter<ActivityOldEntity, BaseViewHolder> {
  public ActivityFragmentAdapter(List<ActivityOldEntity> data) {
    super(R.layout.activity_item_layout, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ActivityOldEntity item) {
    // The count goes through %s, so 5 gives 已有5人报名; the calls can be chained because each setter
    // returns the holder.
    helper.setText(R.id.tv_title, item.getTitle())
        .setText(R.id.tv_content, String.format("已有%s人报名",item.getCount()));
    ImageLoaderHelper.getInstance().load(mContext, item.getPic(),
        ((ImageView) helper.getView(R.id.iv_pic)));
  }
}
