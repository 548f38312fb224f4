/*
 * Sends signed requests. post sends a JSON body and upload sends a multipart form. Both add appid,
 * nonce, timestamp, version and sign, plus a token header taken from the application model.
 * makeSignUrl joins the other four values in key order, appends the secret and hashes the result
 * with md5Decode32, and getRandom supplies the eight-character nonce.
 */
package bq.lm.com.component_base.net;

import android.text.TextUtils;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.network.EasyHttp;
import bq.lm.com.network.callback.CallBack;
import bq.lm.com.network.model.HttpHeaders;
import bq.lm.com.network.request.PostRequest;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class RequestBase {


    /// 平台唯一标识
    public static final String APPID = "android";
    /// 平台秘钥
    public static final String APPSECRET = "YOUR_APP_SECRET";
    public static final String SDK_VERSION = "1.0.0";

    /**
     * Writes the five fields into the caller's map, so any entries with those keys are overwritten
     * and the map stays changed after the call. The whole map, sign included, is logged before it
     * is sent as JSON.
     */
    public static <T> void post(String url, HashMap<String,Object> body,CallBack<T> callBack){
        String nonce = getRandom(8).trim();
        long timestamp = TimeUtils.getNowMills();
        body.put("appid",APPID);
        body.put("nonce",nonce);
        body.put("timestamp",timestamp);
        body.put("version",SDK_VERSION);
        body.put("sign",makeSignUrl(nonce, timestamp));
        LogUtils.e("body",body.toString());
        JSONObject jsonObject = new JSONObject(body);
        EasyHttp.post(url)
                .headers(new HttpHeaders("token", BaseApplication.getModel().getAccess_token()))
                .upJson(jsonObject.toString())
                .execute(callBack);
    }

    public static <T> void upload(String url,File file,int type,CallBack<T> callBack){
        String nonce = getRandom(8).trim();
        long timestamp = TimeUtils.getNowMills();
        // Form values are strings, so timestamp and type are converted. The file goes in part pic
        // under its own name with no content type.
        PostRequest request = EasyHttp.post(url)
                .headers(new HttpHeaders("token", BaseApplication.getModel().getAccess_token()))
                .params("appid",APPID)
                .params("nonce",nonce)
                .params("timestamp",String.valueOf(timestamp))
                .params("version",SDK_VERSION)
                .params("sign",makeSignUrl(nonce, timestamp))
                .params("type",String.valueOf(type))
                .params("pic",file, file.getName(),null);
        request.execute(callBack);
    }


    //签名
    private static String makeSignUrl(String nonce,long timestamp){
        Map map = new HashMap<>();
        map.put("appid",APPID);
        map.put("nonce",nonce);
        map.put("timestamp",timestamp);
        map.put("version",SDK_VERSION);
        // Sorting fixes the order as appid, nonce, timestamp, version. With nonce a1b2c3d4 and
        // timestamp 1700000000000, the joined text is androida1b2c3d417000000000001.0.0. The
        // request's own fields are not signed.
        String[] keys = (String[]) map.keySet().toArray(new String[map.size()]);
        Arrays.sort(keys);
        String urlString = "";
        for (String key : keys) {
            urlString += map.get(key).toString();
        }
        return md5Decode32(urlString+APPSECRET);
    }


    //进行md5加密
    private static String md5Decode32(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(content.getBytes());
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns byte -1 into 255 (ff) instead of a negative value.
                // Single digits such as 5 are padded to 05, so 16 digest bytes give 32 hex
                // characters.
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                stringBuilder.append(hex);
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    //生成随机字符串
    private static String getRandom(int length) {
        String val = "";
        Random random = new SecureRandom();
        // All 36 characters are non-whitespace, so the trim in post and upload leaves the nonce
        // unchanged.
        String chars = "0123456789qazwsxedcrfvtgbyhnujmikolp";
        for (int i = 0; i < length; i++) {
            val += chars.charAt(random.nextInt(chars.length()));
        }
        return val;
    }


}
