/*
 * Binds the views of a MemberDetailActivity and later releases them. The one-argument constructor
 * searches the window's decor view. The two-argument constructor finds each required view by id in
 * source, checks its type and assigns it to the matching field. If a view is missing or of the
 * wrong type, it fails with the quoted field name. unbind clears the stored target and every bound
 * field, so the activity keeps no view references afterwards.
 */
package com.caltelix.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.home.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.zhpan.bannerview.BannerViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MemberDetailActivity_ViewBinding implements Unbinder {
  private MemberDetailActivity target;

  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    // The content view must already be set, because every id is looked up under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MemberDetailActivity_ViewBinding(MemberDetailActivity target, View source) {
    this.target = target;

    // Every field here is required. ivVideo is bound like the others even though the activity
    // attaches no handler to it.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.flowInfo = Utils.findRequiredViewAsType(source, R.id.flow_info, "field 'flowInfo'", TagFlowLayout.class);
    target.flowTag = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'flowTag'", TagFlowLayout.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.flowContact = Utils.findRequiredViewAsType(source, R.id.flow_contact, "field 'flowContact'", TagFlowLayout.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvRequire = Utils.findRequiredViewAsType(source, R.id.tv_require, "field 'tvRequire'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberDetailActivity target = this.target;
    // The stored target is cleared on the first call, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local copy, because this.target is already null at this point.
    target.titleBar = null;
    target.banner = null;
    target.ivFocus = null;
    target.flowInfo = null;
    target.flowTag = null;
    target.tvIntro = null;
    target.flowContact = null;
    target.tvContact = null;
    target.tvHome = null;
    target.tvRequire = null;
    target.ivVideo = null;
    target.ivChat = null;
    target.llContact = null;
  }
}
