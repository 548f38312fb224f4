/*
 * Binds the three TextView fields of VipUpgradeItemFragment to views in a given root by resource
 * id, and nulls them again on unbind. A second unbind throws IllegalStateException because the
 * target has already been dropped.
 */
package com.caltelix.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.mine.R;

public class VipUpgradeItemFragment_ViewBinding implements Unbinder {
    private VipUpgradeItemFragment target;

    public VipUpgradeItemFragment_ViewBinding(VipUpgradeItemFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from source or the view is not a
        // TextView; the quoted field name goes into that error.
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        VipUpgradeItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTag = null;
        target.tvRule = null;
        target.tvContent = null;
    }
}
