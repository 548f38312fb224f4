/*
 * Renders each LinkEntity as a titled row holding a flow layout of its detail entries. Tapping an
 * entry opens /home/ActivityDetailActivity through ARouter with that entry's url. The detail list
 * is captured once per bind and shared by the tag adapter and the click listener, so a position
 * means the same entry in both.
 */
package com.caltelix.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltelix.home.R;
import com.caltelix.home.entity.LinkEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class LinkAdapter extends BaseQuickAdapter<LinkEntity, BaseViewHolder> {
  public LinkAdapter(List<LinkEntity> data) {
    super(R.layout.link_item, data);
  }

  @Override protected void convert(BaseViewHolder helper, LinkEntity item) {
    helper.setText(R.id.tv_title, item.getTitle());

    final List<LinkEntity.DetailBean> pData = item.getDetail();

    final TagFlowLayout flowLayout = helper.getView(R.id.flow_layout);

    flowLayout.setAdapter(new TagAdapter<LinkEntity.DetailBean>(pData) {
      @Override public View getView(FlowLayout parent, int position, LinkEntity.DetailBean detailBean) {

        // Inflated against flowLayout with attachToRoot false, so layout params come from the
        // parent while the flow layout does the adding itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.link_item_item, flowLayout, false);
        TextView tvTagName = view.findViewById(R.id.tv_tag_name);

        tvTagName.setText(detailBean.getTitle());

        return view;
      }
    });

    flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override public boolean onTagClick(View view, int position, FlowLayout parent) {

        // The size check guards the lookup; positions come from tags built from the same pData.
        if (pData.size() > 0) {
          ARouter.getInstance()
              .build("/home/ActivityDetailActivity")
              .withString("url", pData.get(position).getUrl())
              .navigation();
        }

        // Returning true marks the tap as handled.
        return true;
      }
    });
  }
}
