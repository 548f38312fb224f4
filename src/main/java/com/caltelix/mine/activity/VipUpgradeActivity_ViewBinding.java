/*
 * Looks up the ten views that VipUpgradeActivity uses, from its window or from a given root view,
 * and stores each in the matching activity field. unbind later clears those fields and its own
 * link to the activity, so the binding can be released only once. The constructor has to run
 * before the activity touches any of these fields, or they are still null.
 */
package com.caltelix.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bq.lm.com.component_base.widget.CircleImageView.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.caltelix.mine.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

public class VipUpgradeActivity_ViewBinding implements Unbinder {
  private VipUpgradeActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content. This works only after the layout has been set.
   */
  public VipUpgradeActivity_ViewBinding(VipUpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once, with an exception that names the field in its text, if the id is
   * missing or the view has a different type. A layout that drops a view is therefore caught here,
   * not later as a null.
   */
  public VipUpgradeActivity_ViewBinding(VipUpgradeActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled first, so a second unbind call
    // reaches the throw. Clearing the fields afterwards stops the activity from keeping the views
    // after unbind.
    VipUpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.titleBar = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.tvVipLevel = null;
    target.tvTime = null;
    target.llInfo = null;
    target.xTablayout = null;
    target.viewPager = null;
    target.tvSubmit = null;
  }
}
