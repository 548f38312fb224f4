/*
 * Paged list screen on top of XActivity: initData() wires pull-to-refresh to reload page 1 and
 * triggers it once at start, while initLoadMore(), called by the subclass, makes the adapter's
 * load-more fetch the following page. Both paths end in loadListData with the current page and
 * pageSize.
 */
package bq.lm.com.component_base.base.mvp.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A paged list screen: the subclass sets rlRefreshLayout, adapter and recyclerView before
 * super.initData(); pull to refresh loads page 1, the adapter's load-more the next page.
 */
public abstract class XListActivity<P> extends XActivity<P> {
    protected SmartRefreshLayout rlRefreshLayout;
    protected BaseQuickAdapter adapter;
    protected RecyclerView recyclerView;
    protected boolean isRefresh;
    protected int page = 1;
    protected int pageSize = 10;

    public abstract void loadListData(boolean isRefresh, Object refreshLayout, int page, int pageSize);

    @Override
    public void initData(Bundle savedInstanceState) {
        if (rlRefreshLayout == null) {
            // With no refresh layout the first page loads at once, with null passed as the layout.
            loadListData(true, null, page, pageSize);
            return;
        }
        // Paging forward is left to the adapter's load-more, not to the refresh layout.
        rlRefreshLayout.setEnableLoadMore(false);
        rlRefreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            loadListData(true, rlRefreshLayout, page, pageSize);
        });
        rlRefreshLayout.autoRefresh();
    }

    public void initLoadMore() {
        // page is incremented before the call, so from page 1 the first load-more asks for page 2;
        // a refresh resets it to 1.
        adapter.setOnLoadMoreListener(() -> loadListData(false, rlRefreshLayout, ++page, pageSize), recyclerView);
    }
}
