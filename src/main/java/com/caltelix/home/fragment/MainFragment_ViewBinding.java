/*
 * Binds MainFragment's nine view fields, from the pager and banner to the two counters, by id from
 * the fragment's root view. On unbind it sets all of them back to null, so the fragment stops
 * holding those views.
 */
package com.caltelix.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.home.R;
import com.gongwen.marqueen.MarqueeView;
import com.zhengsr.tablib.view.flow.TabFlowLayout;
import com.zhpan.bannerview.BannerViewPager;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Every lookup is required: if an id is missing from the layout or the view found has another
    // type, the constructor throws and names the field in the message. Layout and field types must
    // therefore stay in step.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", MarqueeView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvCityLoc = Utils.findRequiredViewAsType(source, R.id.tv_city_loc, "field 'tvCityLoc'", TextView.class);
    target.rectflow = Utils.findRequiredViewAsType(source, R.id.rectflow, "field 'rectflow'", TabFlowLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvOnlineCount = Utils.findRequiredViewAsType(source, R.id.tv_online_count, "field 'tvOnlineCount'", TextView.class);
    target.tvPairCount = Utils.findRequiredViewAsType(source, R.id.tv_pair_count, "field 'tvPairCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A binding can be cleared only once; the second call throws. The target reference is dropped
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.banner = null;
    target.tvAd = null;
    target.linearLayout = null;
    target.tvCityLoc = null;
    target.rectflow = null;
    target.ivSearch = null;
    target.tvOnlineCount = null;
    target.tvPairCount = null;
  }
}
