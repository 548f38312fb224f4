/*
 * Shows one VIP upgrade tier page: a factory packs a tier id and a VipUpgradeEntity into the
 * fragment arguments, and initData reads them back to set the tier label, pick the amount and fill
 * the description. A throttled click on the rule text opens an UpgradePop built from the entity's
 * day value. Each lazy resume posts the tier id and amount on the RxBus, so listeners learn which
 * tier is on screen. The bound TextViews must already be set when initData runs, since it writes
 * to them directly.
 */
package com.caltelix.mine.ui;

import android.os.Bundle;
import android.widget.TextView;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.base.event.IBus;
import bq.lm.com.component_base.base.event.RxBusImpl;
import bq.lm.com.component_base.base.mvp.fragment.XLazyFragment;

import butterknife.BindView;

import com.caltelix.mine.R;
import com.caltelix.mine.R2;
import com.caltelix.mine.entity.VipUpgradeEntity;
import com.caltelix.mine.presenter.VipUpgradeItemPresenter;
import com.caltelix.mine.util.PopUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class VipUpgradeItemFragment extends XLazyFragment<VipUpgradeItemPresenter> {
    @BindView(R2.id.tv_tag)
    TextView tvTag;
    @BindView(R2.id.tv_rule)
    TextView tvRule;
    @BindView(R2.id.tv_content)
    TextView tvContent;

    /**
     * Only ids 2 and 3 assign money, so it stays null for id 1 or any other id; day comes from the
     * entity and feeds the rule popup.
     */
    private String money, day;
    /**
     * Stays 0 when no arguments are set; 0 matches no tier branch and is what the resume event
     * then carries as its tag.
     */
    private int id = 0;
    private VipUpgradeEntity entity;

    @Override
    public int getLayoutId() {
        return R.layout.vip_upgrade_item_fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent_Theme)//状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)  //状态栏字体是深色，不写默认为亮色
                .init();
    }

    @Override
    public VipUpgradeItemPresenter newP() {
        return new VipUpgradeItemPresenter();
    }

    /**
     * The keys "id" and "entity" must match the ones initData reads back.
     */
    public static VipUpgradeItemFragment getInstance(int id, VipUpgradeEntity entity) {
        VipUpgradeItemFragment fragment = new VipUpgradeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putSerializable("entity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getInt("id");
            entity = (VipUpgradeEntity) bundle.getSerializable("entity");
            this.day = entity.getDay();
            // The tier id picks the label and the amount field: 2 reads the grade2 amount, 3 reads
            // the grade3 amount, and 1 sets only a label.
            if (id == 1) {
                tvTag.setText("普通会员");
            } else if (id == 2) {
                tvTag.setText("贵宾会员");
                money = entity.getGrade2_amount();
            } else if (id == 3) {
                money = entity.getGrade3_amount();
                tvTag.setText("钻石会员");
            }
        }

        // The day count comes from the app-wide model, not from this entity, while the amount is
        // this tier's.
        tvContent.setText(String.format("您可升级%s天，需要%s元", BaseApplication.getModel().getRemnant_day(), money));

        // throttleFirst passes the first click of each one-second window and drops the rest; e.g.
        // taps at 0, 0.4 and 1.2 s open popups only at 0 and 1.2 s.
        RxView.clicks(tvRule)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        new XPopup.Builder(context)
                                .asCustom(new PopUtil.UpgradePop(context, day, null))
                                .show();
                    }
                });
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Posts on every lazy resume, not just once, so returning to this page re-announces its
        // tier as the tag and its amount as the string.
        RxBusImpl.get().post(new IBus.AbsEvent() {
            @Override
            public int getTag() {
                return id;
            }

            @Override
            public String getStr() {
                return money;
            }
        });
    }
}
