/*
 * Event payment screen. It shows the amount passed in, checks the name and mobile fields, then
 * starts a payment through PayUtil using one of two methods chosen with a pair of checkboxes. id
 * and money must be set before initData runs, because the amount label and both pay calls read
 * them. A successful Ali listener callback and a bus event tagged 100086 both lead to success(),
 * which closes the screen and opens the pay-ok page.
 */
package com.caltelix.home.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bq.lm.com.component_base.base.event.BusProvider;
import bq.lm.com.component_base.base.event.IBus;
import bq.lm.com.component_base.base.mvp.activity.XActivity;
import bq.lm.com.component_base.pay.PayUtil;

import butterknife.BindView;

import com.caltelix.home.R;
import com.caltelix.home.R2;
import com.caltelix.home.presenter.EventPayPresenter;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

import java.util.concurrent.TimeUnit;

public class EventPayActivity extends XActivity<EventPayPresenter> {

    @BindView(R2.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.cb_ali)
    CheckBox cbAli;
    @BindView(R2.id.ll_ali)
    LinearLayout llAli;
    @BindView(R2.id.cb_wx)
    CheckBox cbWx;
    @BindView(R2.id.ll_wx)
    LinearLayout llWx;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.et_mobile)
    EditText etMobile;

    /**
     * Holds 0 until initData checks cbAli. submit() treats any value other than WX, including 0,
     * as the Ali branch.
     */
    private int pay_type = 0;
    private static int ALI = 1, WX = 2;

    /**
     * Set from the intent extras by the ARouter injector before initData. id is passed unchanged
     * to both pay calls as the thing being paid for.
     */
    public String id;
    public String money;

    @Override
    public int getLayoutId() {
        return R.layout.event_pay_activity;
    }

    @Override
    public EventPayPresenter newP() {
        return new EventPayPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener((v, action, extra) -> {
            // 2: left button
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // does not start two payments.
        RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The name is trimmed before the empty check, so a name made only of spaces is
            // rejected. The mobile number below is not trimmed, so surrounding spaces make
            // isMobileExact fail.
            if (StringUtils.isEmpty(etName.getText().toString().trim())) {
                getvDelegate().toastShort("请填写真实姓名");
                return;
            }
            if (!RegexUtils.isMobileExact(etMobile.getText().toString())) {
                getvDelegate().toastShort("请填写真实手机号");
                return;
            }
            submit();
        });

        // Checking one box unchecks the other and records the method. The listener for the box
        // unchecked that way does nothing, so the two listeners do not keep calling each other;
        // a box unchecked by a tap is checked again, so one method stays chosen.
        cbWx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pay_type = WX;
                cbAli.setChecked(false);
            }
            if (!isChecked && !cbAli.isChecked()) {
                cbWx.setChecked(true);
            }
        });
        cbAli.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pay_type = ALI;
                cbWx.setChecked(false);
            }
            if (!isChecked && !cbWx.isChecked()) {
                cbAli.setChecked(true);
            }
        });
        // This must come after both listeners are set. The cbAli listener then fires, sets
        // pay_type to ALI and clears cbWx, which gives the starting selection.
        cbAli.setChecked(true);
        getP().getData();
        // Shows money as passed in. If the extra was absent, string concatenation prints "null"
        // after the currency sign.
        tvMoney.setText("￥" + money);
    }

    @Override
    public void bindEvent() {
        BusProvider.getBus().subscribe(context, new RxBus.Callback<IBus.AbsEvent>() {
            @Override
            public void onEvent(IBus.AbsEvent absEvent) {
                // payment result event
                if (absEvent.getTag() == 100086) {
                    success();
                }
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        // Name and mobile are read from the fields again at submit time. They are sent without the
        // trim applied during validation.
        if (pay_type == WX) {
            //微信支付
            PayUtil.getInstance().activityPayWx(context, id,
                    etName.getText().toString(), etMobile.getText().toString(),
                    new PayUtil.PayResultListener() {
                        @Override
                        public void paySuccess() {
                        }

                        @Override
                        public void payFailed() {

                        }
                    });
        } else {
            //支付宝支付
            PayUtil.getInstance().activityPayAli(context, id,
                    etName.getText().toString(), etMobile.getText().toString(), new PayUtil.PayResultListener() {
                        @Override
                        public void paySuccess() {
                            success();
                        }

                        @Override
                        public void payFailed() {

                        }
                    });
        }
    }

    /**
     * finish() only schedules closing the activity, so the toast and the navigation after it still
     * run. The pay-ok page is opened by its route path.
     */
    private void success() {
        getvDelegate().toastShort("支付成功");
        finish();
        gotoActivity("/mine/PayOkActivity");
    }


    @Override
    public boolean useEventBus() {
        return true;
    }
}
