/*
 * Binds FocusListFragment's RecyclerView and SmartRefreshLayout fields from its inflated view and
 * clears them again on unbind.
 */
package com.caltelix.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FocusListFragment_ViewBinding implements Unbinder {
  private FocusListFragment target;

  public FocusListFragment_ViewBinding(FocusListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain both.
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FocusListFragment target = this.target;
    // A second unbind fails; the target reference is dropped first so the fragment is no longer
    // held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvList = null;
    target.srlLayout = null;
  }
}
