/*
 * Shows a splash screen with a five-second countdown in the skip label, then opens either the
 * login or the main screen depending on App.getModel().isNeed_login(). initData wires the skip
 * click and starts the timer. The click path and the timer's onFinish both end in skip(). The
 * shared mDownTimer is cancelled on click and in onDestroy, so the timer cannot navigate again
 * once the user has left.
 */
package com.caltelix.binddate;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.base.mvp.activity.XActivity;
import bq.lm.com.data.App;

import butterknife.BindView;

public class WelcomeActivity extends XActivity {


    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;
    private CountDownTimer mDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public Object newP() {
        // Returning null means no presenter is created for this screen.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImmersionBar.statusBarColor(R.color.transparent_Theme)
                .statusBarDarkFont(true).init();
        // Cancelling before skip() stops onFinish from calling skip() a second time later.
        mTvSkip.setOnClickListener(view -> {
            mDownTimer.cancel();
            skip();
        });
        countDown();
        BaseApplication.getModel().setShowPop(false);
    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar.transparentBar().statusBarDarkFont(false).init();
    }

    private void countDown() {
        mDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2300 ms left shows as "2s".
                String time = millisUntilFinished / 1000 + "s";
                mTvSkip.setText(time);
            }

            @Override
            public void onFinish() {
                mTvSkip.setEnabled(true);
                skip();
            }
        }.start();
    }

    private void skip() {
        if (App.getModel().isNeed_login()) {
            gotoActivity("/entrance/LoginActivity", true);
        }else {
            gotoActivity("/entrance/MainActivity", true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDownTimer.cancel();
    }
}
