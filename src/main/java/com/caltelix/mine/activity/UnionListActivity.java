/*
 * Shows a paged list of union entries with pull-to-refresh and load-more, and opens a detail
 * screen when a row is tapped. initData builds the adapter, then hands the refresh layout, adapter
 * and RecyclerView to the XListActivity base before calling its initData. Page requests arrive in
 * loadListData, which records whether the request is a refresh and forwards it to the presenter's
 * getListMore. Each returned page comes back through getListSuccess. There notifyData sets the
 * load-more state from the page size and then either replaces the adapter data or appends to it.
 */
package com.caltelix.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.mvp.activity.XListActivity;
import bq.lm.com.component_base.widget.SuperDividerItemDecoration;

import butterknife.BindView;

import com.caltelix.mine.R;
import com.caltelix.mine.R2;
import com.caltelix.mine.adapter.UnionListAdapter;
import com.caltelix.mine.entity.UnionListEntity;
import com.caltelix.mine.presenter.UnionListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UnionListActivity extends XListActivity<UnionListPresenter> {

    @BindView(R2.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R2.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R2.id.title_bar)
    CommonTitleBar titleBar;

    private List<UnionListEntity> beanList;
    private UnionListAdapter partAdapter;

    /**
     * @return 布局 layout
     */
    @Override
    public int getLayoutId() {
        return R.layout.union_list_activity;
    }

    @Override
    public UnionListPresenter newP() {
        return new UnionListPresenter();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener((v, action, extra) -> finish());

        initAdapter();

        // These base-class fields are assigned before super.initData so the base setup works with
        // this screen's own views and adapter.
        rlRefreshLayout = srlLayout;
        adapter = partAdapter;
        recyclerView = rlvList;
        super.initData(savedInstanceState);
    }

    @Override
    public void loadListData(boolean isRefresh, Object refreshLayout, int page, int pageSize) {
        // Stored here so that notifyData, which runs when the page arrives, knows whether to
        // replace the list or append to it.
        this.isRefresh = isRefresh;
        getP().getListMore(isRefresh, refreshLayout, page, pageSize);
    }

    private void initAdapter() {
        // The adapter starts over an empty list. Later pages change the adapter only through
        // setNewData or addData, because getListSuccess swaps the field for each new page.
        beanList = new ArrayList<>();
        partAdapter = new UnionListAdapter(beanList);
        rlvList.setLayoutManager(new LinearLayoutManager(context));
        //设置分割线
        SuperDividerItemDecoration decor = new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(context)
                .setDividerColor(0xffeeeeee)
                .setDividerWidth(1)
                .setOrientation(LinearLayoutManager.VERTICAL)
                .setIsShowLastDivide(false));
        rlvList.addItemDecoration(decor);

        rlvList.setAdapter(partAdapter);
        partAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity is read from the adapter's data rather than beanList, since beanList
                // holds only the most recently received page.
                UnionListEntity entity = (UnionListEntity) adapter.getData().get(position);
                // The tapped entity is passed to the detail route as a Serializable extra under
                // the key "entity".
                withValueActivity("/mine/UnionDetailActivity").withSerializable("entity", entity).navigation();
            }
        });
    }

    public void getListSuccess(List<UnionListEntity> beanList){
        this.beanList = beanList;
        initLoadMore();
        notifyData();
    }

    private void notifyData() {
        // A null page changes nothing: the load-more state is neither ended nor completed.
        if (beanList == null) return;
        // A page shorter than pageSize means there are no more pages. With pageSize 10, a page of
        // 7 calls loadMoreEnd(false), while a page of exactly 10 calls loadMoreComplete so that
        // another page can be requested.
        if (beanList.size() < pageSize) {
            partAdapter.loadMoreEnd(false);
        } else {
            partAdapter.loadMoreComplete();
        }
        if (isRefresh){
            partAdapter.setNewData(beanList);
        }else{
            partAdapter.addData(beanList);
        }
    }
}
