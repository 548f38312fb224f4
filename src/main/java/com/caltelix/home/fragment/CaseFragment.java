/*
 * Shows a paged list of case entries for the id taken from the fragment arguments. loadListData
 * and updateList both ask the presenter for a page, passing id and pageSize. The presenter returns
 * rows through getListSuccess, which replaces the list on a refresh and appends on later pages.
 * Each lazy resume reloads from page 1, and tapping a row opens the detail route with a URL built
 * from the case id.
 */
package com.caltelix.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.mvp.fragment.XLazyListFragment;
import bq.lm.com.component_base.widget.SuperDividerItemDecoration;

import butterknife.BindView;

import com.caltelix.home.R;
import com.caltelix.home.R2;
import com.caltelix.home.adapter.CaseFragmentAdapter;
import com.caltelix.home.entity.CaseEntity;
import com.caltelix.home.presenter.CasePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CaseFragment extends XLazyListFragment<CasePresenter> {

    private CaseFragmentAdapter partAdapter;
    private List<CaseEntity> beanList;
    @BindView(R2.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R2.id.srl_layout)
    SmartRefreshLayout srlLayout;
    /**
     * Stays "" when there are no arguments. If arguments exist without an "id" key,
     * Bundle.getString sets it to null, and that null is what the presenter receives.
     */
    private String id = "";

    @Override
    public int getLayoutId() {
        return R.layout.recommend_list_fragment;
    }

    @Override
    public CasePresenter newP() {
        return new CasePresenter();
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
    }

    /**
     * Views and the adapter are assigned to the base fields before super.initData, so they already
     * hold this fragment's objects when the base method runs.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null){
            id = arguments.getString("id");
        }
        initAdapter();
        rlRefreshLayout = srlLayout;
        adapter = partAdapter;
        recyclerView = rlvList;
        super.initData(savedInstanceState);
    }

    /**
     * isRefresh is stored first so notifyData knows whether to replace or append when the response
     * arrives.
     */
    @Override
    public void loadListData(boolean isRefresh, Object refreshLayout, int page, int pageSize) {
        this.isRefresh = isRefresh;
        getP().getListMore(isRefresh,id,refreshLayout,page,pageSize);
    }

    private void initAdapter() {
        beanList = new ArrayList<>();
        partAdapter = new CaseFragmentAdapter(beanList);
        rlvList.setLayoutManager(new LinearLayoutManager(context));
        rlvList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(context).setDividerColor(0xfffafaf8).setDividerWidth(5).setOrientation(DividerItemDecoration.VERTICAL).setIsShowLastDivide(true)));
        rlvList.setAdapter(partAdapter);

        partAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the activity list, no type extra is added to the navigation.
                CaseEntity caseEntity = (CaseEntity) adapter.getData().get(position);
                withValueActivity("/home/ActivityDetailActivity")
                        .withString("url", "https://www.matchmaker.example/api/cases/detail?id=" + caseEntity.getId())
                        .navigation();
            }
        });

        partAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                getvDelegate().toastShort("" + position);
            }
        });
    }

    /**
     * The incoming list is stored as is. If it is null, notifyData returns without changing the
     * rows or the load-more state.
     */
    public void getListSuccess(List<CaseEntity> bean) {
        beanList = bean;
        initLoadMore();
        notifyData();
    }

    /**
     * With pageSize 20, a response of 0 to 19 rows ends load-more, while exactly 20 keeps it open
     * for another page. A refresh replaces the rows and other pages append them.
     */
    private void notifyData() {
        if (beanList == null) {
            return;
        }
        if (beanList.size() < pageSize) {
            partAdapter.loadMoreEnd(false);
        } else {
            partAdapter.loadMoreComplete();
        }
        if (isRefresh) {
            partAdapter.setNewData(beanList);
        } else {
            partAdapter.addData(beanList);
        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        updateList();
    }

    /**
     * Forces a first-page refresh with the same id and pageSize, so each lazy resume replaces the
     * rows rather than appending.
     */
    public void updateList() {
        isRefresh = true;
        page = 1;
        getP().getListMore(isRefresh,id,srlLayout, page,pageSize);
    }

}
