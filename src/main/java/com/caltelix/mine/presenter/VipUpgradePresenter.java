/*
 * Presenter for VipUpgradeActivity. Its getData requests the upgrade cost through
 * MineModel.countAumont and passes the VipUpgradeEntity to getDataSuccess while hasV() is true; a
 * failed request leaves the view uncalled.
 */
package com.caltelix.mine.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;

import com.caltelix.mine.activity.VipUpgradeActivity;
import com.caltelix.mine.entity.VipUpgradeEntity;
import com.caltelix.mine.model.MineModel;

public class VipUpgradePresenter extends XPresent<VipUpgradeActivity> {

    /**
     * 获取页面数据
     */
    public void getData() {
        MineModel.getInstance().countAumont(new BaseCallBack<VipUpgradeEntity>() {
            @Override
            public void onSuccess(VipUpgradeEntity o) {
                if (hasV()) {
                    getV().getDataSuccess(o);
                }
            }
        });


    }
}
