/*
 * Binds VipNotOpenActivity's fields to views by id and clears them on unbind. The one-argument
 * constructor uses the window's decor view as the root. Every lookup is required and typed, so a
 * missing or mistyped view throws with the field name in the message. After one unbind, a second
 * throws IllegalStateException.
 */
package com.caltelix.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bq.lm.com.component_base.widget.CircleImageView.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.mine.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

public class VipNotOpenActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means already unbound.
   */
  private VipNotOpenActivity target;

  public VipNotOpenActivity_ViewBinding(VipNotOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order matches the field declarations, and the first failing lookup stops construction.
   */
  public VipNotOpenActivity_ViewBinding(VipNotOpenActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    VipNotOpenActivity target = this.target;
    // A repeated unbind is rejected here rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference so the activity no longer holds the layout.
    target.titleBar = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.tvVipLevel = null;
    target.tvRule = null;
    target.llInfo = null;
    target.tvSubmit = null;
  }
}
