/*
 * Builds each followed-user row from the nickname, the standard text, a picture and a focus icon
 * whose clicks go to the item child listener. The row also holds a horizontal nested list of two
 * tags, drawn by FocusListItemAdapter.
 */
package com.caltelix.home.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.helper.ImageLoaderHelper;

import com.caltelix.home.R;
import com.caltelix.home.entity.FocusListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FocusListAdapter extends BaseQuickAdapter<FocusListEntity, BaseViewHolder> {
  public FocusListAdapter(List<FocusListEntity> data) {
    super(R.layout.focus_item_layout, data);
  }

  @Override protected void convert(BaseViewHolder helper, FocusListEntity item) {
    // addOnClickListener sends iv_focus taps to the adapter's item child click listener rather
    // than to the row click.
    helper
        .setText(R.id.tv_nickname, item.getNickname())
        .setText(R.id.tv_content, item.getStandard())
        .setImageResource(R.id.iv_focus, getFocus(1))
        .addOnClickListener(R.id.iv_focus);

    List<FocusListEntity.TagBean> beanList = new ArrayList<>();

    // Sex 0 gives a 男 tag in #4c8fff with icon_man; any other value gives 女 in #FB3E4A with
    // icon_women.
    beanList.add(0, new FocusListEntity.TagBean(item.getSex() == 0 ? "男" : "女",
        item.getSex() == 0 ? "#4c8fff" : "#FB3E4A", item.getSex() == 0 ? R.drawable.icon_man : R.drawable.icon_women));

    beanList.add(1, new FocusListEntity.TagBean(item.getArea_name(), "#6d44c8", R.drawable.icon_loc));

    ImageLoaderHelper.getInstance().load(mContext, item.getPic(), ((ImageView) helper.getView(R.id.iv_pic)));

    RecyclerView mRecycleview = helper.getView(R.id.rlv_tag);

    // A new tag adapter and layout manager are set on every bind, so a recycled row never shows
    // another row's tags.
    FocusListItemAdapter tagAdapter = new FocusListItemAdapter(beanList);
    mRecycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    mRecycleview.setAdapter(tagAdapter);
  }

  /**
   * Returns icon_focus for 1 and icon_unfocus for any other value.
   */
  private int getFocus(int is_focus) {
    return is_focus == 1 ? R.drawable.icon_focus : R.drawable.icon_unfocus;
  }
}
