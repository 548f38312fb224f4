/*
 * Lets a member upgrade to a higher grade. initData shows the current membership, wires the
 * buttons and asks the presenter for upgrade data; getDataSuccess then builds one tab per higher
 * grade. Choosing an option arrives as a bus event whose tag becomes tagId and whose string sets
 * the price on the submit button. Submit refuses to pay until a tag has arrived, and the page
 * closes only when a bus event with tag 100086 comes in.
 */
package com.caltelix.mine.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bq.lm.com.component_base.base.adapter.BaseFragmentAdapter;
import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.base.event.BusProvider;
import bq.lm.com.component_base.base.event.IBus;
import bq.lm.com.component_base.base.mvp.activity.XActivity;
import bq.lm.com.component_base.helper.ImageLoaderHelper;
import bq.lm.com.component_base.pay.PayUtil;
import bq.lm.com.component_base.widget.CircleImageView.CircleImageView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.caltelix.mine.R;
import com.caltelix.mine.R2;
import com.caltelix.mine.entity.VipUpgradeEntity;
import com.caltelix.mine.presenter.VipUpgradePresenter;
import com.caltelix.mine.ui.VipUpgradeItemFragment;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.TimeUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VipUpgradeActivity extends XActivity<VipUpgradePresenter> {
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
	@BindView(R2.id.xTablayout)
	XTabLayout xTablayout;
	@BindView(R2.id.viewPager)
	ViewPager viewPager;
	@BindView(R2.id.tv_submit)
	TextView tvSubmit;
	/**
	 * Current grade; it decides the background, the label and which upgrade tabs are offered.
	 */
	private int type;
	/**
	 * initViewPager appends to this list and does not clear it first.
	 */
	List<Fragment> fragments = new ArrayList<>();
	private String id;
	private String[] idList = new String[]{"2", "3"};
	/**
	 * Id of the chosen upgrade option; -1 means none chosen yet and blocks payment.
	 */
	private int tagId = -1;
	/**
	 * The last result passed to getDataSuccess; it is handed to each tab fragment.
	 */
	private VipUpgradeEntity vipUpgradeEntity;

	@Override
	public int getLayoutId() {
		return R.layout.vip_upgrade_activity;
	}

	@Override
	public VipUpgradePresenter newP() {
		return new VipUpgradePresenter();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		type = BaseApplication.getModel().getVip_grade();
		setPageStyle();
		ImageLoaderHelper.getInstance().load(context, BaseApplication.getModel().getPic(), ivHead);
		tvNickname.setText(BaseApplication.getModel().getNickname());
		tvVipLevel.setText(vipInfo());
		tvTime.setText("到期时间：" + TimeUtils.millis2String(BaseApplication.getModel().getVip_due_date() * 1000L, "yyyy-MM-dd"));
		mImmersionBar.statusBarColor(R.color.transparent_Theme).statusBarDarkFont(true).init();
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
		// Clicks are throttled to one per second, so a double tap starts only one payment.
		RxView.clicks(tvSubmit)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(aVoid -> {
					if (tagId == -1) {
						getvDelegate().toastShort("请选择升级类型");
						return;
					}
					submit();
				});
		// Runs last, so the views and listeners above are ready before any result comes back.
		getP().getData();
	}

	@Override
	public void bindEvent() {
		// Subscribes with context as the owner; useEventBus returns true for this page.
		BusProvider.getBus().subscribe(context, new RxBus.Callback<IBus.AbsEvent>() {
			@Override
			public void onEvent(IBus.AbsEvent event) {
				// Tag 100086 means payment success; any other tag is taken as the chosen option.
				// For example, tag 3 with string 199 sets tagId to 3 and puts 199 into the
				// button's price text.
				if (event.getTag() == 100086) {
					success();
				} else {
					tagId = event.getTag();
					tvSubmit.setText("立即以" + event.getStr() + "元升级");
				}
			}
		});
	}

	private void submit() {
		// Sends the chosen tagId as a string together with the fixed arguments 3 and an empty
		// string; paySuccess does nothing here, so a successful payment closes the page only
		// through the bus event.
		PayUtil.getInstance().payWx(context, 3, "", String.valueOf(tagId), new PayUtil.PayResultListener() {
			@Override
			public void payFailed() {
				getvDelegate().toastShort("支付失败，请稍后再试");
			}

			@Override
			public void paySuccess() {
			}
		});
	}

	/**
	 * Closes this page and opens the pay result screen; finish only schedules the close, so the
	 * navigation after it still runs.
	 */
	private void success() {
		getvDelegate().toastShort("支付成功");
		finish();
		gotoActivity("/mine/PayOkActivity");
	}

	/**
	 * Stores the model even when it is null, but builds the pager only for a non-null result.
	 */
	public void getDataSuccess(VipUpgradeEntity model) {
		vipUpgradeEntity = model;
		if (model != null) {
			initViewPager();
		}
	}

	/**
	 * Grade 1 gets two tabs, grade 2 then grade 3; every other grade gets only the grade 3 tab. An
	 * offscreen limit of 2 keeps both pages alive when there are two.
	 */
	private void initViewPager() {
		List<String> titles = new ArrayList<>();
		if (1 == type) {
			titles.add("贵宾会员");
			fragments.add(VipUpgradeItemFragment.getInstance(2, vipUpgradeEntity));
		}
		titles.add("钻石会员");
		fragments.add(VipUpgradeItemFragment.getInstance(3, vipUpgradeEntity));
		BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
		viewPager.setAdapter(adapter);
		viewPager.setOffscreenPageLimit(2);
		xTablayout.setupWithViewPager(viewPager);
	}

	/**
	 * Same mapping as the detail page: 1, 2 and 3 give a label, anything else an empty string.
	 */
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

	/**
	 * Unlike the detail page, this one does not hide any button by grade, and an unknown grade
	 * leaves the background unchanged.
	 */
	public void setPageStyle() {
		if (1 == type) {
			ImageLoaderHelper.getInstance().load(context, R.drawable.bg_vip, ivBg);
		} else if (2 == type) {
			ImageLoaderHelper.getInstance().load(context, R.drawable.bg_vip_senior, ivBg);
		} else if (3 == type) {
			ImageLoaderHelper.getInstance().load(context, R.drawable.bg_vip_demond, ivBg);
		}
	}

	/**
	 * Turning this on lets the base activity handle the bus subscription made in bindEvent.
	 */
	@Override
	public boolean useEventBus() {
		return true;
	}
}
