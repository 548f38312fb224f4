/*
 * Turns each notice into one row view for a scrolling marquee. The base factory passes each data
 * item to generateMarqueeItemView, which inflates a row and fills in its text and date.
 */
package com.caltelix.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelix.home.entity.MainEntity;
import com.blankj.utilcode.util.TimeUtils;
import com.gongwen.marqueen.MarqueeFactory;

public class MianMarqueeItem extends MarqueeFactory<LinearLayout, MainEntity.NoticeBean> {
    private LayoutInflater inflater;

    public MianMarqueeItem(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected LinearLayout generateMarqueeItemView(MainEntity.NoticeBean data) {
        // The row is inflated with a null parent, so layout params on the XML root are not applied
        // here.
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.fragment_home_item, null);
        TextView mContent = mView.findViewById(R.id.tv_content);
        mContent.setText(data.getContent());
        TextView mDate = mView.findViewById(R.id.tv_date);
        // addtime is in seconds, so 1600000000 becomes 1600000000000 ms before formatting as
        // year-month-day. The L suffix keeps the product in long arithmetic.
        mDate.setText(TimeUtils.millis2String(data.getAddtime()*1000L, "yyyy-MM-dd"));
        return mView;
    }
}
