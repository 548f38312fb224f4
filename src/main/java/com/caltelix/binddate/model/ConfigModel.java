/*
 * Issues two POST requests through RequestBase, a version check and a user-status query, each
 * handing its parsed result to the caller's callback. A single shared instance is created lazily.
 */
package com.caltelix.binddate.model;

import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.component_base.net.RequestBase;
import bq.lm.com.network.callback.SimpleCallBack;

import com.caltelix.binddate.entity.UpdateEntity;
import com.caltelix.binddate.entity.UserStatusEntity;

import java.util.HashMap;

public class ConfigModel {

    private static ConfigModel sConfigModel;

    private String url = "/api/Index/index";

    public static ConfigModel getInstance(){
        // The check is double: the outer test skips locking once the instance exists, and the
        // inner test stops two racing threads from both creating one.
        if (sConfigModel == null) {
            synchronized (ConfigModel.class) {
                if (sConfigModel == null) {
                    sConfigModel = new ConfigModel();
                }
            }
        }
        return sConfigModel;
    }

    public void getUpdate(String version, SimpleCallBack<UpdateEntity> callBack){
        HashMap<String, Object> params = new HashMap<>();
        params.put("app_version", version);
        params.put("platform", "android");
        RequestBase.post("/api/version/checkVersion", params, callBack);
    }

    public void getUserStatus(BaseCallBack<UserStatusEntity> callBack){
        RequestBase.post("/api/user/getUserStatus", new HashMap<>(), callBack);
    }
}
