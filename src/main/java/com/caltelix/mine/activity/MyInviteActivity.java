/*
 * Shows the user's invite screen: a header filled from the MineFragmentEntity passed in under
 * "entity", and a paged list of invited entries. initData builds the list and hands the adapter
 * and list view to the XListActivity base. It then fills the header, requests the first page
 * itself and wires the invite-code tap. Pages come back through getListSuccess, where isRefresh
 * decides whether the adapter's data is replaced or appended.
 */
package com.caltelix.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.mvp.activity.XListActivity;
import bq.lm.com.component_base.helper.ImageLoaderHelper;
import bq.lm.com.component_base.widget.CircleImageView.CircleImageView;
import bq.lm.com.component_base.widget.SuperDividerItemDecoration;

import butterknife.BindView;

import com.caltelix.mine.R;
import com.caltelix.mine.R2;
import com.caltelix.mine.adapter.MyInviteAdapter;
import com.caltelix.mine.entity.MineFragmentEntity;
import com.caltelix.mine.entity.MyInviteEntity;
import com.caltelix.mine.presenter.MyInvitePresenter;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description   :我的邀请
 */
public class MyInviteActivity extends XListActivity<MyInvitePresenter> {


    @BindView(R2.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R2.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R2.id.iv_head)
    CircleImageView ivHead;
    @BindView(R2.id.tv_nickname)
    TextView tvNickname;
    @BindView(R2.id.tv_vip_level)
    TextView tvVipLevel;
    @BindView(R2.id.tv_invite_code)
    TextView tvInviteCode;
    private List<MyInviteEntity> beanList;
    private MyInviteAdapter partAdapter;
    /**
     * Public because MyInviteActivity$$ARouter$$Autowired assigns it from the launching intent; it
     * stays null when no extra was passed.
     */
    public MineFragmentEntity entity;


    @Override
    public int getLayoutId() {
        return R.layout.my_invite_activity;
    }

    @Override
    public MyInvitePresenter newP() {
        return new MyInvitePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImmersionBar.statusBarColor(R.color.transparent_Theme).statusBarDarkFont(true).init();
        // action 2 closes the page, any other action opens the rules page
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON)
                finish();
            else
                withValueActivity("/home/ActivityDetailActivity")
                        .withString("url","https://www.app.example/api/index/hygz")
                        .navigation();
        });
        initAdapter();
        // These are assigned before super.initData so that call can use this screen's adapter and
        // list; no refresh layout is handed over here.
        adapter = partAdapter;
        recyclerView = rlvList;
        super.initData(savedInstanceState);
        getDataSuccess();
        // The first page is requested directly, with null for the refresh layout because this
        // screen binds none.
        getP().getListMore(isRefresh, null, page, pageSize);

        // Taps are throttled to one per second, and the header entity is passed on to the
        // invite-friends screen.
        RxView.clicks(tvInviteCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> withValueActivity("/mine/InviteFriendsActivity")
                        .withSerializable("entity", entity)
                        .navigation());
    }

    @Override
    public void loadListData(boolean isRefresh, Object refreshLayout, int pageNo, int pageSize) {
        // Stored for notifyData, which runs when this page's result arrives.
        this.isRefresh = isRefresh;
        getP().getListMore(isRefresh, refreshLayout, pageNo, pageSize);
    }

    private void initAdapter() {
        beanList = new ArrayList<>();
        partAdapter = new MyInviteAdapter(beanList);
        rlvList.setLayoutManager(new LinearLayoutManager(context));
        rlvList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(context)
                .setDividerColor(-1250068).setDividerWidth(1).setOrientation(LinearLayoutManager.VERTICAL)
                .setIsShowLastDivide(false)));
        rlvList.setAdapter(partAdapter);
    }

    public void getListSuccess(List<MyInviteEntity> beanList) {
        // Only the newest page is held in this field; the adapter keeps the accumulated items.
        this.beanList = beanList;
        initLoadMore();
        notifyData();
    }

    private void notifyData() {
        if (beanList == null) return;
        // Fewer items than pageSize marks the last page. If pageSize were 10, a page of 4 ends
        // loading more, and a full page of 10 allows another request.
        if (beanList.size() < pageSize) {
            // true hides the library's end-of-list footer.
            partAdapter.loadMoreEnd(true);
        } else {
            partAdapter.loadMoreComplete();
        }
        if (isRefresh) {
            partAdapter.setNewData(this.beanList);
        } else
            partAdapter.addData(this.beanList);
    }

    public void getDataSuccess() {
        // With no entity passed in, the header keeps its layout defaults.
        if (entity == null) return;
        ImageLoaderHelper.getInstance().load(context, entity.getPic(), ivHead);
        tvNickname.setText(entity.getNickname());
        tvVipLevel.setText(entity.getVip_grade_str());
    }


}
