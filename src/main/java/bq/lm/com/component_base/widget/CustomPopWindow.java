/*
 * Wraps a PopupWindow whose settings are collected through PopupWindowBuilder. create() builds the
 * window from those settings, so showAtLocation and dissmiss work only after create. When dimming
 * is enabled and the context is an Activity, showing lowers the activity window's alpha to
 * bgDarkAlpha, and the dismiss listener sets it back to 1.
 */
package bq.lm.com.component_base.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window built step by step; while it shows, the activity behind it can be dimmed.
 */
public class CustomPopWindow {
    private final Context context;
    private PopupWindow popupWindow;
    private View view;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    /**
     * -1 means no style was chosen, which leaves the PopupWindow's default animation.
     */
    private int animationStyle = -1;
    private boolean backgroundDark;
    /**
     * Window alpha while the popup shows: 1 leaves the window unchanged and lower values dim it
     * more. The value is 0.7 unless the builder sets it.
     */
    private float bgDarkAlpha = 0.7f;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming needs an Activity's window, so with any other context the popup shows without
        // dimming.
        if (backgroundDark && context instanceof Activity) {
            setWindowAlpha(bgDarkAlpha);
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // Changes the attributes of the whole activity window, not just the area behind the popup.
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);
    }

    private CustomPopWindow build() {
        popupWindow = new PopupWindow(view, width, height);
        popupWindow.setFocusable(focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // Runs whenever the popup is dismissed, including outside touches and back presses, so the
        // dimming is undone when it closes.
        popupWindow.setOnDismissListener(() -> {
            if (backgroundDark && context instanceof Activity) {
                setWindowAlpha(1f);
            }
        });
        return this;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow pop;

        public PopupWindowBuilder(Context context) {
            pop = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            pop.view = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            pop.width = width;
            pop.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            pop.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            pop.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            pop.animationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            pop.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            pop.bgDarkAlpha = alpha;
            return this;
        }

        /**
         * Builds a new PopupWindow on each call and stores it, replacing any window the instance
         * held before.
         */
        public CustomPopWindow create() {
            return pop.build();
        }
    }
}
