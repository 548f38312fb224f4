/*
 * Shows a paged list of people near the device, filtered by a distance picked from a popup and by
 * sex, age range and region from a screening popup. initData wires the views, hands the list views
 * and adapter to the XListActivity base, and issues the first request through
 * SearchPresenter.getListMore. The presenter reports back through getListSuccess and
 * followSuccess. A filter change, a follow toggle or a tap on the empty view calls notifyList,
 * which restarts from page 1 with the current filters.
 */
package com.caltelix.home.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.base.mvp.activity.XListActivity;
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
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchActivity extends XListActivity<SearchPresenter> {
  @BindView(R2.id.rlv_list) RecyclerView rlvList;
  @BindView(R2.id.srl_layout) SmartRefreshLayout srlLayout;
  @BindView(R2.id.tv_distance) TextView tvDistance;
  @BindView(R2.id.tv_screening) TextView tvScreening;
  @BindView(R2.id.title_bar) CommonTitleBar titleBar;
  private List<SearchEntity> beanList;
  private SearchAdapter partAdapter;
  private String id = "";
  String distance = "";

  /**
   * Screening filters start empty and are sent as empty strings until the screening popup submits
   * values.
   */
  private String sex = "";
  private String age1 = "";
  private String age2 = "";
  private String province_id = "";
  private String city_id = "";
  private String area_id = "";
  private OpenPopUtil.SearchScreen searchScreen;
  /**
   * Coordinates are read once in initData and sent unchanged with every request.
   */
  private String lon;
  private String lat;

  /**
   * Distance choices, shown with the 米 suffix; the first entry is the default.
   */
  private String[] distanceList = new String[] {"500", "1000", "2000",};

  @Override public int getLayoutId() {
    return R.layout.search_fragment;
  }

  @Override public SearchPresenter newP() {
    return new SearchPresenter();
  }

  @Override public void initData(Bundle savedInstanceState) {
    lon = String.valueOf(BaseApplication.getModel().getLng());
    lat = String.valueOf(BaseApplication.getModel().getLat());

    titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
      @Override public void onClicked(View v, int action, String extra) {
        finish();
      }
    });
    distance = distanceList[0];
    tvDistance.setText(distance + "米");
    initAdapter();
    // initAdapter runs first so partAdapter is not null when it is handed to the base class's
    // adapter field, and all three fields are set before super.initData is called.
    rlRefreshLayout = srlLayout;
    adapter = partAdapter;
    recyclerView = rlvList;
    super.initData(savedInstanceState);
    mImmersionBar.statusBarColor(bq.lm.com.component_base.R.color.white).statusBarDarkFont(true).init();

    searchScreen = new OpenPopUtil.SearchScreen(context, new OpenPopUtil.SearchScreen.submiCallBack() {
      @Override public void submit(String mSex, String mAge1, String mAge2, String mProvinceId,
                                   String mCityId, String mAreaId) {

        sex = mSex;
        age1 = mAge1;
        age2 = mAge2;
        province_id = mProvinceId;
        city_id = mCityId;
        area_id = mAreaId;
        notifyList();
      }
    });

    // throttleFirst keeps only the first tap in each one-second window, so a fast double tap opens
    // a single popup.
    RxView.clicks(tvScreening).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
      new XPopup.Builder(context).atView(tvScreening).asCustom(searchScreen).show();
    });
    RxView.clicks(tvDistance).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {

      new XPopup.Builder(mActivity).atView(tvDistance).hasShadowBg(false).asAttachList(distanceList, null,
          new OnSelectListener() {
            @Override public void onSelect(int position, String text) {
              // Picking "2000", for example, shows "2000米" and reloads from page 1 with the new
              // radius.
              distance = text;
              tvDistance.setText(distance + "米");
              notifyList();
            }
          }).show();
    });
    // The first load passes isRefresh false and no refresh layout, together with the page value
    // the base class holds.
    getP().getListMore(false, null, lon, lat, distance, sex, age1, age2, province_id, city_id, area_id, page);
  }

  @Override public void loadListData(boolean isRefresh, Object refreshLayout, int page, int pageSize) {
    // Stored so that notifyData knows whether to replace or append the rows that come back.
    this.isRefresh = isRefresh;
    getP().getListMore(isRefresh, refreshLayout, lon, lat, distance, sex, age1, age2, province_id, city_id, area_id,
        page);
  }

  /**
   * 刷新列表
   */
  final void notifyList() {
    // Forcing isRefresh true and page 1 makes notifyData replace the list rather than append to
    // it.
    isRefresh = true;
    page = 1;
    getP().getListMore(isRefresh, srlLayout, lon, lat, distance, sex, age1, age2, province_id, city_id, area_id,
        page);
  }

  private void initAdapter() {
    beanList = new ArrayList<>();
    partAdapter = new SearchAdapter(beanList);
    rlvList.setLayoutManager(new LinearLayoutManager(context));
    rlvList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(context)
        .setDividerColor(0xFFEEEEEE)
        .setOrientation(LinearLayoutManager.VERTICAL)
        .setIsShowLastDivide(true)));
    rlvList.setAdapter(partAdapter);
    partAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchEntity item = (SearchEntity) adapter.getData().get(position);
        withValueActivity("/home/MemberDetailActivity").withString("id", item.getId()).navigation();
      }
    });

    partAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SearchEntity item = (SearchEntity) adapter.getData().get(position);
        // Sends the opposite of the row's current state: is_follow 0 sends 1, and any other value
        // sends 0.
        getP().follow(item.getId(), item.getIs_follow() == 0 ? 1 : 0);
      }
    });
  }

  public void getListSuccess(List<SearchEntity> list) {
    // beanList holds only the latest page, not the whole list; the adapter keeps the accumulated
    // rows.
    beanList = list;
    initLoadMore();
    notifyData();
  }

  private void notifyData() {
    if (beanList == null) return;
    //更新状态
    if (beanList.size() < pageSize) {
      partAdapter.loadMoreEnd(false);
    } else {
      partAdapter.loadMoreComplete();
    }
    //数据填充
    if (isRefresh) partAdapter.setNewData(beanList);
    else partAdapter.addData(beanList);
    // Any page with zero rows sets the empty view, whether that page replaced the data or was
    // appended to it.
    if (beanList.size() <= 0) {
      adapter.setEmptyView(noValue());
    }
  }

  public void followSuccess() {
    getvDelegate().toastShort("成功");
    // Reloads from page 1 so each row's follow state is fetched again.
    notifyList();
  }

  protected View noValue() {
    View view = LayoutInflater.from(context).inflate(R.layout.no_value_layout, null);
    // The empty view's tv_notify acts as a retry that reloads from page 1.
    view.findViewById(R.id.tv_notify).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        notifyList();
      }
    });
    return view;
  }
}
