/*
 * Lets the user pick a membership package and a payment method, then starts the payment and moves
 * to the payment-success screen. The presenter's package list becomes one tab and one fragment per
 * package. The chosen package id and time arrive as bus events, which bindEvent stores in tagId
 * and time. The submit button checks that a package has been chosen, and submit then calls payWx
 * or payAli according to pay_type, which the two check boxes keep in sync.
 */
package com.caltelix.mine.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bq.lm.com.component_base.base.adapter.BaseFragmentAdapter;
import bq.lm.com.component_base.base.event.BusProvider;
import bq.lm.com.component_base.base.event.IBus;
import bq.lm.com.component_base.base.mvp.activity.XActivity;
import bq.lm.com.component_base.pay.PayUtil;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.caltelix.mine.R;
import com.caltelix.mine.R2;
import com.caltelix.mine.entity.OpenVipEntity;
import com.caltelix.mine.presenter.OpenVipPresenter;
import com.caltelix.mine.ui.VipNotOpenItemFragment;
import com.blankj.rxbus.RxBus;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description   :开通会员
 */
public class OpenVipActivity extends XActivity<OpenVipPresenter> {


    @BindView(R2.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R2.id.cb_ali)
    CheckBox cbAli;
    @BindView(R2.id.ll_ali)
    LinearLayout llAli;
    @BindView(R2.id.cb_wx)
    CheckBox cbWx;
    @BindView(R2.id.ll_wx)
    LinearLayout llWx;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.x_tablayout)
    XTabLayout xTablayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    /**
     * These are the values stored in pay_type; 0 means no box has been checked yet.
     */
    private static int ALI = 1, WX = 2;
    /**
     * tagId stays -1 until a bus event sets the chosen package, and the submit click refuses to
     * continue while it is -1.
     */
    private int pay_type = 0, tagId = -1;
    private List<OpenVipEntity> entityList;
    private List<String> titles;
    List<Fragment> fragments = new ArrayList<>();
    private String time;


    @Override
    public int getLayoutId() {
        return R.layout.open_vip_activity;
    }

    @Override
    public OpenVipPresenter newP() {
        return new OpenVipPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // action 2 closes the page, any other action opens the rules page
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
                finish();
            else
                withValueActivity("/home/ActivityDetailActivity")
                        .withString("url","https://www.app.example/api/index/hygz")
                        .navigation();
        });
        RxView.clicks(tvSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (tagId == -1){
                        getvDelegate().toastShort("请选择充值套餐");
                        return;
                    }
                    submit();
                });
        // The two boxes act as one choice: checking one unchecks the other and records its type.
        // A box unchecked by a tap is checked again, so pay_type keeps its value.
        cbWx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Tracing a switch: with Ali checked, tapping Wx sets pay_type to WX and unchecks Ali.
            // Ali's listener then sees false while Wx is checked, so it does nothing.
            if (isChecked) {
                pay_type = WX;
                cbAli.setChecked(false);
            }
            if (!isChecked && !cbAli.isChecked()) {
                cbWx.setChecked(true);
            }
        });
        cbAli.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pay_type = ALI;
                cbWx.setChecked(false);
            }
            if (!isChecked && !cbWx.isChecked()) {
                cbAli.setChecked(true);
            }
        });
        // This runs after both listeners are attached, so Ali's listener sets pay_type to ALI; if
        // the box were checked before that, pay_type would stay 0.
        cbAli.setChecked(true);
        getP().getData();
    }

    public void getDataSuccess(List<OpenVipEntity> entityList) {
        this.entityList = entityList;
        // An empty package list leaves the pager and tabs unset.
        if (entityList.size() > 0)
            initViewPager();
    }

    private void initViewPager() {
        titles = new ArrayList<>();
        // Titles and fragments are added in the same order, so tab i shows package i's name and
        // details.
        for (OpenVipEntity entity : entityList) {
            titles.add(entity.getName());
            fragments.add(VipNotOpenItemFragment.getInstance((ArrayList<OpenVipEntity.DetailBean>) entity.getDetail(), entity.getName()));
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // when swiping.
        viewPager.setOffscreenPageLimit(2);
        xTablayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void bindEvent() {
        BusProvider.getBus().subscribe(context, new RxBus.Callback<IBus.AbsEvent>() {
            @Override
            public void onEvent(IBus.AbsEvent absEvent) {
                // This one tag is handled as a finished payment. Every other tag is read as a
                // package selection, and its string is kept as time.
                if (absEvent.getTag() == 100086){
                    success();
                }else{
                    tagId = absEvent.getTag();
                    time = absEvent.getStr();
                }
            }
        });
    }

    private void submit() {
        // Any pay_type other than WX, including 0, goes to payAli.
        if (pay_type == WX) {
            // tagId is sent as a string together with time from the same selection event.
            PayUtil.getInstance().payWx(context, 1,time, String.valueOf(tagId), new PayUtil.PayResultListener() {
                @Override
                public void paySuccess() {
                }
                @Override
                public void payFailed() {

                }
            });
        } else {
            PayUtil.getInstance().payAli(context, 1,time, String.valueOf(tagId), new PayUtil.PayResultListener() {
                @Override
                public void paySuccess() {
                    success();
                }
                @Override
                public void payFailed() {

                }
            });
        }
    }
    private void success(){
        getvDelegate().toastShort("支付成功");
        // Closes this page and opens the payment-success screen in its place.
        finish();
        gotoActivity("/mine/PayOkActivity");
    }
}
