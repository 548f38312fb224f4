/*
 * Receives the result of a WeChat payment. onCreate creates the SDK handle and passes it the
 * launching intent, and onNewIntent passes later intents, so the SDK calls back into onResp on
 * this activity. An error code of zero is posted on the app's RxBus as an event tagged 100086, and
 * other screens listen for that tag. Any other code shows a short failure toast. The activity
 * finishes in both cases.
 */
package com.caltelix.binddate.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import bq.lm.com.component_base.base.event.IBus;
import bq.lm.com.component_base.base.event.RxBusImpl;

import com.caltelix.binddate.R;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        // The handle is created before handleIntent runs. onNewIntent reuses this field, because
        // it only runs on an instance that already went through onCreate.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the latest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only errCode 0 counts as success; every other value takes the failure branch.
        if (baseResp.errCode == 0) {
            // 通知支付成功
            RxBusImpl.get().post(new IBus.AbsEvent() {
                @Override
                public int getTag() {
                    return 100086;
                }

                @Override
                public String getStr() {
                    return null;
                }
            });
            finish();
        }else {
            finish();
            ToastUtils.showShort("微信支付失败");
        }
    }
}
