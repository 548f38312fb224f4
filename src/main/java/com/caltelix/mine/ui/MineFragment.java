/*
 * Shows the profile tab, built from a column list read from column.json through JsonUtil, plus
 * header views filled when the presenter reports data. initData builds the list, attaches
 * throttled tap handlers and asks the presenter for data, and onResume asks again. The presenter
 * answers through getMineDataSuccess, which keeps the result in entity. Tapping a column row
 * routes by the row's router string, with one route swapped for another.
 */
package com.caltelix.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.mvp.fragment.XFragment;
import bq.lm.com.component_base.util.JsonUtil;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MineFragment extends XFragment<MineFragmentPresenter> {

    @BindView(R2.id.iv_head)
    CircleImageView ivHead;
    @BindView(R2.id.tv_nickname)
    TextView tvNickname;
    @BindView(R2.id.rlv_column)
    RecyclerView rlvColumn;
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
    private MineColumnAdapter columnAdapter;
    private List<MineColumnEntity> columnEntities;
    /**
     * Last result passed to getMineDataSuccess; null until the first one arrives.
     */
    private MineFragmentEntity entity;

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment;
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

        initColumn();

        // throttleFirst lets only the first tap in each one-second window through: taps at 0 ms,
        // 400 ms and 1200 ms open the screen twice, at 0 and 1200 ms.
        RxView.clicks(ivOpenVip).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            gotoActivity("/mine/OpenVipActivity");
        });

        RxView.clicks(ivSign).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The popup's submit only shows a toast here; no request goes to the presenter.
            new XPopup.Builder(context).asCustom(new PopUtil.SignPop(context, "签到一次，可获得1积分", new PopUtil.SignPop.Listener() {
                @Override
                public void submit() {
                    getvDelegate().toastLong("签到成功");
                }
            })).show();
        });

        RxView.clicks(tvLogout).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
        });
        getP().getMineData();
    }

    private void initColumn() {
        String column_json = JsonUtil.getJson(context, "column.json");
        // The TypeToken subclass keeps the generic List<MineColumnEntity> type at runtime, which
        // Gson needs to build elements of that class rather than plain maps.
        columnEntities = new Gson().fromJson(column_json, new TypeToken<List<MineColumnEntity>>() {
        }.getType());
        columnAdapter = new MineColumnAdapter(columnEntities);
        rlvColumn.setAdapter(columnAdapter);
        rlvColumn.setLayoutManager(new LinearLayoutManager(context));
        columnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current data, so the position indexes the same
                // list the adapter is showing.
                MineColumnEntity item = (MineColumnEntity) adapter.getData().get(position);
                // Rows whose router equals the VIP detail path open the not-open VIP page instead;
                // StringUtils.equals accepts a null router, which then falls to the else branch.
                if (StringUtils.equals(item.getRouter(), "/mine/VipDetailActivity")) {
                    gotoActivity("/mine/VipNotOpenActivity");
                }else {
                    gotoActivity(item.getRouter());
                }
            }
        });
    }

    /**
     * Keeps the entity for later use but fills the header with fixed text and the VIP badge rather
     * than with values from it.
     */
    public void getMineDataSuccess(MineFragmentEntity entity) {
        this.entity = entity;
        tvNickname.setText("黑白");
        tvNickname.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.img_vip), null);
        tvInfo.setText("资料完整度20%");
    }

    @Override
    public void onResume() {
        super.onResume();
        getP().getMineData();
    }
}
