/*
 * Presenter for UnionListActivity. It loads the franchisee list through MineModel and passes it to
 * getListSuccess. When the call is a refresh, the pull-to-refresh indicator is closed on success
 * or error.
 */
package com.caltelix.mine.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.network.exception.ApiException;

import com.caltelix.mine.activity.UnionListActivity;
import com.caltelix.mine.entity.UnionListEntity;
import com.caltelix.mine.model.MineModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class UnionListPresenter extends XPresent<UnionListActivity> {
    /**
     * layout must be a SmartRefreshLayout whenever isRefresh is true, because both callbacks cast
     * it. On success the view gets the list before the indicator is closed.
     */
    public void getListMore(final boolean isRefresh, final Object layout, int page, int pageSize) {
        MineModel.getInstance().franchisee(new BaseCallBack<List<UnionListEntity>>() {
            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                if (isRefresh) {
                    ((SmartRefreshLayout) layout).finishRefresh(true);//刷新结束
                }
            }

            @Override
            public void onSuccess(List<UnionListEntity> o) {
                if (hasV()) {
                    getV().getListSuccess(o);
                }
                if (isRefresh) {
                    ((SmartRefreshLayout) layout).finishRefresh(true);//刷新结束
                }
            }
        });


    }
}
