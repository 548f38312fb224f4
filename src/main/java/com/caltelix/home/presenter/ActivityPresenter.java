/*
 * Fetches one page of the activity list through HomeModel.getActivityList and gives the whole
 * ActivityAllEntity to the ActivtyFragment view, ending a pull-to-refresh on either outcome.
 */
package com.caltelix.home.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.network.exception.ApiException;

import com.caltelix.home.entity.ActivityAllEntity;
import com.caltelix.home.fragment.ActivtyFragment;
import com.caltelix.home.model.HomeModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityPresenter extends XPresent<ActivtyFragment> {

    /**
     * layout is cast only when isRefresh is true, so it must be a SmartRefreshLayout then; on a
     * load-more call it is never touched and may be null.
     */
    public void getListMore(final boolean isRefresh, final Object layout, int page) {
        HomeModel.getInstance().getActivityList(page,new BaseCallBack<ActivityAllEntity>() {
            @Override
            public void onSuccess(ActivityAllEntity activityAllE) {
                if(isRefresh)
                    ((SmartRefreshLayout) layout).finishRefresh(true);

                if(hasV())
                    getV().getListSuccess(activityAllE);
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
