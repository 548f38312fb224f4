/*
 * Binds VipNotOpenItemFragment's tag text and list views from source with type-checked lookups
 * that throw IllegalStateException when a view is missing, and unbind nulls them. A second unbind
 * throws because target is already null.
 */
package com.caltelix.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.mine.R;

public class VipNotOpenItemFragment_ViewBinding implements Unbinder {
    private VipNotOpenItemFragment target;

    public VipNotOpenItemFragment_ViewBinding(VipNotOpenItemFragment target, View source) {
        this.target = target;

        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        // The list view must be a RecyclerView in the layout, or binding fails here.
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VipNotOpenItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTag = null;
        target.rlvList = null;
    }
}
