/*
 * Runs a full payment. Each method asks PayModel for an order, hands the result to WxPayHelper or
 * AliPayHelper, and reports through an optional PayResultListener: failures in every flow, and
 * success only for Alipay. WeChat flows pass the PaymentEntity straight to WxPayHelper and never
 * call paySuccess here. Alipay flows parse the String response, keep its data field in the shared
 * instance field data, and pass it on with the context cast to Activity. Server errors run
 * BaseCallBack's handling first, including the login redirect on code 401, then call payFailed.
 */
package bq.lm.com.component_base.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.component_base.pay.alipay.AliPayHelper;
import bq.lm.com.component_base.pay.alipay.PayResult;
import bq.lm.com.component_base.pay.wxpay.WxPayHelper;
import bq.lm.com.network.exception.ApiException;

import cn.qqtheme.framework.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtil {

    public static final int PAY_OPEN = 1;
    public static final int PAY_RENEWAL = 2;
    public static final int PAY_UP = 3;
    /**
     * Holds the order string last parsed by an Alipay flow. It is overwritten on each successful
     * parse and read by the AliPayHelper call that follows.
     */
    private String data;
    private static PayUtil payUtil;

    /**
     * Created on the first call; later calls return the same object, so data is shared by all
     * callers.
     */
    public static PayUtil getInstance(){
        if (payUtil == null){
            payUtil = new PayUtil();
        }
        return payUtil;
    }

    /**
     * 充值 微信支付
     */
    public void payWx(Context context,int recharge_type,String buy_month,String price,PayResultListener listener){
        // buy_month is sent as rechargeTime and price as rechargeGrade. The listener may be null,
        // and no callback here reports success.
        PayModel.getInstance().payWx(recharge_type,buy_month,price,new BaseCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity paymentEntity) {
                // The order entity goes to WxPayHelper unchanged; the listener is not told the
                // outcome of the WeChat payment here.
                WxPayHelper.getInstance().pay(context,paymentEntity);
            }

            @Override
            public void onError(ApiException e) {
                // Calling super first keeps the 401 toast and login navigation ahead of the
                // failure report.
                super.onError(e);
                if (listener != null){
                    listener.payFailed();
                }
            }
        });
    }

    /**
     * 活动报名支付 微信支付
     */
    public void activityPayWx(Context context,String activity_id,String name,String phone,PayResultListener listener){
        // Same shape as payWx, with the activity fields passed through to PayModel.activityPayWx.
        PayModel.getInstance().activityPayWx(activity_id,name,phone,new BaseCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity paymentEntity) {
                WxPayHelper.getInstance().pay(context,paymentEntity);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (listener != null){
                    listener.payFailed();
                }
            }
        });
    }

    /**
     * 好友 微信支付
     */
    public void purchasePayWx(Context context,String friend_id,PayResultListener listener){
        // Same shape as payWx; only friend_id is sent.
        PayModel.getInstance().purchasePayWx(friend_id,new BaseCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity paymentEntity) {
                WxPayHelper.getInstance().pay(context,paymentEntity);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (listener != null){
                    listener.payFailed();
                }
            }
        });
    }

    /**
     * 好友 支付宝支付
     */
    public void purchasePayAli(Context context,String friend_id,PayResultListener listener){
        PayModel.getInstance().purchasePayAli(friend_id,new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    // Expects a JSON object with a string field data. If parsing fails, the stack
                    // trace is printed and the pay call below still runs with the previous value
                    // of data.
                    JSONObject jsonObject = new JSONObject(s);
                    data = jsonObject.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The cast requires context to be an Activity; any other Context throws
                // ClassCastException here.
                AliPayHelper.getInstance().pay((Activity) context, data, new AliPayHelper.AliPayCallback() {
                    @Override
                    public void result(PayResult result) {
                        // Only a result status equal to the string 9000 counts as success. Any
                        // other status, including null, calls payFailed.
                        if (TextUtils.equals(result.getResultStatus(), "9000")) {
                            if (listener != null){
                                listener.paySuccess();
                            }
                        } else {
                            if (listener != null){
                                listener.payFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Errors from the helper are reported the same way as a non-matching
                        // status.
                        if (listener != null){
                            listener.payFailed();
                        }
                    }
                });
            }
            @Override
            public void onError(ApiException e) {
                // On a request-level error, base handling runs and then the failure is reported;
                // AliPayHelper is never called.
                super.onError(e);
                if (listener != null){
                    listener.payFailed();
                }
            }
        });
    }

    /**
     * 活动报名支付 支付宝支付
     */
    public void activityPayAli(Context context,String activity_id,String name,String phone,PayResultListener listener){
        // Same flow as purchasePayAli, with the activity fields sent instead of friend_id.
        PayModel.getInstance().activityPayAli(activity_id,name,phone,new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    data = jsonObject.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AliPayHelper.getInstance().pay((Activity) context, data, new AliPayHelper.AliPayCallback() {
                    @Override
                    public void result(PayResult result) {
                        if (TextUtils.equals(result.getResultStatus(), "9000")) {
                            if (listener != null){
                                listener.paySuccess();
                            }
                        } else {
                            if (listener != null){
                                listener.payFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (listener != null){
                            listener.payFailed();
                        }
                    }
                });
            }
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (listener != null){
                    listener.payFailed();
                }
            }
        });
    }


    /**
     * 支付宝支付
     */
    public void payAli(Context context,int recharge_type,String buy_month,String price, PayResultListener listener){
        // Same flow as purchasePayAli but posts to the recharge endpoint, mapping buy_month to
        // rechargeTime and price to rechargeGrade.
        PayModel.getInstance().payAli(recharge_type,buy_month,price, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    data = jsonObject.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AliPayHelper.getInstance().pay((Activity) context, data, new AliPayHelper.AliPayCallback() {
                    @Override
                    public void result(PayResult result) {
                        // Only this flow logs the full result before checking its status.
                        LogUtils.error("result",result.toString());
                        if (TextUtils.equals(result.getResultStatus(), "9000")) {
                            if (listener != null){
                                listener.paySuccess();
                            }
                        } else {
                            if (listener != null){
                                listener.payFailed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (listener != null){
                            listener.payFailed();
                        }
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (listener != null){
                    listener.payFailed();
                }
            }
        });
    }


    /**
     * Callers implement this to learn the outcome. In the methods above, paySuccess is reached
     * only from an Alipay status check.
     */
    public interface PayResultListener {
        void paySuccess();
        void payFailed();
    }

}
