// Stand-in for AndroidPicker (not served): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Base of the pickers: a bottom dialog with a cancel / title / submit bar above a row of wheels
 * (android.widget.NumberPicker). Subclasses add the wheels and report the choice on submit.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    protected boolean cycle = true;
    private CharSequence title = "";
    private boolean canceledOnTouchOutside = true;
    private boolean useWeight = true;
    private boolean dividerVisible = true;
    private int animationStyle;
    private int topPadding;
    private int topHeight = 40;
    private int paddingH;
    private int paddingV;
    private int topLineColor = 0xFFDDDDDD;
    private int submitColor = 0xFF0288CE;
    private int cancelColor = 0xFF0288CE;
    private int pressedColor = 0;
    private int textColor = 0;
    private Dialog dialog;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean cancel) { canceledOnTouchOutside = cancel; }

    /** A window animation style resource, used as the dialog's windowAnimations. */
    public void setAnimationStyle(int style) { animationStyle = style; }

    /** True: the wheels share the width equally; false: each wheel is as wide as its content. */
    public void setUseWeight(boolean useWeight) { this.useWeight = useWeight; }

    public void setTitleText(CharSequence title) { this.title = title; }

    /** Padding above the whole picker, in pixels. */
    public void setTopPadding(int px) { topPadding = px; }

    /** Height of the title bar, in dp. */
    public void setTopHeight(int dp) { topHeight = dp; }

    /** Padding around the wheel row, in dp. */
    public void setContentPadding(int leftAndRight, int topAndBottom) {
        paddingH = leftAndRight;
        paddingV = topAndBottom;
    }

    public void setTopLineColor(int color) { topLineColor = color; }

    public void setSubmitTextColor(int color) { submitColor = color; }

    public void setCancelTextColor(int color) { cancelColor = color; }

    /** Colour of the wheels' text. */
    public void setTextColor(int color) { textColor = color; }

    /** Colour of the bar buttons while pressed. */
    public void setPressedTextColor(int color) { pressedColor = color; }

    public void setDividerVisible(boolean visible) { dividerVisible = visible; }

    /** Accepted for compatibility: NumberPicker already fits its text to the wheel. */
    public void setTextSizeAutoFit(boolean autoFit) { }

    /** Accepted for compatibility: NumberPicker always shows one item on each side. */
    public void setOffset(int offset) { }

    /** True stops the wheels from wrapping around from last to first. */
    public void setCycleDisable(boolean disable) { cycle = !disable; }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(0, topPadding, 0, 0);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(button("取消", cancelColor, v -> dismiss()));
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(16);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(button("确定", submitColor, v -> {
            dismiss();
            onSubmit();
        }));
        root.addView(bar, new LinearLayout.LayoutParams(-1, dp(topHeight)));

        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(-1, 1));

        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        row.setPadding(dp(paddingH), dp(paddingV), dp(paddingH), dp(paddingV));
        makeWheels(row);
        root.addView(row, new LinearLayout.LayoutParams(-1, -2));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (animationStyle != 0) {
                window.setWindowAnimations(animationStyle);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** Adds this picker's wheels to the row. */
    protected abstract void makeWheels(LinearLayout row);

    /** Reports the wheels' current values to the listener. */
    protected abstract void onSubmit();

    /** Adds a wheel, followed by the label when it is not empty. */
    protected android.widget.NumberPicker addWheel(LinearLayout row, String label) {
        android.widget.NumberPicker wheel = new android.widget.NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            if (textColor != 0) wheel.setTextColor(textColor);
            if (!dividerVisible) wheel.setSelectionDividerHeight(0);
        }
        row.addView(wheel, useWeight ? new LinearLayout.LayoutParams(0, -2, 1) : new LinearLayout.LayoutParams(-2, -2));
        if (label != null && label.length() > 0) {
            TextView text = new TextView(activity);
            text.setText(label);
            if (textColor != 0) text.setTextColor(textColor);
            row.addView(text, new LinearLayout.LayoutParams(-2, -2));
        }
        return wheel;
    }

    /** Puts the items on the wheel (one blank item when empty) and selects index, clamped. */
    protected void setItems(android.widget.NumberPicker wheel, List<String> items, int index) {
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(index, values.length - 1)));
        wheel.setWrapSelectorWheel(cycle);
    }

    private TextView button(String text, int color, View.OnClickListener click) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(15), 0, dp(15), 0);
        int pressed = pressedColor != 0 ? pressedColor : color;
        button.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressed, color}));
        button.setOnClickListener(click);
        button.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        return button;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
