/*
 * Binds CaseDetailActivity's title bar, two text views and banner by id, and clears them again.
 * The one-argument constructor looks in the window's decor view, and the other looks in the given
 * root. unbind nulls all four fields and can run only once.
 */
package com.caltelix.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.home.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.zhpan.bannerview.BannerViewPager;

public class CaseDetailActivity_ViewBinding implements Unbinder {
  private CaseDetailActivity target;

  @UiThread
  public CaseDetailActivity_ViewBinding(CaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseDetailActivity_ViewBinding(CaseDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type differs, and the field name goes
    // in the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseDetailActivity target = this.target;
    // A repeated unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.banner = null;
  }
}
