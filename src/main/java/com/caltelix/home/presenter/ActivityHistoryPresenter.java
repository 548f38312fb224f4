/*
 * Loads one page of past activities from HomeModel.activityReview and hands the list to the
 * ActivityHistoryActivity view. On a pull-to-refresh, the refresh layout is finished on both
 * success and error, so it never stays in its refreshing state.
 */
package com.caltelix.home.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.network.exception.ApiException;

import com.caltelix.home.activity.ActivityHistoryActivity;
import com.caltelix.home.entity.ActivityOldEntity;
import com.caltelix.home.model.HomeModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ActivityHistoryPresenter extends XPresent<ActivityHistoryActivity> {

    /**
     * layout is typed Object and cast only when isRefresh is true, so it must be a
     * SmartRefreshLayout in that case.
     */
    public void getListMore(final boolean isRefresh, final Object layout, int page) {
        HomeModel.getInstance().activityReview(page, new BaseCallBack<List<ActivityOldEntity>>() {
            @Override
            public void onSuccess(List<ActivityOldEntity> activityOldEntities) {
                if(isRefresh)
                    ((SmartRefreshLayout)layout).finishRefresh(true);

                // hasV skips the update if the view has been detached before the response arrived.
                if(hasV())
                    getV().getListSuccess(activityOldEntities);

            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if(isRefresh)
                    ((SmartRefreshLayout)layout).finishRefresh(true);

            }
        });
    }

}
