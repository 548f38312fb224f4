/*
 * Drives FocusListFragment: getListMore pages through HomeModel.focusList and ends a
 * pull-to-refresh on success or error, while follow sends a follow-status change and tells the
 * view when it succeeds. Both check hasV before touching the view, in case it was detached before
 * the response.
 */
package com.caltelix.home.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.network.exception.ApiException;

import com.caltelix.home.entity.FocusListEntity;
import com.caltelix.home.fragment.FocusListFragment;
import com.caltelix.home.model.HomeModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FocusListPresenter extends XPresent<FocusListFragment> {

    public void getListMore(final boolean isRefresh, final Object layout, int page) {
        HomeModel.getInstance().focusList(page,new BaseCallBack<List<FocusListEntity>>() {
            @Override
            public void onSuccess(List<FocusListEntity> focusListE) {
                if(hasV())
                    getV().getListSuccess(focusListE);
                if(isRefresh)
                    ((SmartRefreshLayout)layout).finishRefresh(true);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if(isRefresh)
                    ((SmartRefreshLayout)layout).finishRefresh(true);
            }
        });
    }


    /**
     * status goes to HomeModel.follow unchanged; only onSuccess is overridden, so failures take
     * BaseCallBack's default handling and the view gets no callback.
     */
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
