/*
 * Presenter for MyInviteActivity. Its getListMore requests the invite list from MineModel and
 * passes it to getListSuccess when hasV() is true.
 */
package com.caltelix.mine.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.network.exception.ApiException;

import com.caltelix.mine.activity.MyInviteActivity;
import com.caltelix.mine.entity.MyInviteEntity;
import com.caltelix.mine.model.MineModel;

import java.util.List;

public class MyInvitePresenter extends XPresent<MyInviteActivity> {

    public void getListMore(boolean isRefresh, Object layout, int page, int pageSize) {
        MineModel.getInstance().inviteList(new BaseCallBack<List<MyInviteEntity>>() {
            // onError only defers to the base handling, so the view is not called when the request
            // fails.
            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
            }

            @Override
            public void onSuccess(List<MyInviteEntity> o) {
                if (hasV()) {
                    getV().getListSuccess(o);
                }
            }

        });


    }
}
