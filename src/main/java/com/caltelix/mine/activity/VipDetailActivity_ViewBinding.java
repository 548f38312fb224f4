/*
 * Binds VipDetailActivity's fields to views by id and clears them on unbind. The one-argument
 * constructor searches the activity's decor view; the two-argument one can take any root. Each
 * lookup is required and typed, so a missing id or a wrong widget class throws, and the message
 * names the field. Calling unbind twice throws IllegalStateException.
 */
package com.caltelix.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bq.lm.com.component_base.widget.CircleImageView.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.mine.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

public class VipDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; this is the state the double-unbind check reads.
   */
  private VipDetailActivity target;

  public VipDetailActivity_ViewBinding(VipDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in declaration order and the first failing one aborts construction.
   */
  public VipDetailActivity_ViewBinding(VipDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // tvUpgrade must exist even though the activity may later set it to GONE.
    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
  }

  @Override
  public void unbind() {
    VipDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, leaving the activity with no view references.
    target.titleBar = null;
    target.ivBg = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.tvVipLevel = null;
    target.tvTime = null;
    target.llInfo = null;
    target.tvSubmit = null;
    target.tvUpgrade = null;
  }
}
