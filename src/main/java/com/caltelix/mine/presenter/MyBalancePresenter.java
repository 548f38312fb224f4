/*
 * Presenter for MyBalanceActivity with two independent loads from MineModel. getData fetches the
 * balance summary for getDataSuccess, and getRecords fetches the balance log list for
 * getRecordList. Neither request depends on the other, so they may be issued in either order. Each
 * result reaches the view only if hasV() is true when it arrives.
 */
package com.caltelix.mine.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;

import com.caltelix.mine.activity.MyBalanceActivity;
import com.caltelix.mine.entity.MyBalanceEntity;
import com.caltelix.mine.entity.MyBalanceRecordEntity;
import com.caltelix.mine.model.MineModel;

import java.util.List;

public class MyBalancePresenter extends XPresent<MyBalanceActivity> {
    /**
     * 获取页面数据
     */
    public void getData() {
        MineModel.getInstance().account(new BaseCallBack<MyBalanceEntity>() {
            @Override
            public void onSuccess(MyBalanceEntity o) {
                if (hasV()) {
                    getV().getDataSuccess(o);
                }
            }
        });
    }

    /**
     * 获取列表
     */
    public void getRecords() {
        MineModel.getInstance().accountLog(new BaseCallBack<List<MyBalanceRecordEntity>>() {
            @Override
            public void onSuccess(List<MyBalanceRecordEntity> o) {
                if (hasV()) {
                    getV().getRecordList(o);
                }
            }
        });

    }
}
