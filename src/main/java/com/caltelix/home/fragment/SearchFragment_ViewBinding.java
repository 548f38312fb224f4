/*
 * Connects SearchFragment's four annotated view fields to views in an inflated layout. The
 * constructor looks each view up by id, with type checking, and stores it on the fragment. unbind
 * nulls those fields again, and a second call throws IllegalStateException because the target has
 * already been cleared.
 */
package com.caltelix.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvScreening = Utils.findRequiredViewAsType(source, R.id.tv_screening, "field 'tvScreening'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // The target reference is the only guard, so unbinding twice fails fast rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvList = null;
    target.srlLayout = null;
    target.tvDistance = null;
    target.tvScreening = null;
  }
}
