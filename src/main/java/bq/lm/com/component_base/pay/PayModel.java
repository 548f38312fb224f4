/*
 * Builds request bodies for three order endpoints (recharge, activityPay and purchase) and sends
 * them through RequestBase.post, which adds the signature fields. Each endpoint has a WeChat
 * method and an Alipay method. They differ only in payment_type (wechat or alipay) and in the
 * callback's type: PaymentEntity for WeChat, the raw String response for Alipay. One shared
 * instance is created lazily by getInstance.
 */
package bq.lm.com.component_base.pay;

import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.component_base.net.RequestBase;

import java.util.HashMap;

public class PayModel {
    private static PayModel instance;
    /**
     * Created on the first call; later calls return the same object.
     */
    public static PayModel getInstance(){
        if (instance == null){
            instance = new PayModel();
        }
        return instance;
    }

    /**
     * 微信支付
     */
    public void payWx(int typeId,String rechargeTime,String rechargeGrade,BaseCallBack<PaymentEntity> baseCallBack){
        // Values are sent as given, with no check. typeId stays a number in the JSON, while the
        // other two are strings.
        HashMap<String, Object> body = new HashMap<>();
        body.put("type_id", typeId);
        body.put("rechargeTime", rechargeTime);
        body.put("rechargeGrade", rechargeGrade);
        // This value alone distinguishes the request from payAli's, which posts to the same
        // endpoint.
        body.put("payment_type", "wechat");
        RequestBase.post("/api/order/recharge", body, baseCallBack);
    }

    /**
     * 支付宝支付
     */
    public void payAli(int typeId,String rechargeTime,String rechargeGrade,BaseCallBack<String> baseCallBack){
        HashMap<String, Object> body = new HashMap<>();
        body.put("type_id", typeId);
        body.put("rechargeTime", rechargeTime);
        body.put("rechargeGrade", rechargeGrade);
        body.put("payment_type", "alipay");
        RequestBase.post("/api/order/recharge", body, baseCallBack);
    }


    /**
     * 活动报名支付 微信
     */
    public void activityPayWx(String activity_id,String name,String phone,BaseCallBack<PaymentEntity> baseCallBack){
        // Matches activityPayAli field for field except payment_type.
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("activity_id",activity_id);
        hashMap.put("name",name);
        hashMap.put("phone",phone);
        hashMap.put("payment_type","wechat");
        RequestBase.post("/api/order/activityPay",hashMap,baseCallBack);
    }

    /**
     * 活动报名支付 支付宝
     */
    public void activityPayAli(String activity_id,String name,String phone,BaseCallBack<String> baseCallBack){
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("activity_id",activity_id);
        hashMap.put("name",name);
        hashMap.put("phone",phone);
        hashMap.put("payment_type","alipay");
        RequestBase.post("/api/order/activityPay",hashMap,baseCallBack);
    }


    /**
     * 好友 微信支付
     */
    public void purchasePayWx(String friend_id,BaseCallBack<PaymentEntity> baseCallBack){
        HashMap<String,Object> hashMap = new HashMap<>();
        // friend_id is the only request-specific field; purchasePayAli sends the same with
        // payment_type alipay.
        hashMap.put("friend_id",friend_id);
        hashMap.put("payment_type","wechat");
        RequestBase.post("/api/order/purchase",hashMap,baseCallBack);
    }

    /**
     * 好友 支付宝支付
     */
    public void purchasePayAli(String friend_id,BaseCallBack<String> baseCallBack){
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("friend_id",friend_id);
        hashMap.put("payment_type","alipay");
        RequestBase.post("/api/order/purchase",hashMap,baseCallBack);
    }
}
