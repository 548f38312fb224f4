/*
 * Looks up eight views by id under a root view and stores them in the activity's fields, then sets
 * those fields back to null on unbind. Each lookup throws, naming the field, when the id is
 * missing or the view has another type, so the layout must hold all eight. unbind works once: a
 * second call throws.
 */
package com.caltelix.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.caltelix.mine.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

/**
 * Binds OpenVipActivity's view fields (written by hand: the binding was missing).
 */
public class OpenVipActivity_ViewBinding implements Unbinder {
  private OpenVipActivity target;

  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    // The decor view is the whole window, so the activity's content view must be set before this
    // runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root explicitly, so any view holding these ids can be searched, not only the window.
   */
  public OpenVipActivity_ViewBinding(OpenVipActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.x_tablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OpenVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above instead of
    // touching the activity again.
    this.target = null;

    // After this the activity's fields are null, so any code still using them must run before
    // unbind.
    target.titleBar = null;
    target.cbAli = null;
    target.llAli = null;
    target.cbWx = null;
    target.llWx = null;
    target.tvSubmit = null;
    target.xTablayout = null;
    target.viewPager = null;
  }
}
