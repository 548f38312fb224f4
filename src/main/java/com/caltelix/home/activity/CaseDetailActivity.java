/*
 * Case detail screen with no presenter that shows fixed content. initData sets the title bar so
 * any tap closes the screen, then calls getData. getData fills in the title and body text and
 * builds a MainEntity with three banner entries. bannerData passes that list to an auto-playing
 * carousel.
 */
package com.caltelix.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import bq.lm.com.component_base.base.mvp.activity.XActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltelix.home.R;
import com.caltelix.home.R2;
import com.caltelix.home.adapter.HomeBannerViewHolder;
import com.caltelix.home.entity.MainEntity;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/CaseDetailActivity")
public class CaseDetailActivity extends XActivity {
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.banner)
    BannerViewPager banner;
    @BindView(R2.id.title_bar)
    CommonTitleBar titleBar;


    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.case_detail_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBar.setListener((view, action, extra) -> finish());

        getData();
    }

    public void getData() {
        tvTitle.setText("活动名称");
        // The leading spaces and blank lines give each of the three repeated paragraphs its indent
        // and spacing.
        String content = "\n                                       相亲会是指由媒人或者是婚姻中介所发起的互不相识的异性之间约会。相亲会有大型多人的、也有两人面对面形式的，未婚男女或单身男女一般通过这种形式来确定伴侣的人选。\n" +
                "\n" +
                "       相亲会是指由媒人或者是婚姻中介所发起的互不相识的异性之间约会。相亲会有大型多人的、也有两人面对面形式的，未婚男女或单身男女一般通过这种形式来确定伴侣的人选。\n" +
                "\n" +
                "       相亲会是指由媒人或者是婚姻中介所发起的互不相识的异性之间约会。相亲会有大型多人的、也有两人面对面形式的，未婚男女或单身男女一般通过这种形式来确定伴侣的人选。\n                            ";
        tvContent.setText(content);

        MainEntity entity = new MainEntity();
        List<MainEntity.BannerBean> bannerList = new ArrayList<>();
        // One BannerBean is added three times, so the three carousel pages share a single object.
        MainEntity.BannerBean banner = new MainEntity.BannerBean();
        banner.setPic("http://img.image-host.example/f150e3baccffb43d1803821ce2948f8e.png?imageMogr2/format/jpg/quality/75");
        bannerList.add(banner);
        bannerList.add(banner);
        bannerList.add(banner);
        entity.setBanner(bannerList);
        bannerData(entity);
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
