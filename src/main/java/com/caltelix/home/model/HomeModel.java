/*
 * Builds the request parameters for the home module's server endpoints and posts them through
 * RequestBase, with the parsed result going to the caller's BaseCallBack. Each method creates a
 * fresh parameter map, so no request state is shared between calls. Some methods add the access
 * token and coordinates from BaseApplication's model themselves; search instead takes its
 * coordinates from the caller. One shared instance is reached through getInstance.
 */
package com.caltelix.home.model;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.component_base.net.RequestBase;

import com.caltelix.home.entity.ActivityAllEntity;
import com.caltelix.home.entity.ActivityOldEntity;
import com.caltelix.home.entity.CaseEntity;
import com.caltelix.home.entity.FocusListEntity;
import com.caltelix.home.entity.LinkEntity;
import com.caltelix.home.entity.MainEntity;
import com.caltelix.home.entity.MainImmediateEntity;
import com.caltelix.home.entity.MemberDetailEntity;
import com.caltelix.home.entity.RecommendListEntity;
import com.caltelix.home.entity.SearchEntity;

import java.util.HashMap;
import java.util.List;

public class HomeModel {
    private static HomeModel sHomeModel;

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that both passed the first check from each creating an instance.
     */
    public static HomeModel getInstance() {
        if (sHomeModel == null) {
            synchronized (HomeModel.class) {
                if (sHomeModel == null)
                    sHomeModel = new HomeModel();
            }
        }
        return sHomeModel;
    }

    public void home(BaseCallBack<MainEntity> callBack) {
        final HashMap<String, Object> paramsMap = new HashMap<>();
        // An empty map is posted, so this request carries no parameters beyond what RequestBase
        // adds itself.
        RequestBase.post("/api/index/index", paramsMap, callBack);
    }

    public void immediate(BaseCallBack<MainImmediateEntity> callBack) {
        final HashMap<String, Object> paramsMap = new HashMap<>();
        RequestBase.post("/api/index/immediate", paramsMap, callBack);
    }

    public void pushList(int page,BaseCallBack<List<RecommendListEntity>> callBack) {
        final HashMap<String, Object> paramsMap = new HashMap<>();
        // The current location and token are read from the application model at call time, not
        // passed in by the caller.
        paramsMap.put("lon", BaseApplication.getModel().getLng());
        paramsMap.put("lat", BaseApplication.getModel().getLat());
        paramsMap.put("token", BaseApplication.getModel().getAccess_token());
        paramsMap.put("page", page);
        RequestBase.post("/api/user/pushList", paramsMap, callBack);
    }

    public void link(BaseCallBack<List<LinkEntity>> callBack) {
        final HashMap<String, Object> paramsMap = new HashMap<>();
        RequestBase.post("/api/link/index", paramsMap, callBack);
    }

    public void cases(int page,BaseCallBack<List<CaseEntity>> callBack) {
        final HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        RequestBase.post("/api/cases/index", paramsMap, callBack);
    }

    public void getUserInfo(String userId, BaseCallBack<MemberDetailEntity> callBack) {
        final HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("user_id", userId);
        RequestBase.post("/api/user/getUserInfo", paramsMap, callBack);
    }

    /**
     * Every filter is put into the map even when it is an empty string, so an unset filter is sent
     * as "" rather than left out. Location comes from the caller, not from the application model.
     */
    public void search(String lon, String lat, String distance, String sex, String age1, String age2,String province_id,String city_id,String area_id, int page, BaseCallBack<List<SearchEntity>> callBack) {
        final HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("lon", lon);
        paramsMap.put("lat", lat);
        paramsMap.put("token", BaseApplication.getModel().getAccess_token());
        paramsMap.put("distance", distance);
        paramsMap.put("sex", sex);
        paramsMap.put("age1", age1);
        paramsMap.put("age2", age2);
        paramsMap.put("province_id", province_id);
        paramsMap.put("city_id", city_id);
        paramsMap.put("area_id", area_id);
        paramsMap.put("page", page);
        RequestBase.post("/api/user/index", paramsMap, callBack);
    }

    public void getActivityList(int page, BaseCallBack<ActivityAllEntity> callBack) {
        final HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        RequestBase.post("/api/activity/getActivityList", paramsMap, callBack);
    }

    public void activityReview(int page, BaseCallBack<List<ActivityOldEntity>> callBack) {
        final HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        RequestBase.post("/api/activity/activityReview", paramsMap, callBack);
    }

    public void focusList(int page, BaseCallBack<List<FocusListEntity>> callBack){
        final HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        RequestBase.post("/api/follow/index", paramsMap, callBack);
    }

    /**
     * type is sent as given: SearchFragment passes 1 for a member whose is_follow is 0, and 0
     * otherwise.
     */
    public void follow(String userId, int type, BaseCallBack<Object> callBack){
        final HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("friend_id", userId);
        paramsMap.put("type",type);
        RequestBase.post("/api/user/follow", paramsMap, callBack);
    }
}
