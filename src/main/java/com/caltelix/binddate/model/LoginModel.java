/*
 * Wraps the login-related endpoints: login, verification-code request, registration, password
 * reset and the contact lookup. Each method copies its arguments into a new HashMap under fixed
 * keys and posts it with RequestBase, so results and errors reach only the supplied callback. One
 * shared instance is created on first use.
 */
package com.caltelix.binddate.model;

import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.component_base.net.RequestBase;

import com.caltelix.binddate.entity.ContactEntity;
import com.caltelix.binddate.entity.LoginResponse;
import com.caltelix.binddate.entity.RegisterRequest;

import java.util.HashMap;
import java.util.List;

public class LoginModel {

    private static LoginModel sLoginModel;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static LoginModel getInstance(){
        if (sLoginModel == null){
            sLoginModel = new LoginModel();
        }
        return sLoginModel;
    }

    public void login(String phone, String password, BaseCallBack<LoginResponse> callBack){
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        RequestBase.post("/api/login/index", params, callBack);
    }

    public void getCode(String phone, int type_id, BaseCallBack<List<Object>> callback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type_id", type_id);
        RequestBase.post("/api/login/getCode", params, callback);
    }

    public void register(RegisterRequest pRegisterRequest, BaseCallBack<Object> callBack){
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", pRegisterRequest.getPhone());
        params.put("code", pRegisterRequest.getCode());
        // The request object's getPass value goes out under the key "password" and getInvite under
        // "inviter", so renaming either key changes what the server receives.
        params.put("password", pRegisterRequest.getPass());
        params.put("inviter", pRegisterRequest.getInvite());
        RequestBase.post("/api/login/register", params, callBack);
    }

    public void forgot(String phone, String code, String newPass, BaseCallBack<Object> callBack){
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        // The new password is sent under the same "password" key that login uses.
        params.put("password", newPass);
        RequestBase.post("/api/login/resetPassword", params, callBack);
    }

    public void getArtificialTel(int type, BaseCallBack<ContactEntity> back) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        RequestBase.post("/api/index/getArtificialTel", params, back);
    }
}
