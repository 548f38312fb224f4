/*
 * Binds CaseEntity items to activity_item_layout rows and puts the case content straight into
 * tv_content, with no count formatting.
 */
package com.caltelix.home.adapter;

import android.widget.ImageView;

import bq.lm.com.component_base.helper.ImageLoaderHelper;

import com.caltelix.home.R;
import com.caltelix.home.entity.CaseEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CaseFragmentAdapter extends BaseQuickAdapter<CaseEntity, BaseViewHolder> {
  public CaseFragmentAdapter(List<CaseEntity> data) {
    super(R.layout.activity_item_layout, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, CaseEntity item) {
    helper.setText(R.id.tv_title, item.getTitle())
        .setText(R.id.tv_content, item.getContent());
    // The shared ImageLoaderHelper loads the picture into iv_pic each time a row is bound or
    // recycled.
    ImageLoaderHelper.getInstance().load(mContext, item.getPic(),
        ((ImageView) helper.getView(R.id.iv_pic)));
  }
}
