/*
 * Shows a paged list of past activities under a header that holds two nested lists for current and
 * upcoming activities. The presenter is asked for a page through getListMore and answers through
 * getListSuccess with an ActivityAllEntity. That call stores all three lists, creates the header
 * on the first refresh, updates the header lists on each refresh, and then replaces or extends the
 * main list. Each lazy resume resets to page 1 and reloads. Tapping a row in any list opens the
 * same detail route with a URL built from that row's id.
 */
package com.caltelix.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.mvp.fragment.XLazyListFragment;
import bq.lm.com.component_base.widget.SuperDividerItemDecoration;

import butterknife.BindView;

import com.caltelix.home.R;
import com.caltelix.home.R2;
import com.caltelix.home.adapter.ActivityApplyAdapter;
import com.caltelix.home.adapter.ActivityFragmentAdapter;
import com.caltelix.home.adapter.ActivityNextAdapter;
import com.caltelix.home.entity.ActivityAllEntity;
import com.caltelix.home.entity.ActivityApplyEntity;
import com.caltelix.home.entity.ActivityNextEntity;
import com.caltelix.home.entity.ActivityOldEntity;
import com.caltelix.home.presenter.ActivityPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivtyFragment extends XLazyListFragment<ActivityPresenter> {

    /**
     * partAdapter drives the main list. applyAdapter and nextAdapter belong to the header and stay
     * null until addHeader runs.
     */
    private ActivityFragmentAdapter partAdapter;
    private RecyclerView rlv_apply, rlv_next;
    private ActivityApplyAdapter applyAdapter;
    private ActivityNextAdapter nextAdapter;
    private String id = "";

    /**
     * These hold the latest lists from getListSuccess; each response replaces them rather than
     * merging.
     */
    private List<ActivityOldEntity> beanList;
    private List<ActivityApplyEntity> applyEntity;
    private List<ActivityNextEntity> nextEntity;
    @BindView(R2.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R2.id.srl_layout)
    SmartRefreshLayout srlLayout;

    @Override
    public int getLayoutId() {
        return R.layout.recommend_list_fragment;
    }

    @Override
    public ActivityPresenter newP() {
        return new ActivityPresenter();
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
    }

    /**
     * The adapter and views are set up and assigned to the base fields rlRefreshLayout, adapter
     * and recyclerView before super.initData, so those fields already hold this fragment's objects
     * when the base method runs.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        applyEntity = new ArrayList<>();
        nextEntity = new ArrayList<>();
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
     * isRefresh is stored before the request because getListSuccess and notifyData read it later
     * to choose between replacing and appending.
     */
    @Override
    public void loadListData(boolean isRefresh, Object refreshLayout, int page, int pageSize) {
        this.isRefresh = isRefresh;
        getP().getListMore(isRefresh,refreshLayout,page);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        updateList();
    }

    /**
     * Forces isRefresh true and page 1, so each lazy resume reloads the first page and replaces
     * the current rows instead of appending.
     */
    public void updateList() {
        isRefresh = true;
        page = 1;
        // srlLayout is passed as the refreshLayout argument, in the same slot loadListData uses.
        getP().getListMore(isRefresh,srlLayout, page);
    }

    /**
     * The divider is 5 wide and is drawn after every row, including the last.
     */
    private void initAdapter() {
        beanList = new ArrayList<>();
        partAdapter = new ActivityFragmentAdapter(beanList);
        rlvList.setLayoutManager(new LinearLayoutManager(context));
        rlvList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(context).setDividerColor(0xfffafaf8).setDividerWidth(5).setOrientation(DividerItemDecoration.VERTICAL).setIsShowLastDivide(true)));
        rlvList.setAdapter(partAdapter);

        partAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read back from the adapter by position and cast, so the adapter data
                // must hold ActivityOldEntity items. Past activities open the review-detail URL
                // with type 1.
                ActivityOldEntity activityOldEntity = (ActivityOldEntity) adapter.getData().get(position);
                withValueActivity("/home/ActivityDetailActivity")
                        .withString("url", "https://www.matchmaker.example/api/activity/reviewDetail?id=" + activityOldEntity.getId())
                        .withInt("type",1)
                        .navigation();
            }
        });
    }

    /**
     * The entity getters substitute empty lists for null, so all three fields are non-null after
     * these assignments.
     */
    public void getListSuccess(ActivityAllEntity bean) {
        beanList = bean.getActivitys();
        applyEntity = bean.getBeing();
        nextEntity = bean.getAdvance();
        if (isRefresh) {
            // The header is added only when none exists, so later refreshes reuse the first header
            // and its adapters. notifyHeader then pushes the new lists into them, and load-more
            // pages leave the header untouched.
            if (partAdapter.getHeaderLayoutCount() == 0) {
                partAdapter.addHeaderView(addHeader());
            }
            notifyHeader();
        }
        initLoadMore();
        notifyData();
    }


    /**
     * Both nested adapters are built from applyEntity and nextEntity as they are at this moment.
     * Later data reaches them only through notifyHeader.
     */
    private View addHeader() {
        View headerView = LayoutInflater.from(context).inflate(R.layout.activity_item_header, null);
        rlv_next = headerView.findViewById(R.id.rlv_next);
        rlv_apply = headerView.findViewById(R.id.rlv_apply);
        rlv_next.setLayoutManager(new LinearLayoutManager(context));
        rlv_apply.setLayoutManager(new LinearLayoutManager(context));
        applyAdapter = new ActivityApplyAdapter(applyEntity);
        nextAdapter = new ActivityNextAdapter(nextEntity);
        rlv_apply.setAdapter(applyAdapter);
        rlv_next.setAdapter(nextAdapter);

        // Current and upcoming activities open the plain detail URL rather than the review one,
        // again with type 1.
        applyAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityApplyEntity activityApplyEntity = (ActivityApplyEntity) adapter.getData().get(position);
            withValueActivity("/home/ActivityDetailActivity")
                    .withString("url", "https://www.matchmaker.example/api/activity/detail?id=" + activityApplyEntity.getId())
                    .withInt("type",1)
                    .navigation();
        });

        nextAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityNextEntity activityNextEntity = (ActivityNextEntity) adapter.getData().get(position);
            withValueActivity("/home/ActivityDetailActivity")
                    .withString("url", "https://www.matchmaker.example/api/activity/detail?id=" + activityNextEntity.getId())
                    .withInt("type",1)
                    .navigation();
        });

        return headerView;
    }

    private void notifyHeader() {
        applyAdapter.setNewData(applyEntity);
        nextAdapter.setNewData(nextEntity);
    }

    /**
     * The page size decides the load-more state. With pageSize 10, a response of 7 rows calls
     * loadMoreEnd(false) and stops paging, while 10 rows calls loadMoreComplete so the next page
     * can be requested. A refresh then replaces the rows, and any other page appends them.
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
}
