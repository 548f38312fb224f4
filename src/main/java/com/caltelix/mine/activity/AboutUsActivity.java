/*
 * Fills two text views with the installed app's name and version name through AppUtils. It needs
 * no presenter, so newP returns null.
 */
package com.caltelix.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import bq.lm.com.component_base.base.mvp.activity.XActivity;

import com.blankj.utilcode.util.AppUtils;
import com.caltelix.mine.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

/**
 * About us: the app's name and version.
 */
public class AboutUsActivity extends XActivity<Object> {

    @Override
    public int getLayoutId() {
        return R.layout.about_us_activity;
    }

    @Override
    public Object newP() {
        return null;
    }

    /**
     * Any title bar action closes the screen, not only the back button. The version line reads "版本
     * " followed by the version name.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> finish());
        ((TextView) findViewById(R.id.tv_name)).setText(AppUtils.getAppName());
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + AppUtils.getAppVersionName());
    }
}
