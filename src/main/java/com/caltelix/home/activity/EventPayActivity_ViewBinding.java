/*
 * Binds the views of an EventPayActivity and later releases them. The one-argument constructor
 * searches the window's decor view. The two-argument constructor looks up each required view by id
 * in source, checks its type and stores it in the matching field. If a view is missing or of the
 * wrong type, it fails with the quoted field name. unbind clears the stored target and every bound
 * field.
 */
package com.caltelix.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.home.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

public class EventPayActivity_ViewBinding implements Unbinder {
  private EventPayActivity target;

  public EventPayActivity_ViewBinding(EventPayActivity target) {
    // Binding needs the content view to be set already, because the decor view is searched for
    // each id.
    this(target, target.getWindow().getDecorView());
  }

  public EventPayActivity_ViewBinding(EventPayActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
  }

  @Override
  public void unbind() {
    EventPayActivity target = this.target;
    // target is nulled on the first call, so a second unbind finds it null and throws. Each
    // binding can therefore be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSubmit = null;
    target.cbAli = null;
    target.llAli = null;
    target.cbWx = null;
    target.llWx = null;
    target.tvMoney = null;
    target.etName = null;
    target.etMobile = null;
  }
}
