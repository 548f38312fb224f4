/*
 * Shows the current member's membership page from the shared user model in BaseApplication:
 * avatar, nickname, grade label, expiry date and a background picked by grade. initData reads the
 * grade into type first, because setPageStyle and setData both branch on it. The title bar's right
 * action and the submit and upgrade buttons each navigate by route path.
 */
package com.caltelix.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.base.mvp.activity.XActivity;
import bq.lm.com.component_base.helper.ImageLoaderHelper;
import bq.lm.com.component_base.widget.CircleImageView.CircleImageView;

import butterknife.BindView;

import com.caltelix.mine.R;
import com.caltelix.mine.R2;
import com.blankj.utilcode.util.TimeUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

import java.util.concurrent.TimeUnit;

public class VipDetailActivity extends XActivity {

	@BindView(R2.id.title_bar)
	CommonTitleBar titleBar;
	@BindView(R2.id.iv_bg)
	ImageView ivBg;
	@BindView(R2.id.iv_head)
	CircleImageView ivHead;
	@BindView(R2.id.tv_nickname)
	TextView tvNickname;
	@BindView(R2.id.tv_vip_level)
	TextView tvVipLevel;
	@BindView(R2.id.tv_time)
	TextView tvTime;
	@BindView(R2.id.ll_info)
	LinearLayout llInfo;
	@BindView(R2.id.tv_submit)
	TextView tvSubmit;
	@BindView(R2.id.tv_upgrade)
	TextView tvUpgrade;
	/**
	 * Membership grade taken from the model; 1, 2 and 3 are handled, and any other value leaves
	 * the background unset and the label empty.
	 */
	public int type;

	@Override
	public Object newP() {
		// No presenter is created for this page.
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.vip_detail_activity;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		type = BaseApplication.getModel().getVip_grade();
		mImmersionBar.statusBarColor(R.color.transparent_Theme).statusBarDarkFont(true).init();
		// Any action other than the left button, including the right one, opens the rules page in
		// ActivityDetailActivity with a fixed url.
		titleBar.setListener((v, action, extra) -> {
			// action 2: left button
			if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
				finish();
			} else {
				withValueActivity("/home/ActivityDetailActivity")
						.withString("url", "https://www.vipapp.example/api/index/hygz")
						.navigation();
			}
		});
		// throttleFirst passes only the first click in each one-second window, so a double tap
		// opens the page just once.
		RxView.clicks(tvSubmit)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(aVoid -> gotoActivity("/mine/OpenVipActivity"));
		RxView.clicks(tvUpgrade)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(aVoid -> gotoActivity("/mine/VipUpgradeActivity"));

		// Must run after type has been read above.
		setPageStyle();
		setData();
	}

	private void setData() {
		ImageLoaderHelper.getInstance().load(context, BaseApplication.getModel().getPic(), ivHead);
		tvNickname.setText(BaseApplication.getModel().getNickname());
		tvVipLevel.setText(vipInfo());
		// The due date is multiplied by 1000L to turn seconds into milliseconds in long
		// arithmetic, then formatted as year-month-day.
		tvTime.setText("到期时间：" + TimeUtils.millis2String(BaseApplication.getModel().getVip_due_date() * 1000L, "yyyy-MM-dd"));
	}

	public void setPageStyle() {
		if (1 == type) {
			ImageLoaderHelper.getInstance().load(context, R.drawable.bg_vip, ivBg);
		} else if (2 == type) {
			ImageLoaderHelper.getInstance().load(context, R.drawable.bg_vip_senior, ivBg);
		} else if (3 == type) {
			ImageLoaderHelper.getInstance().load(context, R.drawable.bg_vip_demond, ivBg);
		}
		// The upgrade button is hidden only at grade 3; grades 1, 2 and any unknown value keep it
		// visible.
		tvUpgrade.setVisibility(3 == type ? View.GONE : View.VISIBLE);
	}

	private String vipInfo() {
		if (1 == type) {
			return "普通会员";
		} else if (2 == type) {
			return "贵宾会员";
		} else if (3 == type) {
			return "钻石会员";
		}
		return "";
	}
}
