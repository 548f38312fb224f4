/*
 * Binds ActivityHistoryActivity's list, refresh layout and title bar by id, and clears them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root view. unbind sets the three fields back to null and works only once.
 */
package com.caltelix.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.home.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityHistoryActivity_ViewBinding implements Unbinder {
  private ActivityHistoryActivity target;

  @UiThread
  public ActivityHistoryActivity_ViewBinding(ActivityHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHistoryActivity_ViewBinding(ActivityHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // field name appears in the message.
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHistoryActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvList = null;
    target.srlLayout = null;
    target.titleBar = null;
  }
}
