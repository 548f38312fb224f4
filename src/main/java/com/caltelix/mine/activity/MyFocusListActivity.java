/*
 * Shows a paged, pull-to-refresh list of followed entries on top of the XListActivity paging base.
 * initData builds the adapter and hands the refresh layout, adapter and list view to the base
 * class before calling its initData. loadListData forwards each page request to the presenter.
 * getListSuccess receives the page and either replaces or appends the adapter's data, and
 * isRefresh, set on each request, decides which of the two happens.
 */
package com.caltelix.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.mvp.activity.XListActivity;
import bq.lm.com.component_base.widget.SuperDividerItemDecoration;

import butterknife.BindView;

import com.caltelix.mine.R;
import com.caltelix.mine.R2;
import com.caltelix.mine.adapter.MyFocusListAdapter;
import com.caltelix.mine.entity.MyFocusListEntity;
import com.caltelix.mine.presenter.MyFocusListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description   :关注列表
 */
public class MyFocusListActivity extends XListActivity<MyFocusListPresenter> {


    @BindView(R2.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R2.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R2.id.title_bar)
    CommonTitleBar titleBar;
    private List<MyFocusListEntity> beanList;
    private MyFocusListAdapter partAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.my_focus_list_activity;
    }

    @Override
    public MyFocusListPresenter newP() {
        return new MyFocusListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBar.setListener((v, action, extra) -> finish());
        initAdapter();

        // These base-class fields are assigned before super.initData, so that call works with this
        // screen's views and adapter.
        rlRefreshLayout = srlLayout;
        adapter = partAdapter;
        recyclerView = rlvList;
        super.initData(savedInstanceState);
    }

    @Override
    public void loadListData(boolean isRefresh, Object refreshLayout, int pageNo, int pageSize) {
        // Kept so that notifyData, run when the page arrives, knows whether to replace or append.
        this.isRefresh = isRefresh;
        getP().getListMore(isRefresh, refreshLayout, pageNo, pageSize);
    }

    private void initAdapter() {
        beanList = new ArrayList<>();
        partAdapter = new MyFocusListAdapter(beanList);
        rlvList.setLayoutManager(new LinearLayoutManager(context));
        rlvList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(context)
                .setDividerColor(Color.WHITE).setDividerWidth(5).setOrientation(LinearLayoutManager.VERTICAL)
                .setIsShowLastDivide(false)));
        rlvList.setAdapter(partAdapter);
        partAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        partAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


    }

    public void getListSuccess(List<MyFocusListEntity> beanList) {
        // Only the latest page is kept in this field; the full list lives in the adapter.
        this.beanList = beanList;
        initLoadMore();
        notifyData();
    }

    private void notifyData() {
        if (beanList == null) return;
        // A page shorter than pageSize is taken as the last one. With a page size of 10, a page of
        // 7 items ends loading more, while exactly 10 items leave it open for another request.
        if (beanList.size() < pageSize) {
            // false keeps the library's end-of-list footer visible.
            partAdapter.loadMoreEnd(false);
        } else {
            partAdapter.loadMoreComplete();
        }
        if (isRefresh) {
            partAdapter.setNewData(this.beanList);
        } else
            partAdapter.addData(this.beanList);
    }
}
