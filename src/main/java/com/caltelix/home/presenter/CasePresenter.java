/*
 * Requests a page of cases from HomeModel.cases and passes the list to CaseFragment. A
 * pull-to-refresh is finished after the view is updated on success, or after the base error
 * handling on failure.
 */
package com.caltelix.home.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.network.exception.ApiException;

import com.caltelix.home.entity.CaseEntity;
import com.caltelix.home.fragment.CaseFragment;
import com.caltelix.home.model.HomeModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CasePresenter extends XPresent<CaseFragment> {

    public void getListMore(final boolean isRefresh, String id, final Object layout, int page, int pageSize) {
        HomeModel.getInstance().cases(page, new BaseCallBack<List<CaseEntity>>() {
            @Override
            public void onSuccess(List<CaseEntity> caseEntities) {
                if(hasV()){
                    getV().getListSuccess(caseEntities);
                }
                if(isRefresh)
                    ((SmartRefreshLayout)layout).finishRefresh(true);
            }

            @Override
            public void onError(ApiException e) {
                // BaseCallBack's own error handling runs before the refresh is stopped; the view
                // receives no call on error.
                super.onError(e);
                if(isRefresh)
                    ((SmartRefreshLayout)layout).finishRefresh(true);
            }
        });


    }
}
