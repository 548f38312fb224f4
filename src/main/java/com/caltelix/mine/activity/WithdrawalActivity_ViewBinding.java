/*
 * Binds WithdrawalActivity's six view fields by id when it is constructed, and sets them back to
 * null on unbind. It keeps the activity only until unbind, and a second unbind throws.
 */
package com.caltelix.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.mine.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * The search root is the decor view, so the content view must already be set when this runs.
   */
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, if its id is missing from the layout or has a
   * different view type.
   */
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvFlowerCount = Utils.findRequiredViewAsType(source, R.id.tv_flower_count, "field 'tvFlowerCount'", TextView.class);
    target.etEchangeCount = Utils.findRequiredViewAsType(source, R.id.et_echange_count, "field 'etEchangeCount'", EditText.class);
    target.tvAliNum = Utils.findRequiredViewAsType(source, R.id.tv_ali_num, "field 'tvAliNum'", TextView.class);
    target.tvWxNum = Utils.findRequiredViewAsType(source, R.id.tv_wx_num, "field 'tvWxNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // this.target is nulled before the fields are cleared. Any later call therefore reaches the
    // IllegalStateException instead of clearing the fields twice.
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSubmit = null;
    target.tvFlowerCount = null;
    target.etEchangeCount = null;
    target.tvAliNum = null;
    target.tvWxNum = null;
  }
}
