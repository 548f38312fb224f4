/*
 * Fills rows of activity_item_layout from ActivityApplyEntity items: the title, a sign-up count
 * line, and a picture loaded by ImageLoaderHelper.
 */
package com.caltelix.home.adapter;

import android.widget.ImageView;

import bq.lm.com.component_base.helper.ImageLoaderHelper;

import com.caltelix.home.R;
import com.caltelix.home.entity.ActivityApplyEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActivityApplyAdapter extends BaseQuickAdapter<ActivityApplyEntity, BaseViewHolder> {
  public ActivityApplyAdapter(List<ActivityApplyEntity> data) {
    super(R.layout.activity_item_layout, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ActivityApplyEntity item) {
    // %s formats the count whatever its type, so a count of 12 reads 已有12人报名 and a null count
    // prints null.
    helper.setText(R.id.tv_title, item.getTitle())
        .setText(R.id.tv_content, String.format("已有%s人报名",item.getCount()));
    ImageLoaderHelper.getInstance().load(mContext, item.getPic(),
        ((ImageView) helper.getView(R.id.iv_pic)));
  }
}
