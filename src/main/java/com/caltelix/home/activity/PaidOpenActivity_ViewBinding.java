/*
 * Binds seven views of PaidOpenActivity's layout onto the activity's fields and clears them again
 * on unbind: the title bar, the submit and money labels, and the Ali and Wx checkbox rows. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. Construction must happen after the layout is set, and unbind may run only once.
 */
package com.caltelix.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.home.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

public class PaidOpenActivity_ViewBinding implements Unbinder {
  private PaidOpenActivity target;

  public PaidOpenActivity_ViewBinding(PaidOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaidOpenActivity_ViewBinding(PaidOpenActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class; the quoted
    // field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaidOpenActivity target = this.target;
    // A second unbind finds target null and throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSubmit = null;
    target.tvMoney = null;
    target.cbAli = null;
    target.llAli = null;
    target.cbWx = null;
    target.llWx = null;
  }
}
