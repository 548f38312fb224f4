/*
 * Shows a paged list of nearby members that can be filtered by distance, sex, age range and
 * region, and lets the user open a member or toggle following them. The filter values live in this
 * fragment's fields: the distance popup and the screening popup overwrite them and call
 * notifyList, and the inherited paging calls loadListData. Both paths send every current filter to
 * SearchPresenter.getListMore. Results come back through getListSuccess, and notifyData then
 * either replaces or appends adapter rows according to isRefresh.
 */
package com.caltelix.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.base.mvp.fragment.XLazyListFragment;
import bq.lm.com.component_base.widget.SuperDividerItemDecoration;

import butterknife.BindView;

import com.caltelix.home.R;
import com.caltelix.home.R2;
import com.caltelix.home.adapter.SearchAdapter;
import com.caltelix.home.entity.SearchEntity;
import com.caltelix.home.pop.OpenPopUtil;
import com.caltelix.home.presenter.SearchPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchFragment extends XLazyListFragment<SearchPresenter> {
    @BindView(R2.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R2.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R2.id.tv_distance)
    TextView tvDistance;
    @BindView(R2.id.tv_screening)
    TextView tvScreening;

    private SearchAdapter partAdapter;
    /**
     * Holds only the most recent page handed to getListSuccess, not the accumulated rows; the
     * adapter keeps the full list.
     */
    private List<SearchEntity> beanList;
    private OpenPopUtil.SearchScreen searchScreen;

    private String id = "";
    private String lon;
    private String lat;
    String distance = "";
    /**
     * Filters start as empty strings and are sent that way until the screening popup submits,
     * which also sends "" for any region left at 不限.
     */
    private String sex = "";
    private String age1 = "";
    private String age2 = "";
    private String province_id = "";
    private String city_id = "";
    private String area_id = "";

    @Override
    public int getLayoutId() {
        return R.layout.search_fragment;
    }

    @Override
    public SearchPresenter newP() {
        return new SearchPresenter();
    }

    /**
     * Distance choices offered in the attach list; the first is the default, and the chosen text
     * is sent unchanged as the distance parameter and shown with a 米 suffix.
     */
    private String[] distanceList = new String[]{"500", "1000", "2000"};

    @Override
    public void initData(Bundle savedInstanceState) {
        // Coordinates are read once, here, as strings; every later load reuses them even if the
        // application model's location changes.
        lon = String.valueOf(BaseApplication.getModel().getLng());
        lat = String.valueOf(BaseApplication.getModel().getLat());
        distance = distanceList[0];
        tvDistance.setText(distance + "米");

        // 初始化适配器
        initAdapter();
        // The inherited refresh layout, adapter and list fields are filled from this fragment's
        // own views and adapter before super.initData runs.
        rlRefreshLayout = srlLayout;
        adapter = partAdapter;
        recyclerView = rlvList;
        super.initData(savedInstanceState);
        mImmersionBar.statusBarColor(bq.lm.com.component_base.R.color.white)
                .statusBarDarkFont(true)
                .init();

        //筛选
        searchScreen = new OpenPopUtil.SearchScreen(context, new OpenPopUtil.SearchScreen.submiCallBack() {
            @Override
            public void submit(String sex, String age1, String age2, String province_id, String city_id, String area_id) {
                SearchFragment.this.sex = sex;
                SearchFragment.this.age1 = age1;
                SearchFragment.this.age2 = age2;
                SearchFragment.this.province_id = province_id;
                SearchFragment.this.city_id = city_id;
                SearchFragment.this.area_id = area_id;
                notifyList();
            }
        });
        // throttleFirst drops any further taps within one second of the first, so a quick double
        // tap opens only one popup.
        RxView.clicks(tvScreening).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            new XPopup.Builder(context).atView(tvScreening)
                    .asCustom(searchScreen).show();
        });
        //距离
        RxView.clicks(tvDistance).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            new XPopup.Builder(getContext()).atView(tvDistance)
                    .hasShadowBg(false)
                    .asAttachList(distanceList, null,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    distance = text;
                                    tvDistance.setText(distance + "米");
                                    notifyList();
                                }
                            })
                    .show();
        });
    }


    @Override
    public void loadListData(boolean isRefresh, Object refreshLayout, int page, int pageSize) {
        // Remembered so notifyData can tell whether this response should replace the rows or be
        // appended to them.
        this.isRefresh = isRefresh;
        getP().getListMore(isRefresh, refreshLayout, lon, lat, distance, sex, age1, age2, province_id, city_id, area_id, page);
    }

    /**
     * Forces a first-page refresh with the current filters and distance. The refresh layout is
     * passed where loadListData passes refreshLayout.
     */
    final void notifyList() {
        // Setting page to 1 and isRefresh to true makes the response replace the current rows
        // instead of being appended after them.
        isRefresh = true;
        page = 1;
        getP().getListMore(isRefresh, srlLayout, lon, lat, distance, sex, age1, age2, province_id, city_id, area_id, page);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        beanList = new ArrayList<>();
        partAdapter = new SearchAdapter(beanList);
        rlvList.setLayoutManager(new LinearLayoutManager(context));
        rlvList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(context)
                .setDividerColor(0xffeeeeee)
                .setOrientation(LinearLayoutManager.VERTICAL)
                .setIsShowLastDivide(true)));
        rlvList.setAdapter(partAdapter);
        partAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up in the adapter's current data by the clicked position, and
                // its id is passed to the member detail screen.
                SearchEntity searchEntity = (SearchEntity) adapter.getData().get(position);
                withValueActivity("/home/MemberDetailActivity").withString("id", searchEntity.getId()).navigation();
            }
        });
        partAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SearchEntity searchEntity = (SearchEntity) adapter.getData().get(position);
                // Toggles follow state: an is_follow of 0 sends 1, and any other value sends 0.
                // The result reaches followSuccess.
                getP().follow(searchEntity.getId(),searchEntity.getIs_follow()==0?1:0);
            }
        });
    }


    public void getListSuccess(List<SearchEntity> list) {
        this.beanList = list;
        initLoadMore();
        notifyData();
    }

    /**
     * 刷新适配器
     */
    private void notifyData() {
        if (beanList == null) return;
        // A short page means no further pages; for example, with a pageSize of 10 and 7 rows
        // returned, load-more is ended, while 10 rows leaves it open for the next page.
        if (beanList.size() < pageSize) {
            partAdapter.loadMoreEnd(false);
        } else {
            partAdapter.loadMoreComplete();
        }
        if (isRefresh) {
            // A refresh replaces every row with this page; a load-more appends it after the
            // existing rows.
            partAdapter.setNewData(beanList);
        } else {
            partAdapter.addData(beanList);
        }
    }

    public void followSuccess(){
        getvDelegate().toastShort("成功");
        // Reloads page 1 so the changed follow state appears in the list.
        notifyList();
    }
}
