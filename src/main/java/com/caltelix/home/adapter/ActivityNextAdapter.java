/*
 * Binds ActivityNextEntity items to activity_item_layout rows with a title, a sign-up count and a
 * picture.
 */
package com.caltelix.home.adapter;

import android.widget.ImageView;

import bq.lm.com.component_base.helper.ImageLoaderHelper;

import com.caltelix.home.R;
import com.caltelix.home.entity.ActivityNextEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActivityNextAdapter extends BaseQuickAdapter<ActivityNextEntity, BaseViewHolder> {
  public ActivityNextAdapter(List<ActivityNextEntity> data) {
    super(R.layout.activity_item_layout, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ActivityNextEntity item) {
    // String.format with %s turns a count of 30 into 已有30人报名; a null count would print null.
    helper.setText(R.id.tv_title, item.getTitle())
        .setText(R.id.tv_content, String.format("已有%s人报名",item.getCount()));
    // The shared ImageLoaderHelper instance loads the picture address into iv_pic, using the
    // adapter's context.
    ImageLoaderHelper.getInstance().load(mContext, item.getPic(),
        ((ImageView) helper.getView(R.id.iv_pic)));
  }
}
