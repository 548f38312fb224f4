/*
 * Sends a cash withdrawal request with the amount and both account strings through the shared
 * MineModel. It calls submitSuccess() on the WithdrawalActivity only from onSuccess, and only
 * while hasV() is true.
 */
package com.caltelix.mine.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;

import com.caltelix.mine.activity.WithdrawalActivity;
import com.caltelix.mine.model.MineModel;

public class WithdrawalPresenter extends XPresent<WithdrawalActivity> {

    public void submit(String amount,String alipay_account,String wechat_account) {
        MineModel.getInstance().addCashWithdrawal(amount, alipay_account, wechat_account, new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (hasV()) {
                    getV().submitSuccess();
                }
            }
        });
    }
}
