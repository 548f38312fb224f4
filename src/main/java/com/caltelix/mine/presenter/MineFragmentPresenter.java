/*
 * Presenter for MineFragment2 that relays two MineModel requests. getMineData loads the user
 * record and hands it to getMineDataSuccess. sign posts a sign-in and then calls signSuccess with
 * no payload. Each view call happens only when hasV() is true, and a failed request reaches
 * neither view method, since only onSuccess is overridden.
 */
package com.caltelix.mine.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;

import com.caltelix.mine.entity.MineFragmentEntity;
import com.caltelix.mine.model.MineModel;
import com.caltelix.mine.ui.MineFragment2;

public class MineFragmentPresenter extends XPresent<MineFragment2> {



    /**
     * 获取我的信息
     */
    public void getMineData() {
        MineModel.getInstance().mineFragment(new BaseCallBack<MineFragmentEntity>() {
            @Override
            public void onSuccess(MineFragmentEntity o) {
                if (hasV()) {
                    getV().getMineDataSuccess(o);
                }

            }
        }); //我的页面
    }

    /**
     * 签到
     */
    public void sign() {
        MineModel.getInstance().sign(new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().signSuccess();
                }
            }
        });
    }

    public void changeAvatar(String path) {


    }


}
