// Stand-in for XPopup (not served): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/** Content centred in the window over a dimmed background. */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(FrameLayout.LayoutParams self, FrameLayout.LayoutParams content, int[] anchor) {
        content.gravity = Gravity.CENTER;
    }
}
