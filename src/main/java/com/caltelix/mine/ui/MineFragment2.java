/*
 * Shows the profile tab from the presenter's user data, where each tap target routes to a screen
 * and several routes depend on the last MineFragmentEntity received. Data is requested on every
 * resume, whenever the fragment is shown again after being hidden, and after signSuccess. Each
 * reply passes through getMineDataSuccess, which stores it in entity, copies profile fields into
 * the application model and refreshes the header. Tap handlers read entity at tap time, so they
 * act on whatever the newest reply left there, including null.
 */
package com.caltelix.mine.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.base.mvp.fragment.XFragment;
import bq.lm.com.component_base.helper.ImageLoaderHelper;
import bq.lm.com.component_base.widget.CircleImageView.CircleImageView;

import butterknife.BindView;

import com.caltelix.mine.R;
import com.caltelix.mine.R2;
import com.caltelix.mine.adapter.MineColumnAdapter;
import com.caltelix.mine.entity.MineColumnEntity;
import com.caltelix.mine.entity.MineFragmentEntity;
import com.caltelix.mine.presenter.MineFragmentPresenter;
import com.caltelix.mine.util.PopUtil;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MineFragment2 extends XFragment<MineFragmentPresenter> {

    @BindView(R2.id.iv_head)
    CircleImageView ivHead;
    @BindView(R2.id.tv_nickname)
    TextView tvNickname;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.iv_sign)
    ImageView ivSign;
    @BindView(R2.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R2.id.iv_open_vip)
    ImageView ivOpenVip;
    @BindView(R2.id.tv_logout)
    TextView tvLogout;
    @BindView(R2.id.tv_vip)
    LinearLayout tvVip;
    @BindView(R2.id.tv_money)
    LinearLayout tvMoney;
    @BindView(R2.id.tv_invite)
    LinearLayout tvInvite;
    @BindView(R2.id.tv_my_activity)
    LinearLayout tvMyActivity;
    @BindView(R2.id.tv_union)
    LinearLayout tvUnion;
    @BindView(R2.id.tv_setting)
    LinearLayout tvSetting;
    @BindView(R2.id.tv_service)
    LinearLayout tvService;
    private MineColumnAdapter columnAdapter;
    private List<MineColumnEntity> columnEntities;
    /**
     * Null until the first reply, and again after a null reply. The sign and VIP taps do nothing
     * while it is null, but the head and invite taps still pass it along as the "entity" extra.
     */
    private MineFragmentEntity entity;

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment2;
    }

    @Override
    public MineFragmentPresenter newP() {
        return new MineFragmentPresenter();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .statusBarColor(R.color.color_f8f8f8)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Every handler here uses throttleFirst, so only the first tap in any one-second window is
        // acted on.
        RxView.clicks(ivHead).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            withValueActivity("/mine/UserInfoActivity").withSerializable("entity", entity).navigation();
        });

        RxView.clicks(ivOpenVip).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            gotoActivity("/mine/OpenVipActivity");
        });

        RxView.clicks(ivSign).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (null != entity) {
                // Only is_sign 0 opens the sign popup; any other value shows the already-signed
                // toast, and confirming the popup calls the presenter's sign.
                if (entity.getIs_sign() == 0) {
                    new XPopup.Builder(context).asCustom(new PopUtil.SignPop(context, "签到一次，可获得1积分", new PopUtil.SignPop.Listener() {
                        @Override
                        public void submit() {
                            getP().sign();
                        }
                    })).show();
                } else {
                    getvDelegate().toastShort("您已签到");
                }
            }
        });

        RxView.clicks(tvLogout).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Clears the application model before opening the login screen, then finishes the host
            // activity so the back key does not return here.
            BaseApplication.getModel().clear();
            gotoActivity("/entrance/LoginActivity");
            context.finish();
        });

        RxView.clicks(tvVip).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (null != entity) {
                // Grade 0 goes to the not-open page. A member with is_must_card 1 and no card
                // pictures (null or empty) must upload ID first: grade 2, is_must_card 1 and
                // card_pics "" open UploadIdActivity, while the same member with pictures opens
                // VipDetailActivity.
                if (entity.getVip_grade() == 0) {
                    gotoActivity("/mine/VipNotOpenActivity");
                } else {
                    if (entity.getIs_must_card() == 1 && StringUtils.isEmpty(entity.getCard_pics())) {
                        gotoActivity("/mine/UploadIdActivity");
                    } else {
                        gotoActivity("/mine/VipDetailActivity");
                    }
                }
            }
        });

        RxView.clicks(tvMoney).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            gotoActivity("/mine/MyBalanceActivity");
        });

        RxView.clicks(tvInvite).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            withValueActivity("/mine/MyInviteActivity").withSerializable("entity", entity).navigation();
        });

        RxView.clicks(tvMyActivity).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            gotoActivity("/mine/MyActivityListActivity");
        });

        RxView.clicks(tvUnion).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            gotoActivity("/mine/UnionListActivity");
        });

        RxView.clicks(tvSetting).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            gotoActivity("/mine/SettingActivity");
        });

        RxView.clicks(tvService).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            gotoActivity("/mine/ContactServiceActivity");
        });
    }

    public void getMineDataSuccess(MineFragmentEntity entity) {
        this.entity = entity;
        // The field is assigned before this check, so a null reply still replaces the previous
        // entity while leaving the views as they were.
        if (null == entity) {
            return;
        }
        ImageLoaderHelper.getInstance().load(context, entity.getPic(), ivHead);

        // Copies the profile fields into the model shared through BaseApplication, which the
        // logout tap clears.
        BaseApplication.getModel().setNickname(entity.getNickname());
        BaseApplication.getModel().setPic(entity.getPic());
        BaseApplication.getModel().setVip_due_date(entity.getVip_due_date());
        BaseApplication.getModel().setVip_open_time(entity.getVip_open_time());
        BaseApplication.getModel().setRemnant_day(entity.getRemnant_day());
        BaseApplication.getModel().setVip_grade(entity.getVip_grade());

        tvNickname.setText(entity.getNickname());
        // The badge follows the grade: shown for a member, removed again for grade 0.
        if (entity.getVip_grade() != 0) {
            tvNickname.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.img_vip), null);
        } else {
            tvNickname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // A nonzero is_perfect shows the perfect value as a percentage, so a perfect value of 20
        // gives 20%; zero shows the fixed alternative text.
        if (entity.getIs_perfect() != 0) {
            tvInfo.setText("资料完整度" + entity.getPerfect() + "%");
        } else {
            tvInfo.setText("资料已完善");
        }
        // Only is_sign 1 picks the signed icon; every other value shows the unsigned one.
        ivSign.setImageResource(entity.getIs_sign() == 1 ? R.drawable.img_sign : R.drawable.img_unsign);
    }

    @Override
    public void onResume() {
        super.onResume();
        getP().getMineData();
    }

    /**
     * Showing a hidden fragment through a transaction does not call onResume, so the data is
     * refetched here when the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getP().getMineData();
        }
    }

    /**
     * Refetches after the toast so that is_sign and the sign icon reflect the new state.
     */
    public void signSuccess() {
        getvDelegate().toastShort("签到成功");
        getP().getMineData();
    }
}
