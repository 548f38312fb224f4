/*
 * Menu screen where each of three rows opens a routed screen by its path. The title bar listener
 * ignores the action code, so any title-bar tap, on either side, closes the screen.
 */
package com.caltelix.mine.activity;

import android.os.Bundle;

import bq.lm.com.component_base.base.mvp.activity.XActivity;

import com.caltelix.mine.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

/**
 * Settings: account, privacy and about us.
 */
public class SettingActivity extends XActivity<Object> {

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> finish());
        // The path strings must match the target screens' route keys exactly.
        findViewById(R.id.tv_account).setOnClickListener(v -> gotoActivity("/mine/SettingAccountActivity"));
        findViewById(R.id.tv_privacy).setOnClickListener(v -> gotoActivity("/mine/SettingPrivacyActivity"));
        findViewById(R.id.tv_about).setOnClickListener(v -> gotoActivity("/mine/AboutUsActivity"));
    }
}
