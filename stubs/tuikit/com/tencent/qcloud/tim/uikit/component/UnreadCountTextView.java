// Stand-in for Tencent TUIKit (not served): only the members this app calls.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** Unread badge: white bold count centred on a red round background (a pill when the text is wider). */
public class UnreadCountTextView extends TextView {

    public UnreadCountTextView(Context context) {
        this(context, null);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(18 * density);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F74C31"));
        bg.setCornerRadius(size / 2f);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        getPaint().setFakeBoldText(true);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setMinWidth(size);
        setMinHeight(size);
        int pad = Math.round(4 * density);
        setPadding(pad, 0, pad, 0);
    }
}
