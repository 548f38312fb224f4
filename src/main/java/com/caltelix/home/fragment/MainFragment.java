/*
 * Builds the home screen: a tab strip and ViewPager over four child list fragments, an
 * auto-playing banner, a scrolling notice marquee, two counters, a city label and a search button.
 * initData starts a delayed location lookup, asks MainFragmentPresenter for the home data and the
 * counts, and sets up the pager. The presenter answers through getDataSuccess, which fills the
 * banner and marquee, and through getImmediateSucess, which fills the counters. The location
 * callback shows the city and writes latitude and longitude into the shared BaseApplication model.
 */
package com.caltelix.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bq.lm.com.component_base.base.adapter.BaseFragmentAdapter;
import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.base.mvp.fragment.XFragment;

import butterknife.BindView;

import com.caltelix.home.MianMarqueeItem;
import com.caltelix.home.R;
import com.caltelix.home.R2;
import com.caltelix.home.activity.SearchActivity;
import com.caltelix.home.adapter.HomeBannerViewHolder;
import com.caltelix.home.entity.MainEntity;
import com.caltelix.home.entity.MainImmediateEntity;
import com.caltelix.home.presenter.MainFragmentPresenter;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jues.amaplibrary.AliMapUtil;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabFlowLayout;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainFragment extends XFragment<MainFragmentPresenter> {

    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.banner)
    BannerViewPager banner;
    @BindView(R2.id.tv_ad)
    MarqueeView tvAd;
    @BindView(R2.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R2.id.tv_city_loc)
    TextView tvCityLoc;
    @BindView(R2.id.rectflow)
    TabFlowLayout rectflow;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.tv_online_count)
    TextView tvOnlineCount;
    @BindView(R2.id.tv_pair_count)
    TextView tvPairCount;
    //顶部指示器的标题
    String[] tabTitle = {"推荐","活动","案例","友情链接"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public MainFragmentPresenter newP() {
        return new MainFragmentPresenter();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent_Theme)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        location();


        getP().getData();
        getP().getImmediate();

        // Pager setup does not wait for the presenter's answers.
        setData(Arrays.asList(tabTitle));

        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens SearchActivity once.
        RxView.clicks(ivSearch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(new Intent(getActivity(), SearchActivity.class));
                    }
                });
    }

    public void setData(List<String> titles){
        // fragment的list集合
        List<Fragment> fragments = new ArrayList<>();
        // Added in the same order as tabTitle, so position i in the pager and in the tab strip
        // refer to the same page.
        fragments.add(new RecommendListFragment());
        fragments.add(new ActivtyFragment());
        fragments.add(new CaseFragment());
        fragments.add(new LinkFragment());
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one; from page 0 that is pages 1 and
        // 2, so page 3 may be destroyed and rebuilt.
        viewPager.setOffscreenPageLimit(2);
        // Links the tab strip to the pager and starts on the first tab.
        rectflow.setViewPager(viewPager)
                .setTextId(R.id.tv_tab_title)
                .setSelectedColor(Color.parseColor("#333333"))
                .setUnSelectedColor(Color.parseColor("#333333"))
                .setDefaultPosition(0);

        rectflow.setAdapter(new TabFlowAdapter<String>(R.layout.home_tab_item, Arrays.asList(tabTitle)) {
            @Override
            public void bindView(View view, String data, int i) {
                setText(view, R.id.tv_tab_title, data);
            }
            @Override
            public void onItemClick(View view, String data, int position) {
                // Tapping a tab moves the pager to the same position.
                super.onItemClick(view, data, position);
                viewPager.setCurrentItem(position);
            }
        });
    }

    private void location() {
        // Starts the lookup after a 1000 ms delay, posted through a Handler tied to the calling
        // thread's Looper.
        new Handler().postDelayed(() -> {
            new AliMapUtil(context, location -> {
                // The callback shows the city and stores the coordinates, narrowed from double to
                // float, in the shared model.
                tvCityLoc.setText(location.getCity());

                //获取位置信息
                BaseApplication.getModel().setLat((float) location.getLatitude());
                BaseApplication.getModel().setLng((float) location.getLongitude());
            });
        }, 1000);
    }

    /**
     * 获取首页的数据
     *
     * @param data
     */
    public void getDataSuccess(MainEntity data) {
        //广告轮播
        bannerData(data);
        //跑马灯
        setMarquee(data.getNotice());
    }

    /**
     * Each call builds a new marquee factory for the given notices and starts flipping again.
     */
    public void setMarquee(List<MainEntity.NoticeBean> list) {
        MarqueeFactory<LinearLayout, MainEntity.NoticeBean> marqueeFactory = new MianMarqueeItem(context);
        tvAd.setOnItemClickListener(new OnItemClickListener<LinearLayout, MainEntity.NoticeBean>() {
            @Override
            public void onItemClickListener(LinearLayout linearLayout, MainEntity.NoticeBean data, int i) {
            }
        });
        // The data is set on the factory before it is attached to the view, and flipping starts
        // only after that.
        marqueeFactory.setData(list);
        tvAd.setMarqueeFactory(marqueeFactory);
        tvAd.startFlipping();
    }

    private void bannerData(MainEntity data) {
        // Auto-playing banner over data.getBanner(); create builds the pages with
        // HomeBannerViewHolder, and a page click looks up the banner entry at that position.
        banner.setAutoPlay(true)
                .setIndicatorSliderColor(Color.WHITE, 0xfffb3e4a)
                .setHolderCreator(() -> new HomeBannerViewHolder())
                .setOnPageClickListener(position -> {
                    MainEntity.BannerBean bannerBean = data.getBanner().get(position);
                })
                .create(data.getBanner());
    }

    public void getImmediateSucess(MainImmediateEntity data) {
        // Both counters get the 人 suffix appended to the number.
        tvOnlineCount.setText(data.getRegister_number() + "人");
        tvPairCount.setText(data.getSuccess_number() + "人");
    }
}
