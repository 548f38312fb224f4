/*
 * Shows the account balance and a list of balance records, and opens the withdrawal screen with
 * the loaded balance entity. initData builds the list, asks the presenter for the balance and the
 * records, and wires the withdrawal button. getDataSuccess and getRecordList then fill the balance
 * text and the list. The balance entity is kept in a field so that a later withdrawal tap can
 * forward it.
 */
package com.caltelix.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.mvp.activity.XActivity;
import bq.lm.com.component_base.widget.SuperDividerItemDecoration;

import butterknife.BindView;

import com.caltelix.mine.R;
import com.caltelix.mine.R2;
import com.caltelix.mine.adapter.MyBalanceAdapter;
import com.caltelix.mine.entity.MyBalanceEntity;
import com.caltelix.mine.entity.MyBalanceRecordEntity;
import com.caltelix.mine.presenter.MyBalancePresenter;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description   :账户余额
 */
public class MyBalanceActivity extends XActivity<MyBalancePresenter> {


    @BindView(R2.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R2.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R2.id.tv_banlance)
    TextView tvBanlance;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_withdrawal)
    TextView tvWithdrawal;
    private List<MyBalanceRecordEntity> entities;
    private MyBalanceAdapter myBalanceAdapter;
    /**
     * Null until getDataSuccess receives a non-null entity; a withdrawal tap before then forwards
     * null.
     */
    private MyBalanceEntity entity;


    @Override
    public int getLayoutId() {
        return R.layout.my_balance_activity;
    }

    @Override
    public MyBalancePresenter newP() {
        return new MyBalancePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).init();
        titleBar.setListener((v, action, extra) -> finish());
        initAdapter();
        // initAdapter runs first, so the adapter exists before any record results are handed to
        // getRecordList.
        getP().getData();
        getP().getRecords();


        RxView.clicks(tvWithdrawal)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        withValueActivity("/mine/WithdrawalActivity")
                                .withSerializable("entity", entity)
                                .navigation();
                    }
                });
    }

    private void initAdapter() {
        entities = new ArrayList<>();
        myBalanceAdapter = new MyBalanceAdapter(entities);
        rlvList.setLayoutManager(new LinearLayoutManager(context));
        rlvList.setAdapter(myBalanceAdapter);
        rlvList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(mActivity)
                .setDividerColor(-985864).setOrientation(LinearLayoutManager.VERTICAL).setDividerWidth(1)
                .setIsShowLastDivide(false)));
        myBalanceAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    public void getDataSuccess(MyBalanceEntity entity) {
        // A null result is ignored, which leaves the previous balance text and entity in place.
        if (entity == null)
            return;
        this.entity = entity;
        tvBanlance.setText(entity.getAmount());
    }

    public void getRecordList(List<MyBalanceRecordEntity> recordList) {

        // The adapter is given the received list as its data, replacing the empty list it was
        // created with.
        this.entities = recordList;
        myBalanceAdapter.setNewData(entities);
    }

}
