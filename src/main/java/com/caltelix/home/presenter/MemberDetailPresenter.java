/*
 * Backs MemberDetailActivity: getData loads a user's profile by id through HomeModel.getUserInfo,
 * and follow changes the follow status for a user. Each success is forwarded to the view only
 * while it is attached; neither method overrides onError, so the view gets no callback on failure.
 */
package com.caltelix.home.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;

import com.caltelix.home.activity.MemberDetailActivity;
import com.caltelix.home.entity.MemberDetailEntity;
import com.caltelix.home.model.HomeModel;

public class MemberDetailPresenter extends XPresent<MemberDetailActivity> {

    public void getData(String uerId){
        HomeModel.getInstance().getUserInfo(uerId, new BaseCallBack<MemberDetailEntity>() {
            @Override
            public void onSuccess(MemberDetailEntity memberDetailEntity) {
                if(hasV())
                    getV().getDataSuccess(memberDetailEntity);
            }
        });

    }

    public void follow(String userId, int status){
        HomeModel.getInstance().follow(userId,status,new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object s) {
                if(hasV()){
                    getV().followSuccess();
                }
            }
        });

    }

}
