// Stand-in for XPopup (not served): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/** Full-width content just below the atView; only the area below the atView is covered. */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(FrameLayout.LayoutParams self, FrameLayout.LayoutParams content, int[] anchor) {
        self.topMargin = anchor == null ? 0 : anchor[1];
        content.width = ViewGroup.LayoutParams.MATCH_PARENT;
        content.gravity = Gravity.TOP;
    }
}
