/*
 * Keeps two visibility switches in step with the app-wide model and the server. The switches are
 * first drawn from the stored model; a profile request then refreshes the model and redraws them.
 * A tap sends the switch's new state with its type: success writes that state into the model, and
 * failure redraws from the model, which puts the switch back.
 */
package com.caltelix.mine.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.base.mvp.activity.XActivity;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.data.AppModel;
import bq.lm.com.network.exception.ApiException;

import com.caltelix.mine.R;
import com.caltelix.mine.entity.MineFragmentEntity;
import com.caltelix.mine.model.MineModel;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

/**
 * Privacy settings: whether other members may see the user's phone and WeChat. The switches start
 * from the stored model, are brought up to date from the profile, and each tap is sent to the
 * server; the stored model follows the server's answer.
 */
public class SettingPrivacyActivity extends XActivity<Object> {
    private CompoundButton swPhone;
    private CompoundButton swWechat;

    @Override
    public int getLayoutId() {
        return R.layout.setting_privacy_activity;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> finish());
        swPhone = findViewById(R.id.sw_phone);
        swWechat = findViewById(R.id.sw_wechat);
        // setChecked does not fire a click listener, so this and every later redraw never sends a
        // request.
        showModel();
        // A click listener runs after the switch has toggled, so isChecked in privacy already
        // gives the new value.
        swPhone.setOnClickListener(v -> privacy(swPhone, "phone"));
        swWechat.setOnClickListener(v -> privacy(swWechat, "wechat"));
        MineModel.getInstance().mineFragment(new BaseCallBack<MineFragmentEntity>() {
            @Override
            public void onSuccess(MineFragmentEntity entity) {
                // A null profile changes nothing; errors fall to BaseCallBack's default handling.
                if (entity != null) {
                    BaseApplication.getModel().setIs_show_phone(entity.getIs_show_phone());
                    BaseApplication.getModel().setIs_show_wechat(entity.getIs_show_wechat());
                    showModel();
                }
            }
        });
    }

    private void showModel() {
        AppModel model = BaseApplication.getModel();
        // Only 1 means shown; 0 or any other value leaves the switch off.
        swPhone.setChecked(model.getIs_show_phone() == 1);
        swWechat.setChecked(model.getIs_show_wechat() == 1);
    }

    private void privacy(CompoundButton button, String type) {
        // Example: turning phone on gives status 1, sent with type "phone".
        int status = button.isChecked() ? 1 : 0;
        MineModel.getInstance().privacy(status, type, new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Any type other than "phone" is taken as wechat; only those two strings are
                // passed in.
                if ("phone".equals(type)) {
                    BaseApplication.getModel().setIs_show_phone(status);
                } else {
                    BaseApplication.getModel().setIs_show_wechat(status);
                }
                getvDelegate().toastShort("设置成功");
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // The model still holds the last confirmed state, so redrawing undoes the failed
                // tap; the base handling runs first.
                showModel();
            }
        });
    }
}
