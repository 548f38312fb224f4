/*
 * Banner page holder whose items are plain strings: each page inflates item_home_banner_item and
 * loads the string into banner_image as the image source.
 */
package com.caltelix.home.adapter;

import android.view.View;
import android.widget.ImageView;

import bq.lm.com.component_base.helper.ImageLoaderHelper;

import com.caltelix.home.R;
import com.zhpan.bannerview.holder.ViewHolder;

public class DeatailBannerViewHolder implements ViewHolder<String> {
  @Override public int getLayoutId() {
    return R.layout.item_home_banner_item;
  }

  @Override public void onBind(View itemView, String mItem, int position, int size) {
    ImageView mImage = itemView.findViewById(R.id.banner_image);
    //广告图片
    ImageLoaderHelper.getInstance().load(itemView.getContext(), mItem, mImage);
  }
}
