/*
 * Drives the register screen: it requests a verification code and submits the registration through
 * LoginModel, reporting results back to RegisterFragment when hasV() allows.
 */
package com.caltelix.binddate.presesnter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.network.exception.ApiException;

import com.caltelix.binddate.entity.RegisterRequest;
import com.caltelix.binddate.model.LoginModel;
import com.caltelix.binddate.ui.RegisterFragment;

import java.util.List;

public class RegisterPresenter extends XPresent<RegisterFragment> {

    public void register(RegisterRequest pRegisterRequest){
        // Only onSuccess is overridden, so a failed registration goes to BaseCallBack's own
        // onError and the fragment gets no call.
        LoginModel.getInstance().register(pRegisterRequest, new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object pObject) {
                if (hasV()) {
                    getV().registerSuccess();
                }
            }
        });
    }

    public void getCode(String phone){
        // The code request passes type_id 1 and tells the fragment true on success or false on
        // error through sendMsg.
        LoginModel.getInstance().getCode(phone, 1, new BaseCallBack<List<Object>>() {
            @Override
            public void onSuccess(List<Object> pObjects) {
                if (hasV()) {
                    getV().sendMsg(true);
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (hasV()) {
                    getV().sendMsg(false);
                }
            }
        });
    }
}
