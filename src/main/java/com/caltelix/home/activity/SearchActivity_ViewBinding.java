/*
 * Binds SearchActivity's list, refresh layout, distance and screening labels, and title bar onto
 * its fields, and sets them to null on unbind. Lookups run against the window's decor view unless
 * another root is passed.
 */
package com.caltelix.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.home.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or is of another class, naming the field in the message.
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvScreening = Utils.findRequiredViewAsType(source, R.id.tv_screening, "field 'tvScreening'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvList = null;
    target.srlLayout = null;
    target.tvDistance = null;
    target.tvScreening = null;
    target.titleBar = null;
  }
}
