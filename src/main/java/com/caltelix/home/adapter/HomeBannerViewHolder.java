/*
 * Banner page holder for MainEntity.BannerBean items; each page inflates item_home_banner_item and
 * shows the bean's picture.
 */
package com.caltelix.home.adapter;

import android.view.View;
import android.widget.ImageView;

import bq.lm.com.component_base.helper.ImageLoaderHelper;

import com.caltelix.home.R;
import com.caltelix.home.entity.MainEntity;
import com.zhpan.bannerview.holder.ViewHolder;

public class HomeBannerViewHolder implements ViewHolder<MainEntity.BannerBean> {
  @Override public int getLayoutId() {
    return R.layout.item_home_banner_item;
  }

  @Override public void onBind(View itemView, MainEntity.BannerBean mItem, int position, int size) {
    // 数据绑定
    ImageView mImage = itemView.findViewById(R.id.banner_image);
    // A null bean loads nothing and leaves banner_image as it already was.
    if (mItem == null) return;
    //广告图片
    ImageLoaderHelper.getInstance().load(itemView.getContext(), mItem.getPic(), mImage);
  }
}
