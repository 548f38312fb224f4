/*
 * Presenter for VipUpgradeItemFragment. Its getData creates a VipUpgradeItemEntity and sets its
 * money text to a fixed string, without sending a request.
 */
package com.caltelix.mine.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;

import com.caltelix.mine.entity.VipUpgradeItemEntity;
import com.caltelix.mine.ui.VipUpgradeItemFragment;

public class VipUpgradeItemPresenter extends XPresent<VipUpgradeItemFragment> {


    /**
     * @param id
     */
    public void getData(String id) {
        VipUpgradeItemEntity entity = new VipUpgradeItemEntity();
        entity.setMoney("您可升级26天，需要99元");
    }

}
