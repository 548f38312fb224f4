/*
 * Binds followed-user rows into focus_item_layout: nickname, signature, follow icon and avatar.
 * Each row also gets a nested five-column grid of tags, built by MyFocusListItemAdapter. The grid
 * holds a gender tag and a city tag, followed by the user's own tags. The follow icon is
 * registered as a child click target, so taps reach the adapter's item-child click listener.
 */
package com.caltelix.mine.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.helper.ImageLoaderHelper;

import com.caltelix.mine.R;
import com.caltelix.mine.entity.MyFocusListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyFocusListAdapter extends BaseQuickAdapter<MyFocusListEntity, BaseViewHolder> {
    /**
     * These three fields are replaced on every convert call, so they only ever hold the tags of
     * the row bound most recently.
     */
    private List<MyFocusListEntity.TagBean> tagBeans;
    private MyFocusListEntity.TagBean sex,city;
    public MyFocusListAdapter(List<MyFocusListEntity> data) {
        super(R.layout.focus_item_layout, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, MyFocusListEntity data) {
        helper.setText(R.id.tv_nickname,data.getNickname())
                .setText(R.id.tv_content,data.getAutograph())
        .setImageResource(R.id.iv_focus,getFocus(data.getIs_follow()))
        .addOnClickListener(R.id.iv_focus);

        tagBeans=new ArrayList<>(data.getTag());
        sex = new MyFocusListEntity.TagBean();
        sex.setName(data.getSex()==0?"男":"女");
        sex.setColour("#fb3e4a");
        // The text is chosen by sex == 0 and the icon by sex == 1, both in the red #fb3e4a style.
        sex.setDrawable(data.getSex()==1?R.drawable.icon_women:R.drawable.icon_man);
        city = new MyFocusListEntity.TagBean();
        city.setName(data.getCity_name());
        city.setColour("#6d44c8");
        city.setDrawable(R.drawable.icon_loc);
        // Both tags are inserted into a copy of the entity's tag list, which the item adapter below
        // shows, so they lead the grid. getTag() must be non-null here.
        tagBeans.add(0,sex);
        tagBeans.add(1,city);
        ImageLoaderHelper.getInstance().load(mContext,data.getPic(),(ImageView)helper.getView(R.id.iv_pic));
        //绑定标签
        RecyclerView rvTag = helper.getView(R.id.rlv_tag);
        // A new adapter and layout manager are created on every bind, so a recycled row never
        // shows the previous user's tags.
        MyFocusListItemAdapter itemAdapter = new MyFocusListItemAdapter(tagBeans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,5);
        rvTag.setLayoutManager(gridLayoutManager);
        rvTag.setAdapter(itemAdapter);
    }

//   0是未关注  1是关注

    private int getFocus(int is_follow) {
        return is_follow==0?R.drawable.icon_focus:R.drawable.icon_unfocus;
    }
}
