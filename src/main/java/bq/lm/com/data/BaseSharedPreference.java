/*
 * Process-wide singleton over the SPUtils store named "base", exposing a typed getter and setter
 * pair per key. The constructor is private, so init is the way to obtain it. Getters supply
 * explicit defaults where given: uid falls back to "0", the int flags and counters and the long
 * due date to 0, showPop to false; the remaining getters use the library's single-argument
 * default. clear wipes every key in the store, unlike AppModel.clear, which resets only uid and
 * token.
 */
package bq.lm.com.data;

import com.blankj.utilcode.util.SPUtils;

/**
 * Summary: 持久化存储层
 */
public class BaseSharedPreference {
    /**
     * Every key below lives in this one store, so each key string must be distinct or two values
     * would overwrite each other.
     */
    private SPUtils utils;
    private static BaseSharedPreference sp;
    private BaseSharedPreference(){
        utils= SPUtils.getInstance("base");
    }
    /**
     * synchronized makes concurrent first calls create a single instance; later calls return the
     * same object, so AppModel and other callers share one store.
     */
    public static synchronized BaseSharedPreference init(){
        if(sp==null)
            sp=new BaseSharedPreference();
        return sp;
    }

    //隐私保护协议是否同意
    private static final String PRIVACY="privacy";
    /**
     * Privacy consent is not loaded into AppModel, so it is read and written only through this
     * pair.
     */
    public void setPrivacy(boolean value){
        utils.put(PRIVACY,value);
    }
    public boolean getPrivacy(){
        return utils.getBoolean(PRIVACY);
    }

    //清除持久化数据
    public void clear(){
        // Removes every key, including privacy consent and uid; an AppModel already built keeps
        // its cached fields until init runs again.
        utils.clear();
    }
    //登录标识
    private static final String ACCESS_TOKEN="access_token";
    public String getAccessToken(){
        return utils.getString(ACCESS_TOKEN);
    }
    public void setAccessToken(String value){
        utils.put(ACCESS_TOKEN,value);
    }

    //userid
    private final String UID="uid";
    public String getUID(){
        // Default "0" makes a fresh install count as logged out in AppModel.isNeed_login.
        return utils.getString(UID,"0");
    }
    public void setUID(String value){
        utils.put(UID,value);
    }

    //昵称
    private final String NICKNAME="nickname";
    public String getNICKNAME(){
        return utils.getString(NICKNAME);
    }
    public void setNICKNAME(String value){
        utils.put(NICKNAME,value);
    }

    //头像
    private final String pic="pic";
    public String getPic(){
        return utils.getString(pic);
    }
    public void setPic(String value){
        utils.put(pic,value);
    }

// 手机号
    private final String phone = "phone";
    public String getPhone(){
        return utils.getString(phone);
    }
    public void setPhone(String value){utils.put(phone,value);}

    //腾讯云会话标识
    private final String userSig = "userSig";
    public String getUserSig(){
        return utils.getString(userSig);
    }
    public void setUserSig(String value){ utils.put(userSig,value); }

//实名认证状态
    private static final String is_must_card="is_must_card";
    /**
     * order_sn is declared below, but as an instance field it is initialised during construction,
     * before this method can be called.
     */
    public String getOrder_sn(){
        return utils.getString(order_sn);
    }
    public void setOrder_sn(String value){
        utils.put(order_sn,value);
    }
    //充值订单号
    private final String order_sn = "order_sn";
    public int getIs_must_card(){
        return utils.getInt(is_must_card,0);
    }
    public void setIs_must_card(int value){
        utils.put(is_must_card,value);
    }

//vip等级
    private static final String vip_grade="vip_grade";
    public int getVip_grade(){
        return utils.getInt(vip_grade,0);
    }
    public void setVip_grade(int value){
        utils.put(vip_grade,value);
    }

    //用户信息是否完善
    private static final String is_perfect_data="is_perfect_data";
    public int getIs_perfect_data(){
        return utils.getInt(is_perfect_data,0);
    }
    public void setIs_perfect_data(int value){
        utils.put(is_perfect_data,value);
    }

    //微信号是否开启对其他用户可见
    private static final String is_show_wechat="is_show_wechat";
    public void setIs_show_wechat(int value) {
        utils.put(is_show_wechat,value);
    }

    public int getIs_show_wechat(){
        return utils.getInt(is_show_wechat,0);
    }


    //手机号是否开启对其他用户可见
    private static final String is_show_phone="is_show_phone";
    public void setIs_show_phone(int value) {utils.put(is_show_phone,value);}
    public int getIs_show_phone(){
        return utils.getInt(is_show_phone,0);
    }

    //用户开通vip次数
    private static final String vip_open_time="vip_open_time";
    public void setVip_open_time(int value){
        utils.put(vip_open_time,value);
    }
    public int getVip_open_time(){ return utils.getInt(vip_open_time,0);}

    //剩余天数
    private static final String remnant_day="remnant_day";
    public void setRemnant_day(int value){
        utils.put(remnant_day,value);
    }
    public int getRemnant_day(){ return utils.getInt(remnant_day,0);}

    //vip过期时间
    private static final String vip_due_date = "vip_due_date";
    public void setVip_due_date(long value){utils.put(vip_due_date,value);}
    /**
     * Each key must be read with the type it was written with, since Android SharedPreferences
     * throws ClassCastException on a mismatch.
     */
    public long getVip_due_date(){ return utils.getLong(vip_due_date,0);}



    //纬度
    private final String lat="lat";
    public void setLat(float value){utils.put(lat,value);}
    /**
     * No explicit default here, unlike the int getters, so an unsaved lat or lng comes back as the
     * library's own float default.
     */
    public float getLat(){return utils.getFloat(lat);}
    //经度
    private final String lng="lng";
    public void setLng(float value){utils.put(lng,value);}

    public float getLng(){return utils.getFloat(lng);}

    //是否弹出浮窗
    private final String showPop = "showPop";
    public void setShowPop(boolean value){utils.put(showPop,value);}
    public boolean getShowPop(){return utils.getBoolean(showPop,false);}

}
