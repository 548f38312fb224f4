/*
 * Event detail screen with no presenter that shows fixed content and a sign-up button. initData
 * makes any title bar tap close the screen and routes submit taps to the event payment screen. It
 * styles the button as active, then calls getData. getData sets the fee and description text and
 * builds a MainEntity with three banner entries, which bannerData passes to an auto-playing
 * carousel.
 */
package com.caltelix.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bq.lm.com.component_base.base.mvp.activity.XActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltelix.home.R;
import com.caltelix.home.R2;
import com.caltelix.home.adapter.HomeBannerViewHolder;
import com.caltelix.home.entity.MainEntity;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/EventDetailActivity")
public class EventDetailActivity extends XActivity {
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R2.id.banner)
    BannerViewPager banner;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.event_detail_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBar.setListener((view, action, extra) -> finish());


        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap opens the payment screen once.
        RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            gotoActivity("/home/EventPayActivity");
        });
        // The argument is always true here, so the button shows the sign-up text on the
        // color_ff0000 background.
        changeSubmit(true);

        getData();
    }

    public void getData() {
        tvMoney.setText("报名费用：￥100");
        String content = "大型特色交友派对：游戏专场+多重大礼，聊到有趣的灵魂还有对...";
        tvContent.setText(content);

        MainEntity entity = new MainEntity();
        List<MainEntity.BannerBean> bannerList = new ArrayList<>();
        // The same BannerBean object fills all three carousel pages.
        MainEntity.BannerBean banner = new MainEntity.BannerBean();
        banner.setPic("http://img.image-host.example/f150e3baccffb43d1803821ce2948f8e.png?imageMogr2/format/jpg/quality/75");
        bannerList.add(banner);
        bannerList.add(banner);
        bannerList.add(banner);
        entity.setBanner(bannerList);
        bannerData(entity);
    }


    //处理提交按钮
    private void changeSubmit(boolean enabled) {
        tvSubmit.setText(enabled ? "立即报名" : "敬请期待");
        tvSubmit.setBackgroundColor(ContextCompat.getColor(context, enabled ? R.color.color_ff0000 : R.color.color_b2b2b2));
    }


    private void bannerData(MainEntity entity) {
        //轮播
        banner.setAutoPlay(true)
                .setIndicatorSliderColor(Color.WHITE, 0xFFFB3E4A)
                .setHolderCreator(HomeBannerViewHolder::new)
                .setOnPageClickListener(position -> {
                    MainEntity.BannerBean dto = entity.getBanner().get(position);
                })
                .create(entity.getBanner());
    }

}
