/*
 * Builds three text views in code instead of inflating a layout: a back arrow pinned to the start,
 * a centred title and an action text pinned to the end. Only the two side views get click
 * handlers, each reporting its fixed action code to the single listener, with null as extra. Title
 * and right text come from the styled attributes when given, and a bar with no background is
 * painted white.
 */
package com.lm.sjy.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bq.lm.com.component_base.R;

/**
 * A title bar: a back button on the left, a title in the middle and a text action on the right
 * (attributes centerText and rightText). A tap reaches the listener with its action.
 */
public class CommonTitleBar extends RelativeLayout {
    /**
     * Action codes passed to the listener; addText treats 0 as no handler, so the title never
     * reports taps.
     */
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;

    private final TextView centerText;
    private final TextView rightText;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addText("〈", RelativeLayout.ALIGN_PARENT_START, ACTION_LEFT_BUTTON);
        // Children are drawn in the order added, so the title lies above the back arrow and under
        // the right text where they overlap.
        centerText = addText(null, RelativeLayout.CENTER_IN_PARENT, 0);
        rightText = addText(null, RelativeLayout.ALIGN_PARENT_END, ACTION_RIGHT_TEXT);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // With a null attribute set, as from the one-argument constructor, both getString calls
        // return null and the texts stay empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        centerText.setText(a.getString(R.styleable.CommonTitleBar_centerText));
        rightText.setText(a.getString(R.styleable.CommonTitleBar_rightText));
        a.recycle();
        // A background set in XML is kept; only a bar without one turns white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    private TextView addText(String text, int rule, int action) {
        TextView view = new TextView(getContext());
        // 12dp turned into pixels for this screen; at density 2.0 that is 24px on each side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setText(text);
        // MATCH_PARENT height lets each text fill the bar's height, so the whole strip is its
        // touch area.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        addView(view, params);
        if (action != 0) {
            view.setOnClickListener(v -> {
                // Checked at tap time, so setListener may be called before or after construction,
                // and null turns taps off.
                if (listener != null) {
                    listener.onClicked(v, action, null);
                }
            });
        }
        return view;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getCenterTextView() {
        return centerText;
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
