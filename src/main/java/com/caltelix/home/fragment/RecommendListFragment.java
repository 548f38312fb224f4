/*
 * Shows a paged list of RecommendListEntity rows on the lazy list base class, with a follow toggle
 * on each row. initData builds the adapter and hands the views to the base class. loadListData
 * forwards requests to RecommendListPresenter, which answers through getListSuccess, and
 * notifyData replaces or appends rows by isRefresh. Tapping a row opens the member detail route
 * with its id, and tapping a child view sends the opposite follow state. followSuccess and every
 * lazy resume reload page one through updateList.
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
import com.caltelix.home.adapter.RecommendListAdapter;
import com.caltelix.home.entity.RecommendListEntity;
import com.caltelix.home.presenter.RecommendListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendListFragment extends XLazyListFragment<RecommendListPresenter> {

    @BindView(R2.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R2.id.srl_layout)
    SmartRefreshLayout srlLayout;
    private String id = "";
    private List<RecommendListEntity> beanList;
    private RecommendListAdapter partAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.recommend_list_fragment;
    }

    @Override
    public RecommendListPresenter newP() {
        return new RecommendListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initAdapter();

        // Set before super.initData so they are in place when it runs; initAdapter comes first so
        // partAdapter exists.
        rlRefreshLayout = srlLayout;
        adapter = partAdapter;
        recyclerView = rlvList;
        super.initData(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void loadListData(boolean isRefresh, Object refreshLayout, int pageIndex, int pageSize) {
        this.isRefresh = isRefresh;
        // refreshLayout must be a RefreshLayout. A refresh is forwarded only while its state
        // reports isOpening, so a refresh asked for in any other state is dropped; load-more
        // always goes through.
        if (((RefreshLayout) refreshLayout).getState().isOpening || !isRefresh) {
            getP().getListMore(isRefresh, refreshLayout, pageIndex);
        }
    }

    private void initAdapter() {
        beanList = new ArrayList<>();
        partAdapter = new RecommendListAdapter(beanList);
        rlvList.setLayoutManager(new LinearLayoutManager(context));
        // Each row, the last one included, gets a divider of width 5.
        rlvList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(context)
                .setDividerColor(0xfffafaf8)
                .setDividerWidth(5)
                .setOrientation(LinearLayoutManager.VERTICAL)
                .setIsShowLastDivide(true)));
        rlvList.setAdapter(partAdapter);
        partAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Read from the adapter's current data so the position matches the row shown.
                RecommendListEntity item = (RecommendListEntity) adapter.getData().get(position);
                withValueActivity("/home/MemberDetailActivity")
                        .withString("id", item.getId())
                        .navigation();
            }
        });

        partAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendListEntity item = (RecommendListEntity) adapter.getData().get(position);
                // Sends the opposite of the row's current follow flag: is_follow 0 sends 1, and
                // any other value sends 0.
                getP().follow(item.getId(), item.getIs_follow() == 0 ? 1 : 0);
            }
        });
    }

    public void getListSuccess(List<RecommendListEntity> data) {
        this.beanList = data;
        initLoadMore();
        notifyData();
    }

    private void notifyData() {
        if (beanList == null) {
            return;
        }

        // A short page ends load-more: with a pageSize of 10, 6 rows end it and 10 rows keep it
        // open.
        if (beanList.size() < pageSize) {
            partAdapter.loadMoreEnd(false);
        } else {
            partAdapter.loadMoreComplete();
        }

        // A refresh swaps in the new page; a load-more appends it.
        if (isRefresh) {
            partAdapter.setNewData(beanList);
        } else {
            partAdapter.addData(beanList);
        }
    }

    public void followSuccess() {
        // Shows a short success toast, then reloads page one so the changed follow flag is fetched
        // again.
        getvDelegate().toastShort("成功");
        updateList();
    }

    @Override
    protected void onResumeLazy() {
        // Each lazy resume reloads page one, so the list is fetched again whenever the fragment
        // comes back.
        super.onResumeLazy();
        updateList();
    }

    public void updateList() {
        // Calls the presenter directly with srlLayout and page 1, so the isOpening check in
        // loadListData does not apply here.
        isRefresh = true;
        page = 1;

        getP().getListMore(isRefresh, srlLayout, page);
    }
}
