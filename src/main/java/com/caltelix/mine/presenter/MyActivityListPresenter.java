/*
 * Presenter for MyActivityListActivity. It loads one page of activities through MineModel and
 * passes the list to getListSuccess. When the load is a pull-to-refresh, the refresh indicator in
 * the given layout is closed on both success and error, so it is closed whichever way the request
 * ends.
 */
package com.caltelix.mine.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.network.exception.ApiException;

import com.caltelix.mine.activity.MyActivityListActivity;
import com.caltelix.mine.entity.MyActivityListEntity;
import com.caltelix.mine.model.MineModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyActivityListPresenter extends XPresent<MyActivityListActivity> {

    /**
     * layout must be a SmartRefreshLayout whenever isRefresh is true, because both callbacks cast
     * it. When isRefresh is false it is never touched and may be null.
     */
    public void getListMore(final boolean isRefresh, final Object layout, int page, int pageSize) {
        MineModel.getInstance().getUserActivityList(page, new BaseCallBack<List<MyActivityListEntity>>() {
            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                if (isRefresh) {
                    ((SmartRefreshLayout) layout).finishRefresh(true);//刷新结束
                }
            }

            @Override
            public void onSuccess(List<MyActivityListEntity> o) {
                if (hasV()) {
                    getV().getListSuccess(o);
                }
                // On success the list reaches the view before the indicator is closed.
                if (isRefresh) {
                    ((SmartRefreshLayout) layout).finishRefresh(true);//刷新结束
                }
            }
        });


    }
}
