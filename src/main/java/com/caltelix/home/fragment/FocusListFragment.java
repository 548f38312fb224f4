/*
 * Shows a paged, refreshable list of FocusListEntity rows on top of the lazy list base class.
 * initData builds the adapter and hands the RecyclerView, refresh layout and adapter to the base
 * class. loadListData forwards page requests to FocusListPresenter, which answers through
 * getListSuccess; notifyData then replaces or appends rows according to the shared isRefresh flag.
 * Tapping a row opens the member detail route with its follow_user_id, and tapping a child view
 * sends that id with 2 to the presenter. followSuccess reloads page one, and it also runs when the
 * fragment becomes visible again and when the empty view is tapped.
 */
package com.caltelix.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.mvp.fragment.XLazyListFragment;
import bq.lm.com.component_base.widget.SuperDividerItemDecoration;

import butterknife.BindView;

import com.caltelix.home.R;
import com.caltelix.home.R2;
import com.caltelix.home.adapter.FocusListAdapter;
import com.caltelix.home.entity.FocusListEntity;
import com.caltelix.home.presenter.FocusListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FocusListFragment extends XLazyListFragment<FocusListPresenter> {
    @BindView(R2.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R2.id.srl_layout)
    SmartRefreshLayout srlLayout;

    /**
     * Built once in initAdapter over an empty list; each later page reaches it through notifyData.
     */
    private FocusListAdapter partAdapter;
    private String id = "";
    /**
     * Holds only the most recent page from the presenter, not every row on screen.
     */
    private List<FocusListEntity> beanList;

    @Override
    public int getLayoutId() {
        return R.layout.focus_list_fragment;
    }

    @Override
    public FocusListPresenter newP() {
        return new FocusListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initAdapter();

        // These base-class fields are set before super.initData runs, so they are already in place
        // when it does; initAdapter must come first or partAdapter would still be null here.
        rlRefreshLayout = srlLayout;
        adapter = partAdapter;
        recyclerView = rlvList;
        super.initData(savedInstanceState);
        mImmersionBar.statusBarColor(bq.lm.com.component_base.R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void loadListData(boolean isRefresh, Object refreshLayout, int pageIndex, int pageSize) {
        // Stored so notifyData, which runs when the presenter answers, knows whether to replace or
        // append; pageSize is not passed on, so the presenter gets only the page index.
        this.isRefresh = isRefresh;
        getP().getListMore(isRefresh, refreshLayout, pageIndex);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads page one; hiding does nothing.
        if (!hidden) {
            followSuccess();
        }
    }

    private void initAdapter() {
        beanList = new ArrayList<>();
        partAdapter = new FocusListAdapter(beanList);
        rlvList.setLayoutManager(new LinearLayoutManager(context));
        rlvList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(context)
                .setDividerColor(0xffeeeeee)
                .setOrientation(LinearLayoutManager.VERTICAL)
                .setIsShowLastDivide(true)));
        rlvList.setAdapter(partAdapter);
        partAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data, so the position matches what is
                // shown after appends.
                FocusListEntity item = (FocusListEntity) adapter.getData().get(position);
                withValueActivity("/home/MemberDetailActivity")
                        .withString("id", item.getFollow_user_id())
                        .navigation();
            }
        });

        partAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FocusListEntity item = (FocusListEntity) adapter.getData().get(position);
                // Passes the row's follow_user_id and the value 2 to the presenter.
                getP().follow(item.getFollow_user_id(), 2);
            }
        });
    }

    /**
     * Presenter callback for a loaded page: keeps the page, lets the base class set up load-more,
     * then updates the adapter.
     */
    public void getListSuccess(List<FocusListEntity> data) {
        this.beanList = data;
        initLoadMore();
        notifyData();
    }

    private void notifyData() {
        if (beanList == null) {
            return;
        }

        // A short page means nothing further: with a pageSize of 10, a page of 7 rows ends
        // load-more (false keeps the end footer visible), while 10 rows leaves it open for the
        // next page.
        if (beanList.size() < pageSize) {
            partAdapter.loadMoreEnd(false);
        } else {
            partAdapter.loadMoreComplete();
        }

        // A refresh replaces all rows; a load-more appends the page after the existing ones.
        if (isRefresh) {
            partAdapter.setNewData(beanList);
        } else {
            partAdapter.addData(beanList);
        }

        // Only an empty page gets the empty view, which offers a tap to reload.
        if (beanList.size() <= 0) {
            adapter.setEmptyView(noValue());
        }
    }

    /**
     * 重新加载第一页
     */
    public void followSuccess() {
        // Resets paging to the first page and requests it with srlLayout, so the answer replaces
        // the whole list.
        isRefresh = true;
        page = 1;
        getP().getListMore(isRefresh, srlLayout, page);
    }

    //加载空布局
    protected View noValue() {
        // A new view is inflated without a parent on each call; tapping tv_notify reloads the
        // first page through followSuccess.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.no_value_layout, null);
        emptyView.findViewById(R.id.tv_notify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                followSuccess();
            }
        });
        return emptyView;
    }


}
