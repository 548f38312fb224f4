// Stand-in for Android-PickerView (not served): only the members this app calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Up to three linked wheels in a bottom dialog: the second column lists options2.get(first),
 * the third options3.get(first).get(second). Submit reports the three indexes (0 for a
 * missing column) and the submit button.
 */
public class OptionsPickerView {
    private final Builder b;
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private NumberPicker wheel1, wheel2, wheel3;
    private int selected1, selected2, selected3;
    private Dialog dialog;

    private OptionsPickerView(Builder builder) {
        b = builder;
    }

    /** options2 and options3 may be null for fewer columns. */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1 == null ? Collections.emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        selected1 = selected2 = selected3 = 0;
    }

    /** Shows the wheels, starting on the last confirmed choice. */
    public void show() {
        Context c = b.context;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(b.titleBgColor);
        bar.addView(button(b.cancelText, b.cancelColor, v -> dismiss()));
        TextView title = new TextView(c);
        title.setText(b.titleText);
        title.setTextSize(b.titleSize);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(button(b.submitText, b.submitColor, v -> {
            selected1 = wheel1.getValue();
            selected2 = wheel2 == null ? 0 : wheel2.getValue();
            selected3 = wheel3 == null ? 0 : wheel3.getValue();
            dismiss();
            if (b.listener != null) {
                b.listener.onOptionsSelect(selected1, selected2, selected3, v);
            }
        }));
        root.addView(bar, new LinearLayout.LayoutParams(-1, dp(44)));

        View line = new View(c);
        line.setBackgroundColor(b.dividerColor);
        root.addView(line, new LinearLayout.LayoutParams(-1, 1));

        LinearLayout row = new LinearLayout(c);
        wheel1 = wheel(row);
        wheel2 = options2 == null ? null : wheel(row);
        wheel3 = options2 == null || options3 == null ? null : wheel(row);
        root.addView(row, new LinearLayout.LayoutParams(-1, -2));

        setItems(wheel1, options1, selected1);
        fill2(selected2, selected3);
        wheel1.setOnValueChangedListener((w, old, value) -> fill2(0, 0));
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((w, old, value) -> fill3(0));
        }

        // This stub always shows the picker in a Dialog pinned to the bottom of the window. By
        // default, Android-PickerView adds its view to the activity's decor view and uses a Dialog
        // only in its dialog mode.
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

    private void fill2(int index2, int index3) {
        if (wheel2 != null) {
            setItems(wheel2, at(options2, wheel1.getValue()), index2);
            fill3(index3);
        }
    }

    private void fill3(int index3) {
        if (wheel3 != null) {
            setItems(wheel3, at(at(options3, wheel1.getValue()), wheel2.getValue()), index3);
        }
    }

    private static List<?> at(List<?> lists, int i) {
        Object list = lists != null && i < lists.size() ? lists.get(i) : null;
        return list instanceof List ? (List<?>) list : Collections.emptyList();
    }

    private void setItems(NumberPicker wheel, List<?> items, int index) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        if (texts.isEmpty()) {
            texts.add("");
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.size() - 1);
        wheel.setDisplayedValues(texts.toArray(new String[0]));
        wheel.setValue(Math.max(0, Math.min(index, texts.size() - 1)));
        wheel.setWrapSelectorWheel(false);
    }

    /**
     * Each column here is a platform NumberPicker, not the custom WheelView that
     * Android-PickerView draws its columns with, so wheel look and scrolling differ from the
     * library.
     */
    private NumberPicker wheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(b.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextColor and setTextSize exist only from API 29, so below that this
        // stub ignores textColorCenter and contentTextSize. The library applies both on every API
        // level.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(b.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentTextSize,
                    b.context.getResources().getDisplayMetrics()));
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
        return wheel;
    }

    private TextView button(String text, int color, View.OnClickListener click) {
        TextView button = new TextView(b.context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(b.subCalSize);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(15), 0, dp(15), 0);
        button.setOnClickListener(click);
        button.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        return button;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                b.context.getResources().getDisplayMetrics());
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private String cancelText = "取消";
        private String submitText = "确定";
        private int textColorCenter = 0xFF2A2A2A;
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;
        private int dividerColor = 0xFFD5D5D5;
        private int titleBgColor = 0xFFF5F5F5;
        private int contentTextSize = 18;
        private int titleSize = 18;
        private int subCalSize = 17;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) { titleText = text; return this; }

        /** Colour of the wheels' text. */
        public Builder setTextColorCenter(int color) { textColorCenter = color; return this; }

        /** Wheel text size, in sp. */
        public Builder setContentTextSize(int sp) { contentTextSize = sp; return this; }

        public Builder setTitleSize(int sp) { titleSize = sp; return this; }

        public Builder setCancelColor(int color) { cancelColor = color; return this; }

        public Builder setCancelText(String text) { cancelText = text; return this; }

        public Builder setSubmitColor(int color) { submitColor = color; return this; }

        public Builder setSubmitText(String text) { submitText = text; return this; }

        /** Size of the cancel and submit texts, in sp. */
        public Builder setSubCalSize(int sp) { subCalSize = sp; return this; }

        /** Colour of the line between the title bar and the wheels. */
        public Builder setDividerColor(int color) { dividerColor = color; return this; }

        public Builder setTitleBgColor(int color) { titleBgColor = color; return this; }

        public Builder setOutSideCancelable(boolean cancelable) { outSideCancelable = cancelable; return this; }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
