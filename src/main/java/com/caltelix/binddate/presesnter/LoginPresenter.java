/*
 * Runs login in two stages: the phone and password go to the server through LoginModel, then the
 * returned id and user signature log in to TUIKit. The token, uid, signature and profile flags are
 * saved to the application model, and the fragment is told of success, only when both stages
 * succeed. A failure at either stage reports a message through loginFailed, and every view call is
 * guarded by hasV().
 */
package com.caltelix.binddate.presesnter;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.network.exception.ApiException;

import com.caltelix.binddate.entity.LoginResponse;
import com.caltelix.binddate.model.LoginModel;
import com.caltelix.binddate.ui.LoginFragment;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class LoginPresenter extends XPresent<LoginFragment> {


    public void onLogin(String phone, String pass) {
        LoginModel.getInstance().login(phone, pass, new BaseCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse pLoginResponse) {
                // String.valueOf turns the numeric id into the text form passed as the TUIKit user
                // id.
                TUIKit.login(String.valueOf(pLoginResponse.getId()), pLoginResponse.getUserSig(), new IUIKitCallBack() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        if (hasV()) {
                            getV().loginFailed(errMsg);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Saving happens before loginSuccess so the fragment finds the new token
                        // and uid already stored when it reacts; a TUIKit error skips all of it.
                        BaseApplication.getModel().setAccess_token(pLoginResponse.getToken());
                        BaseApplication.getModel().setUid(pLoginResponse.getId());
                        BaseApplication.getModel().setUserSig(pLoginResponse.getUserSig());
                        BaseApplication.getModel().setIs_must_card(pLoginResponse.getIs_must_card());
                        BaseApplication.getModel().setIs_perfect_data(pLoginResponse.getIs_perfect_data());
                        BaseApplication.getModel().setVip_grade(pLoginResponse.getVip_grade());

                        if (hasV()) {
                            getV().loginSuccess();
                        }
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (hasV()) {
                    getV().loginFailed(e.getMessage());
                }
            }
        });
    }



}
