/*
 * Binds one tag into focus_item_layout_item. The tag's name is the text, its colour string is the
 * background, and an optional resource is drawn to the left of the text. A drawable id of 0 means
 * no icon.
 */
package com.caltelix.mine.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltelix.mine.R;
import com.caltelix.mine.entity.MyFocusListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyFocusListItemAdapter extends BaseQuickAdapter<MyFocusListEntity.TagBean, BaseViewHolder> {
    public MyFocusListItemAdapter(List<MyFocusListEntity.TagBean> data) {
        super(R.layout.focus_item_layout_item, data);
    }
    @Override
    protected void convert(final BaseViewHolder helper, MyFocusListEntity.TagBean data) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as
        // one without a leading #, so every tag must carry a valid colour.
        helper.setText(R.id.tv_tag,data.getName())
                .setBackgroundColor(R.id.tv_tag, Color.parseColor(data.getColour()));
        if (data.getDrawable() != 0){
            TextView tvTag = helper.getView(R.id.tv_tag);
            Drawable drawable = getDrawable(data);
            tvTag.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        } else {
            ((TextView) helper.getView(R.id.tv_tag)).setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }



    }

    /**
     * Resolves the resource id through ContextCompat against the adapter's mContext.
     */
    private Drawable getDrawable(MyFocusListEntity.TagBean data) {
        return ContextCompat.getDrawable(mContext,data.getDrawable());
    }
}
