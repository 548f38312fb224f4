/*
 * Draws each tag as a tv_tag label with its name and a background colour parsed from the tag's
 * colour string. When the tag has a drawable id, it also gets a left icon.
 */
package com.caltelix.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltelix.home.R;
import com.caltelix.home.entity.FocusListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FocusListItemAdapter extends BaseQuickAdapter<FocusListEntity.TagBean, BaseViewHolder> {
  public FocusListItemAdapter(List<FocusListEntity.TagBean> data) {
    super(R.layout.focus_item_layout_item, data);
  }

  @Override protected void convert(BaseViewHolder helper, FocusListEntity.TagBean item) {
    helper.setText(R.id.tv_tag, item.getName())
        .setBackgroundColor(R.id.tv_tag, Color.parseColor(item.getColour()));

    // A drawable id of 0 means no icon; any other id is placed on the left at its intrinsic size.
    if (item.getDrawable() != 0) {
      TextView tvTag = helper.getView(R.id.tv_tag);
      Drawable drawable = ContextCompat.getDrawable(mContext, item.getDrawable());
      tvTag.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
  }
}
