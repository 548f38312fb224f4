/*
 * Hands its bound views to the XListActivity base fields, then lets the base drive paging through
 * loadListData, which forwards each page request to the presenter. getListSuccess receives each
 * page and either replaces or appends the rows. It then tells the adapter whether more pages
 * remain.
 */
package com.caltelix.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.mvp.activity.XListActivity;

import butterknife.BindView;

import com.caltelix.mine.R;
import com.caltelix.mine.R2;
import com.caltelix.mine.adapter.MyActivityListAdapter;
import com.caltelix.mine.entity.MyActivityListEntity;
import com.caltelix.mine.presenter.MyActivityListPresenter;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * My activities: the activities the user signed up for, page by page, with pull to refresh.
 */
public class MyActivityListActivity extends XListActivity<MyActivityListPresenter> {
    @BindView(R2.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R2.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R2.id.title_bar)
    CommonTitleBar titleBar;

    private MyActivityListAdapter partAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_list_activity;
    }

    @Override
    public MyActivityListPresenter newP() {
        return new MyActivityListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener((v, action, extra) -> finish());
        partAdapter = new MyActivityListAdapter(new ArrayList<>());
        rlvList.setLayoutManager(new LinearLayoutManager(context));
        rlvList.setAdapter(partAdapter);
        // The three base fields are assigned before super.initData, so they are already set when
        // it runs.
        rlRefreshLayout = srlLayout;
        adapter = partAdapter;
        recyclerView = rlvList;
        super.initData(savedInstanceState);
    }

    @Override
    public void loadListData(boolean isRefresh, Object layout, int page, int pageSize) {
        // The flag is stored so that getListSuccess, called later, knows whether to replace or
        // append.
        this.isRefresh = isRefresh;
        getP().getListMore(isRefresh, layout, page, pageSize);
    }

    public void getListSuccess(List<MyActivityListEntity> list) {
        // A null page changes nothing here, not even the load-more state.
        if (list == null) {
            return;
        }
        initLoadMore();
        if (isRefresh) {
            partAdapter.setNewData(list);
        } else {
            partAdapter.addData(list);
        }
        // after the data: setNewData re-arms loading more
        if (list.size() < pageSize) {
            // A short page marks the end: with pageSize 10, a page of 7 rows ends loading. A full
            // page of 10 allows another request, which may come back empty.
            partAdapter.loadMoreEnd(false);
        } else {
            partAdapter.loadMoreComplete();
        }
    }
}
