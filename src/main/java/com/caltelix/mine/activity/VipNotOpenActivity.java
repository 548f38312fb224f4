/*
 * Shows the page for users without a membership: avatar and nickname from the shared user model, a
 * link to the rules page and a button that opens the purchase screen. The presenter comes from
 * newP, and every view set-up happens in initData, after ButterKnife has filled the bound fields.
 */
package com.caltelix.mine.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.base.mvp.activity.XActivity;
import bq.lm.com.component_base.helper.ImageLoaderHelper;
import bq.lm.com.component_base.widget.CircleImageView.CircleImageView;

import butterknife.BindView;

import com.caltelix.mine.R;
import com.caltelix.mine.R2;
import com.caltelix.mine.presenter.VipNotOpenPresenter;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

import java.util.concurrent.TimeUnit;

/**
 * Uses VipNotOpenPresenter as its presenter type, unlike the detail page, which has none.
 */
public class VipNotOpenActivity extends XActivity<VipNotOpenPresenter> {
	@BindView(R2.id.title_bar)
	CommonTitleBar titleBar;
	@BindView(R2.id.iv_head)
	CircleImageView ivHead;
	@BindView(R2.id.tv_nickname)
	TextView tvNickname;
	@BindView(R2.id.tv_vip_level)
	TextView tvVipLevel;
	@BindView(R2.id.tv_rule)
	TextView tvRule;
	@BindView(R2.id.ll_info)
	LinearLayout llInfo;
	@BindView(R2.id.tv_submit)
	TextView tvSubmit;

	@Override
	public int getLayoutId() {
		return R.layout.vip_not_open_activity;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		mImmersionBar.statusBarColor(R.color.transparent_Theme).statusBarDarkFont(true).init();
		ImageLoaderHelper.getInstance().load(context, BaseApplication.getModel().getPic(), ivHead);
		tvNickname.setText(BaseApplication.getModel().getNickname());
		// Only the left button is handled, and it closes the page; the title bar's other actions
		// do nothing here.
		titleBar.setListener((v, action, extra) -> {
			// action 2: left button
			if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
				finish();
			}
		});

		// The rules link opens ActivityDetailActivity with a fixed url; throttleFirst allows one
		// navigation per second.
		RxView.clicks(tvRule)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(aVoid -> withValueActivity("/home/ActivityDetailActivity")
						.withString("url", "https://www.vipapp.example/api/index/hygz")
						.navigation());

		// Opens the purchase screen by route path, with the same one-second throttle.
		RxView.clicks(tvSubmit)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(aVoid -> gotoActivity("/mine/OpenVipActivity"));
	}

	/**
	 * Returns a new presenter each time it is called.
	 */
	@Override
	public VipNotOpenPresenter newP() {
		return new VipNotOpenPresenter();
	}
}
