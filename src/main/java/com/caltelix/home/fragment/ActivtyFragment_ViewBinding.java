/*
 * Connects ActivtyFragment's rlvList and srlLayout fields to the views with ids rlv_list and
 * srl_layout inside the given root view. unbind clears both fields and releases the fragment.
 */
package com.caltelix.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivtyFragment_ViewBinding implements Unbinder {
  private ActivtyFragment target;

  public ActivtyFragment_ViewBinding(ActivtyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type; the quoted field
    // name appears in that error.
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActivtyFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvList = null;
    target.srlLayout = null;
  }
}
