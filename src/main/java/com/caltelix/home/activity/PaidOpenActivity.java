/*
 * Paid-open purchase screen. It shows the passed-in type text as the amount, lets the user choose
 * one of two payment methods with paired checkboxes, and starts a purchase for id through PayUtil.
 * A successful Ali listener callback and a bus event tagged 100086 both lead to success(), which
 * shows a toast, closes the screen and opens the pay-ok page. type and id must be set before
 * initData, because the amount label and both purchase calls read them.
 */
package com.caltelix.home.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import bq.lm.com.component_base.base.event.BusProvider;
import bq.lm.com.component_base.base.event.IBus;
import bq.lm.com.component_base.base.mvp.activity.XActivity;
import bq.lm.com.component_base.pay.PayUtil;

import butterknife.BindView;

import com.caltelix.home.R;
import com.caltelix.home.R2;
import com.caltelix.home.presenter.PaidOpenPresenter;
import com.blankj.rxbus.RxBus;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

import java.util.concurrent.TimeUnit;

public class PaidOpenActivity extends XActivity<PaidOpenPresenter> {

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


    /**
     * When opened from the member detail page, type holds the member's separate fee text and id
     * holds the member id.
     */
    public String type;
    public String id;


    private int pay_type = 0;
    private static int ALI = 1, WX = 2;

    @Override
    public int getLayoutId() {
        return R.layout.paid_open_activity;
    }

    @Override
    public PaidOpenPresenter newP() {
        return new PaidOpenPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // type is shown as given, with no currency sign added, unlike the amount label on the
        // event payment screen.
        tvMoney.setText(type);

        titleBar.setListener((v, action, extra) -> {
            // 2: left button
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            } else {
                // Any title bar action other than the left button opens the refill records page.
                gotoActivity("/home/PrepaidRefillRecordsActivity");
            }
        });

        // Unlike the event payment screen, no field is checked before paying. throttleFirst drops
        // further taps for one second after the first.
        RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> submit());

        // Checking one box unchecks the other and records the method. The listener of the box
        // unchecked that way takes no action, so the two calls do not loop; a box unchecked by a
        // tap is checked again, so one method stays chosen.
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
        // Must follow both listener setups: the cbAli listener fires, sets pay_type to ALI and
        // clears cbWx.
        cbAli.setChecked(true);
        getP().getData();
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
        // Any pay_type other than WX, including the starting 0, takes the Ali branch.
        if (pay_type == WX) {
            //微信支付
            PayUtil.getInstance().purchasePayWx(context, id, new PayUtil.PayResultListener() {
                @Override
                public void paySuccess() {
                }

                @Override
                public void payFailed() {

                }
            });
        } else {
            //支付宝支付
            PayUtil.getInstance().purchasePayAli(context, id, new PayUtil.PayResultListener() {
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

    private void success() {
        getvDelegate().toastShort("支付成功");
        // finish() only schedules closing the activity, so the route to the pay-ok page below
        // still runs.
        finish();
        gotoActivity("/mine/PayOkActivity");
    }


    @Override
    public boolean useEventBus() {
        return true;
    }
}
