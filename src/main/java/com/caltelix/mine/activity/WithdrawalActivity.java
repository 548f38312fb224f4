/*
 * Withdrawal screen. It shows the balance carried in the routed entity, fills the account fields
 * from data it is handed, and checks three inputs before passing them to
 * WithdrawalPresenter.submit. The view fields are set by WithdrawalActivity_ViewBinding and entity
 * by the ARouter Autowired class. Both must be in place before initData runs, since it uses
 * titleBar and entity. getDataSuccess and submitSuccess are public entry points that update the
 * form and close the screen.
 */
package com.caltelix.mine.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import bq.lm.com.component_base.base.mvp.activity.XActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.caltelix.mine.R;
import com.caltelix.mine.R2;
import com.caltelix.mine.entity.MyBalanceEntity;
import com.caltelix.mine.entity.WithdrawalEntity;
import com.caltelix.mine.presenter.WithdrawalPresenter;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

import java.util.concurrent.TimeUnit;

public class WithdrawalActivity extends XActivity<WithdrawalPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.withdrawal_activity;
    }

    @Override
    public WithdrawalPresenter newP() {
        return new WithdrawalPresenter();
    }

    /**
     * The title bar listener closes the screen whatever action it reports.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener((v, action, extra) -> finish());
        initClick();
        if (entity != null){
            // Plain string concatenation: an amount of 12.50 is shown as ￥12.50. The text stays as
            // laid out when no entity was routed.
            tvFlowerCount.setText("￥"+entity.getAmount());
        }
    }

    private void initClick() {
        RxView.clicks(tvAliNum)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {

                });
        RxView.clicks(tvWxNum)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {

                });
        // throttleFirst lets through only the first tap in each one-second window, so a fast
        // double tap sends a single submit.
        RxView.clicks(tvSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The checks run in a fixed order: amount, then the tvAliNum account, then the
                    // tvWxNum account. The first empty one shows a toast and stops. The amount is
                    // not trimmed, so a value of only spaces gets past this check, while both
                    // account texts are trimmed before they are tested and sent.
                    if (StringUtils.isEmpty(etEchangeCount.getText().toString())){
                        getvDelegate().toastShort("请填写金额");
                        return;
                    }
                    if (StringUtils.isEmpty(tvAliNum.getText().toString().trim())){
                        getvDelegate().toastShort("请填写支付账户");
                        return;
                    }
                    if (StringUtils.isEmpty(tvWxNum.getText().toString().trim())){
                        getvDelegate().toastShort("请填写微信账户");
                        return;
                    }
                    getP().submit(etEchangeCount.getText().toString(),tvAliNum.getText().toString().trim(),tvWxNum.getText().toString().trim());
                });

    }

    @BindView(R2.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.tv_flower_count)
    TextView tvFlowerCount;
    @BindView(R2.id.et_echange_count)
    EditText etEchangeCount;
    @BindView(R2.id.tv_ali_num)
    TextView tvAliNum;
    @BindView(R2.id.tv_wx_num)
    TextView tvWxNum;
    private WithdrawalEntity withdrawalEntity;

    /**
     * A field is overwritten only when the server value is non-empty, so text the user already
     * typed is kept when the account comes back blank.
     */
    public void getDataSuccess(WithdrawalEntity withdrawalEntity){
        this.withdrawalEntity=withdrawalEntity;
        if (!StringUtils.isEmpty(withdrawalEntity.getAlipay())){
            tvAliNum.setText(withdrawalEntity.getAlipay());
        }
        if (!StringUtils.isEmpty(withdrawalEntity.getWechat())){
            tvWxNum.setText(withdrawalEntity.getWechat());
        }
        if (withdrawalEntity.getBank() != null){
        }
    }

    @Autowired(name = "entity")
    public MyBalanceEntity entity;

    /**
     * Closing the screen right after the toast means the form cannot be sent a second time from
     * this instance.
     */
    public void submitSuccess() {
        getvDelegate().toastShort("提交成功");
        finish();
    }

}
