/*
 * Shows a paged list of LinkEntity rows for an id taken from the fragment arguments, built on the
 * lazy list base class. initData reads the id, builds the adapter and hands the views to the base
 * class. loadListData passes the id, page index and page size to LinkPresenter, which answers
 * through getListSuccess; notifyData then replaces or appends rows according to isRefresh. A tap
 * on a child view shows its position as a short toast.
 */
package com.caltelix.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.mvp.fragment.XLazyListFragment;
import bq.lm.com.component_base.widget.SuperDividerItemDecoration;

import butterknife.BindView;

import com.caltelix.home.R;
import com.caltelix.home.R2;
import com.caltelix.home.adapter.LinkAdapter;
import com.caltelix.home.entity.LinkEntity;
import com.caltelix.home.presenter.LinkPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LinkFragment extends XLazyListFragment<LinkPresenter> {

    @BindView(R2.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R2.id.srl_layout)
    SmartRefreshLayout srlLayout;
    /**
     * Starts empty and keeps that value when there are no arguments; Bundle.getString returns null
     * when the key is absent.
     */
    private String id = "";
    private LinkAdapter partAdapter;
    private List<LinkEntity> beanList;

    @Override
    public int getLayoutId() {
        return R.layout.link_fragment;
    }

    @Override
    public LinkPresenter newP() {
        return new LinkPresenter();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Runs after super.initImmersionBar, so these status bar settings are applied last.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle =  getArguments();
        // Arguments are optional; without them every request goes out with the empty id.
        if (bundle != null){
            id = bundle.getString("id");
        }

        initAdapter();

        // Set before super.initData so they are in place when it runs; initAdapter has to come
        // first for partAdapter to exist.
        rlRefreshLayout = srlLayout;
        adapter = partAdapter;
        recyclerView = rlvList;
        super.initData(savedInstanceState);
    }

    @Override
    public void loadListData(boolean isRefresh, Object refreshLayout, int pageIndex, int pageSize) {
        this.isRefresh = isRefresh;
        // Unlike the other list fragments here, the page size is forwarded to the presenter along
        // with the id.
        getP().getListMore(isRefresh, id, refreshLayout,pageIndex, pageSize);
    }

    private void initAdapter() {
        beanList = new ArrayList<>();
        partAdapter = new LinkAdapter(beanList);
        rlvList.setLayoutManager(new LinearLayoutManager(context));
        // Each row, the last one included, gets a divider of width 10 in the given color.
        rlvList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(context)
                .setDividerColor(0xffffffff)
                .setDividerWidth(10)
                .setOrientation(LinearLayoutManager.VERTICAL)
                .setIsShowLastDivide(true)));
        rlvList.setAdapter(partAdapter);
        partAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        partAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                getvDelegate().toastShort(""+position);
            }
        });
    }

    public void getListSuccess(List<LinkEntity> data) {
        this.beanList = data;
        initLoadMore();
        notifyData();
    }

    private void notifyData() {
        if (beanList == null) {
            return;
        }

        // A page shorter than pageSize ends load-more; with a pageSize of 10, 4 rows end it and 10
        // rows leave it open.
        if (beanList.size() < pageSize) {
            partAdapter.loadMoreEnd(false);
        } else {
            partAdapter.loadMoreComplete();
        }

        // A refresh replaces every row, otherwise the page is appended; no empty view is set here.
        if (isRefresh) {
            partAdapter.setNewData(beanList);
        } else {
            partAdapter.addData(beanList);
        }
    }
}
