/*
 * Builds a WeChat PayReq from a PaymentEntity and sends it through the open SDK, after checking
 * that the entity is present and WeChat is installed; either failed check ends with a short toast
 * and no request.
 */
package bq.lm.com.component_base.pay.wxpay;

import android.content.Context;
import android.text.TextUtils;

import bq.lm.com.component_base.pay.PaymentEntity;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat payment. The result comes back only through WXPayEntryActivity, which must use
 * the same app id.
 */
public class WxPayHelper {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Created on first use; the getter is synchronized so concurrent callers get the same
     * instance.
     */
    private static WxPayHelper instance;

    public static synchronized WxPayHelper getInstance() {
        if (instance == null) {
            instance = new WxPayHelper();
        }
        return instance;
    }

    public void pay(Context context, PaymentEntity entity) {
        if (entity == null) {
            ToastUtils.showShort("支付信息有误");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("未安装微信");
            return;
        }
        // The app is registered with the SDK before sendReq, so the request goes out under that
        // id.
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        // The server's appid is used when present; an empty or null one falls back to APP_ID.
        req.appId = TextUtils.isEmpty(entity.getAppid()) ? APP_ID : entity.getAppid();
        req.partnerId = entity.getPartnerid();
        req.prepayId = entity.getPrepayid();
        req.packageValue = entity.getPackageX();
        req.nonceStr = entity.getNoncestr();
        req.timeStamp = entity.getTimestamp();
        req.sign = entity.getSign();
        // Only dispatches the request; nothing comes back to the caller from here.
        api.sendReq(req);
    }
}
