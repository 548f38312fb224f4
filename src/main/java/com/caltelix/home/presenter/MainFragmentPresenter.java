/*
 * Fetches the two data sets MainFragment shows: getData loads the home content via HomeModel.home
 * and getImmediate loads the immediate entity via HomeModel.immediate. The requests share no
 * state, and each forwards its result only while a view is attached.
 */
package com.caltelix.home.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;

import com.caltelix.home.entity.MainEntity;
import com.caltelix.home.entity.MainImmediateEntity;
import com.caltelix.home.fragment.MainFragment;
import com.caltelix.home.model.HomeModel;

public class MainFragmentPresenter extends XPresent<MainFragment> {
    public void getData(){
        HomeModel.getInstance().home(new BaseCallBack<MainEntity>() {
            @Override
            public void onSuccess(MainEntity mainEntity) {
                if(hasV())
                    getV().getDataSuccess(mainEntity);
            }
        });
    }

    /**
     * Only success is handled; errors fall to BaseCallBack's default handling.
     */
    public void getImmediate(){
        HomeModel.getInstance().immediate(new BaseCallBack<MainImmediateEntity>() {
            @Override
            public void onSuccess(MainImmediateEntity immediateEntity) {
                if(hasV())
                    getV().getImmediateSucess(immediateEntity);
            }
        });
    }
}
