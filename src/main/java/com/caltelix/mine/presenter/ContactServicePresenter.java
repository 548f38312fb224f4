/*
 * Presenter for ContactServiceActivity. Its getData asks MineModel for the artificial-tel record
 * with type 2 and, on success, passes the ContactServiceEntity to the view's getDataSuccess, but
 * only while hasV() is true.
 */
package com.caltelix.mine.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;

import com.caltelix.mine.activity.ContactServiceActivity;
import com.caltelix.mine.entity.ContactServiceEntity;
import com.caltelix.mine.model.MineModel;

public class ContactServicePresenter extends XPresent<ContactServiceActivity> {
    /**
     * 获取数据
     */
    public void getData() {
        MineModel.getInstance().getArtificialTel(2, new BaseCallBack<ContactServiceEntity>() {
            @Override
            public void onSuccess(ContactServiceEntity o) {
                if (hasV()) {
                    getV().getDataSuccess(o);
                }
            }
        });


    }
}
