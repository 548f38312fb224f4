/*
 * Presenter for OpenVipActivity. Its getData loads the renewal options through
 * MineModel.getRenewalList and forwards the list to the view's getDataSuccess while hasV() is
 * true.
 */
package com.caltelix.mine.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;

import com.caltelix.mine.activity.OpenVipActivity;
import com.caltelix.mine.entity.OpenVipEntity;
import com.caltelix.mine.model.MineModel;

import java.util.List;

public class OpenVipPresenter extends XPresent<OpenVipActivity> {

    public void valiation(String text1, String text2) {
    }

    /**
     * 获取页面数据
     */
    public void getData() {
        MineModel.getInstance().getRenewalList(new BaseCallBack<List<OpenVipEntity>>() {
            @Override
            public void onSuccess(List<OpenVipEntity> o) {
                if (hasV()) {
                    getV().getDataSuccess(o);
                }
            }
        });


    }


}
