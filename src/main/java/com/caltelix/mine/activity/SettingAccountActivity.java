/*
 * Asks the user to confirm in a dialog, then asks the server to cancel the account. Only a
 * successful reply clears the stored app model, opens the login route as the root of a fresh task
 * and closes this screen. A failed call leaves everything in place, with error handling left to
 * BaseCallBack's default. Any title-bar action closes the screen.
 */
package com.caltelix.mine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.base.mvp.activity.XActivity;
import bq.lm.com.component_base.net.BaseCallBack;

import com.caltelix.mine.R;
import com.caltelix.mine.model.MineModel;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

/**
 * Account settings: cancel (delete) the account after a confirmation; the session is then cleared
 * and the login screen opens in place of every other screen.
 */
public class SettingAccountActivity extends XActivity<Object> {

    @Override
    public int getLayoutId() {
        return R.layout.setting_account_activity;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> finish());
        // The request is sent only from the positive button; the negative button has no listener,
        // so it just dismisses the dialog.
        findViewById(R.id.tv_cancel_account).setOnClickListener(v -> new AlertDialog.Builder(context)
                .setMessage("注销后账号及资料将被删除且无法恢复，确定注销？")
                .setPositiveButton("注销", (d, which) -> cancelAccount())
                .setNegativeButton("取消", null)
                .show());
    }

    private void cancelAccount() {
        MineModel.getInstance().cancle(new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                getvDelegate().toastShort("账号已注销");
                BaseApplication.getModel().clear();
                // NEW_TASK with CLEAR_TASK removes every activity of the current task, so back
                // from the login screen cannot return to screens of the cancelled account.
                withValueActivity("/entrance/LoginActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation();
                finish();
            }
        });
    }
}
