/*
 * Runs the filtered people search for SearchActivity and lets it follow results. getListMore
 * passes every filter straight to HomeModel.search with the page, then hands the list to the view
 * and finishes any pull-to-refresh; follow reports success through followSuccess.
 */
package com.caltelix.home.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.network.exception.ApiException;

import com.caltelix.home.activity.SearchActivity;
import com.caltelix.home.entity.SearchEntity;
import com.caltelix.home.model.HomeModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SearchPresenter extends XPresent<SearchActivity> {

    /**
     * Filter values are strings forwarded without checks or conversion, in parameter order; layout
     * must be a SmartRefreshLayout when isRefresh is true.
     */
    public void getListMore(final boolean isRefresh, final Object layout,
                            String lon, String lat, String distance,
                            String sex, String age1, String age2, String province_id, String city_id, String area_id, int page) {
        HomeModel.getInstance().search(lon, lat, distance, sex, age1, age2, province_id, city_id, area_id, page, new BaseCallBack<List<SearchEntity>>() {
            @Override
            public void onSuccess(List<SearchEntity> searchEntities) {
                if(hasV()){
                    getV().getListSuccess(searchEntities);
                }
                if(isRefresh)
                    ((SmartRefreshLayout)layout).finishRefresh(true);
            }

            @Override
            public void onError(ApiException e) {
                // The view is not told of the failure here; only the refresh state is reset.
                super.onError(e);
                if(isRefresh)
                    ((SmartRefreshLayout)layout).finishRefresh(true);
            }
        });

    }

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
