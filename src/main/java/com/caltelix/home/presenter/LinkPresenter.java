/*
 * Loads the link list for LinkFragment through HomeModel.link and hands the result to the view
 * before ending a pull-to-refresh. The refresh layout is also finished on error, so it does not
 * remain in its refreshing state.
 */
package com.caltelix.home.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.network.exception.ApiException;

import com.caltelix.home.entity.LinkEntity;
import com.caltelix.home.fragment.LinkFragment;
import com.caltelix.home.model.HomeModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LinkPresenter extends XPresent<LinkFragment> {

    /**
     * HomeModel.link receives only the callback, so page, id and pageSize do not shape this
     * request; layout must be a SmartRefreshLayout whenever isRefresh is true, because it is cast
     * only in that case.
     */
    public void getListMore(final boolean isRefresh, String id, final Object layout, int page, int pageSize) {
        HomeModel.getInstance().link( new BaseCallBack<List<LinkEntity>>() {
            @Override
            public void onSuccess(List<LinkEntity> linkEntities) {
                if(hasV()){
                    getV().getListSuccess(linkEntities);
                }
                if(isRefresh)
                    ((SmartRefreshLayout)layout).finishRefresh(true);
            }

            // super.onError keeps BaseCallBack's own error reporting ahead of stopping the
            // refresh.
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if(isRefresh)
                    ((SmartRefreshLayout)layout).finishRefresh(true);
            }
        });

        List<LinkEntity> linkEntities = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            LinkEntity linkEntity = new LinkEntity();
            linkEntity.setTitle("婚纱摄影");
            LinkEntity.DetailBean detailBean = new LinkEntity.DetailBean();
            detailBean.setTitle("巴黎春天婚纱");
            List<LinkEntity.DetailBean> detailBeans = new ArrayList<>();
            detailBeans.add(detailBean);
            detailBeans.add(detailBean);
            detailBeans.add(detailBean);
            detailBeans.add(detailBean);
            linkEntity.setDetail(detailBeans);

            linkEntities.add(linkEntity);
        }

    }
}
