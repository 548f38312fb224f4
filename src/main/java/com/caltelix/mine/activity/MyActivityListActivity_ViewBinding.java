/*
 * Connects MyActivityListActivity's list, refresh layout and title bar fields to the views in its
 * layout, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, and unbind may run only once per binding.
 */
package com.caltelix.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.mine.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyActivityListActivity_ViewBinding implements Unbinder {
  private MyActivityListActivity target;

  public MyActivityListActivity_ViewBinding(MyActivityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyActivityListActivity_ViewBinding(MyActivityListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class, so a layout change fails here rather than later.
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    MyActivityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvList = null;
    target.srlLayout = null;
    target.titleBar = null;
  }
}
