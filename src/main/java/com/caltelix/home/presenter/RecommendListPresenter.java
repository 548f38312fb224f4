/*
 * Serves RecommendListFragment with pages of recommendations from HomeModel.pushList and with
 * follow actions through HomeModel.follow. List results go to the view first, then any
 * pull-to-refresh is finished; on error only the refresh is finished, after the base handling.
 */
package com.caltelix.home.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.network.exception.ApiException;

import com.caltelix.home.entity.RecommendListEntity;
import com.caltelix.home.fragment.RecommendListFragment;
import com.caltelix.home.model.HomeModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class RecommendListPresenter extends XPresent<RecommendListFragment> {

    /**
     * When isRefresh is true, layout is cast to SmartRefreshLayout, so callers must pass one then;
     * for a load-more it is never touched.
     */
    public void getListMore(final boolean isRefresh, final Object layout, int page) {
        HomeModel.getInstance().pushList(page,new BaseCallBack<List<RecommendListEntity>>() {
            @Override
            public void onSuccess(List<RecommendListEntity> recommendListEs) {
                if(hasV())
                    getV().getListSuccess(recommendListEs);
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
     * The follow result object is ignored; only the fact of success reaches the view.
     */
    public void follow(String userId,int status){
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
