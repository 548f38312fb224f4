package com.caltelix.mine.activity;

import android.os.Bundle;

import bq.lm.com.component_base.base.mvp.activity.XActivity;

import com.caltelix.mine.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

/**
 * Shown after a paid result: says the payment succeeded; back or the button closes it.
 */
public class PayOkActivity extends XActivity<Object> {

    @Override
    public int getLayoutId() {
        return R.layout.pay_ok_activity;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> finish());
    }
}
