// Stand-in for XPopup (not served): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup is a full-window overlay added to the activity's content view by show() and removed by
 * dismiss(). The implementation layout (getImplLayoutId) is inflated into an inner content view on
 * the first show, then onCreate() runs once; later shows reuse the same views. A tap outside the
 * content dismisses.
 */
public abstract class BasePopupView extends FrameLayout {
    protected final FrameLayout contentView;
    private View atView;
    private boolean hasShadowBg = true;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        contentView = new FrameLayout(context);
        contentView.setClickable(true);
        setOnClickListener(v -> dismiss());
    }

    /** Layout of the popup's content; 0 when the subclass builds its views in code in onCreate(). */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the implementation layout is inflated. */
    protected void onCreate() {
    }

    /**
     * Sets where the popup (self, in the activity's content view) and its content sit. anchor is
     * {left, bottom} of the atView relative to the content view, or null when there is no atView.
     */
    protected abstract void place(FrameLayout.LayoutParams self, FrameLayout.LayoutParams content, int[] anchor);

    public void setOptions(View atView, boolean hasShadowBg) {
        this.atView = atView;
        this.hasShadowBg = hasShadowBg;
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        ViewGroup host = findActivity(getContext()).findViewById(android.R.id.content);
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentView, true);
            }
            addView(contentView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            onCreate();
        }
        int[] anchor = null;
        if (atView != null) {
            int[] at = new int[2];
            int[] origin = new int[2];
            atView.getLocationInWindow(at);
            host.getLocationInWindow(origin);
            anchor = new int[]{at[0] - origin[0], at[1] - origin[1] + atView.getHeight()};
        }
        FrameLayout.LayoutParams self = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams content = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        place(self, content, anchor);
        contentView.setLayoutParams(content);
        setBackgroundColor(hasShadowBg ? 0x80000000 : 0);
        host.addView(this, self);
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("XPopup needs an Activity context");
    }
}
