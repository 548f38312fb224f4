/*
 * Paged list of past activities built on the shared list activity. initData hands the refresh
 * layout, adapter and list to the base fields, then calls the base initData. Page loads come
 * through loadListData, which forwards to the presenter, and the presenter reports back through
 * getListSuccess. notifyData replaces the rows on refresh and appends them on load-more. It ends
 * load-more once a page returns fewer items than pageSize. Tapping a row opens the detail web page
 * for that row's id.
 */
package com.caltelix.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.mvp.activity.XListActivity;
import bq.lm.com.component_base.widget.SuperDividerItemDecoration;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltelix.home.R;
import com.caltelix.home.R2;
import com.caltelix.home.adapter.ActivityHistorytAdapter;
import com.caltelix.home.entity.ActivityOldEntity;
import com.caltelix.home.presenter.ActivityHistoryPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/ActivityHistoryActivity")
public class ActivityHistoryActivity extends XListActivity<ActivityHistoryPresenter> {
    @BindView(R2.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R2.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R2.id.title_bar)
    CommonTitleBar titleBar;


    ActivityHistorytAdapter partAdapter;
    List<ActivityOldEntity> beanList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_history_activity;
    }

    @Override
    public ActivityHistoryPresenter newP() {
        return new ActivityHistoryPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener((view, action, extra) -> finish());

        // This call must come before the assignments below, because partAdapter stays null until
        // initAdapter creates it.
        initAdapter();

        // These fields are filled before super.initData runs, so the base class finds them set
        // when its setup starts.
        rlRefreshLayout = srlLayout;
        adapter = partAdapter;
        recyclerView = rlvList;
        super.initData(savedInstanceState);
    }

    @Override
    public void loadListData(boolean isRefresh, Object refreshLayout, int page, int pageSize) {
        // notifyData reads this flag later to choose between replacing and appending rows.
        this.isRefresh = isRefresh;
        // Only the page number goes to the presenter; pageSize is not passed.
        getP().getListMore(isRefresh, refreshLayout, page);
    }


    private void initAdapter() {
        beanList = new ArrayList<>();
        partAdapter = new ActivityHistorytAdapter(beanList);
        rlvList.setLayoutManager(new LinearLayoutManager(context));
        // White dividers 5 wide go between rows, with none after the last row.
        rlvList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(context).setDividerColor(Color.WHITE).setDividerWidth(5).setOrientation(LinearLayoutManager.VERTICAL).setIsShowLastDivide(false)));
        rlvList.setAdapter(partAdapter);
        //条目点击
        partAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's data, which holds every loaded page. beanList
                // holds only the latest page.
                ActivityOldEntity dto = (ActivityOldEntity) adapter.getData().get(position);
                withValueActivity("/home/ActivityDetailActivity")
                        .withString("url", "https://www.app-server.example/api/activity/detail?id=" + dto.getId())
                        .navigation();
            }
        });
    }

    /**
     * The presenter calls this with one page of results. The field is overwritten with just that
     * page, and notifyData then merges it into the adapter.
     */
    public void getListSuccess(List<ActivityOldEntity> beanList) {
        this.beanList = beanList;

        initLoadMore();
        notifyData();
    }

    private void notifyData() {
        // A null page changes nothing, not even the load-more state.
        if (null == beanList) return;
        // With a pageSize of 10, a page of 7 ends load-more, while a full page of 10 leaves it
        // open for the next request.
        if (beanList.size() < pageSize) {
            partAdapter.loadMoreEnd(false);
        } else {
            partAdapter.loadMoreComplete();
        }
        // A refresh replaces all rows with this page; a load-more appends this page to the rows
        // already shown.
        if (isRefresh) {
            partAdapter.setNewData(beanList);
        } else {
            partAdapter.addData(beanList);
        }

    }

}
