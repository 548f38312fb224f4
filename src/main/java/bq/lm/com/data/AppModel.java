/*
 * Caches the signed-in user's session and profile values in memory. init loads them from
 * BaseSharedPreference, and write-through setters keep memory and store in step: each setter
 * updates its field and then persists the same value, while each getter returns only the cached
 * field. init also stores the preference object in a static field shared by all instances, and
 * every instance method relies on it. isNeed_login consults the store rather than the cached uid,
 * and clear resets only the token and uid.
 */
package bq.lm.com.data;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;

/**
 * Summary: app全局变量模型
 */
public class AppModel {
    private boolean showPop;//是否弹出浮窗
    /*****网络请求需要用的参数****/
    private String access_token;//登录会话标识
    /**
     * The string "0" stands for no logged-in user, as written by clear and returned by the store
     * when no uid is saved.
     */
    private String uid;//用户id
    private float lat;//纬度
    private float lng;//经度
    private String nickname;//昵称
    private String phone;//电话
    private String pic;//头像
    private String order_sn;//充值订单号
    private String userSig;//腾讯云会话标识
    private int is_must_card=0;//实名认证状态
    private int vip_grade=0;//vip等级
    private int is_perfect_data=0;//个人资料完善状态
    private int is_show_phone=0;//手机号对其他用户可见
    private int is_show_wechat=0;//微信号对其他用户可见
    private long vip_due_date=0;//会员过期时间

    private int vip_open_time=0;//用户开通vip次数
    private int remnant_day=0;//剩余天数

    /**
     * Static and assigned only in init, so init must run before any setter, clear or isNeed_login
     * on any instance, or those calls dereference null.
     */
    private static BaseSharedPreference sp;

    //初始化全局变量（直接读取持久化数据，不回写）
    public static AppModel init(Context application){
        AppModel model=new AppModel();
        sp=BaseSharedPreference.init();//持久化存储
        // Fields are read straight from the store without going through the setters; keys never
        // written come back as the store's defaults, such as uid "0" and 0 for the int flags,
        // counters and due date.
        model.access_token = sp.getAccessToken();//获取登录会话标识
        model.uid = sp.getUID();//获取用户ID
        model.nickname = sp.getNICKNAME();//获取昵称
        model.phone = sp.getPhone();//获取电话
        model.pic = sp.getPic();//获取头像
        model.is_must_card = sp.getIs_must_card();//获取实名认证状态
        model.vip_grade = sp.getVip_grade();//获取vip状态
        model.is_perfect_data = sp.getIs_perfect_data();//获取个人资料完善状态
        model.userSig = sp.getUserSig();//腾讯云会话标识
        model.is_show_phone = sp.getIs_show_phone();//手机号是否开启对其他用户可见
        model.is_show_wechat = sp.getIs_show_wechat();//微信号是否开启对其他用户可见
        model.lat = sp.getLat();
        model.lng = sp.getLng();
        model.vip_due_date = sp.getVip_due_date();
        model.vip_open_time = sp.getVip_open_time();
        model.remnant_day = sp.getRemnant_day();
        model.order_sn = sp.getOrder_sn();
        model.showPop = sp.getShowPop();
        return model;
    }

    //登录信息无效或者为空时，需要重新登录
    public boolean isNeed_login(){
        // Reads the stored uid rather than the cached field, so a setUid on any instance is seen
        // at once. Traced: never stored gives the default "0" and returns true, "" returns true,
        // "1024" returns false.
        return StringUtils.isEmpty(sp.getUID())||StringUtils.equals(sp.getUID(),"0");
    }

    //清除登录信息
    public void clear() {
        // Only the token and uid are reset, in memory and in the store; nickname, phone, VIP
        // values and the rest stay, and isNeed_login returns true afterwards because the stored
        // uid is "0".
        this.access_token = "";
        this.uid = "0";
        sp.setUID(uid);
        sp.setAccessToken(access_token);
    }

    public String getAccess_token() {
        return access_token;
    }

    /**
     * Setters follow one pattern: field first, then the store, so the cached value and the
     * persisted value match once the call returns.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
        sp.setAccessToken(access_token);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
        sp.setUID(uid);
    }

    public void setLat(float lat){
        this.lat=lat;
        sp.setLat(lat);
    }
    public float getLat(){
        return lat;
    }
    public void setLng(float lng){
        this.lng=lng;
        sp.setLng(lng);
    }
    public float getLng(){
        return lng;
    }
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        sp.setNICKNAME(nickname);
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
        sp.setPic(pic);
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
        sp.setOrder_sn(order_sn);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        sp.setPhone(phone);
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
        sp.setUserSig(userSig);
    }

    public int getIs_must_card() {
        return is_must_card;
    }

    public void setIs_must_card(int is_must_card) {
        this.is_must_card = is_must_card;
        sp.setIs_must_card(is_must_card);
    }

    public int getVip_grade() {
        return vip_grade;
    }

    public void setVip_grade(int vip_grade) {
        this.vip_grade = vip_grade;
        sp.setVip_grade(vip_grade);
    }

    public int getIs_perfect_data() {
        return is_perfect_data;
    }

    public void setIs_perfect_data(int is_perfect_data) {
        this.is_perfect_data = is_perfect_data;
        sp.setIs_perfect_data(is_perfect_data);
    }

    public int getIs_show_phone(){
        return is_show_phone;
    }

    public void setIs_show_phone(int is_show_phone){
        this.is_show_phone=is_show_phone;
        sp.setIs_show_phone(is_show_phone);
    }

    public int getIs_show_wechat(){
        return is_show_wechat;
    }

    public void setIs_show_wechat(int is_show_wechat){
        this.is_show_wechat=is_show_wechat;
        sp.setIs_show_wechat(is_show_wechat);
    }

    public int getVip_open_time() {
        return vip_open_time;
    }

    public void setVip_open_time(int vip_open_time) {
        this.vip_open_time = vip_open_time;
        sp.setVip_open_time(vip_open_time);
    }

    public int getRemnant_day() {
        return remnant_day;
    }

    public void setRemnant_day(int remnant_day) {
        this.remnant_day = remnant_day;
        sp.setRemnant_day(remnant_day);
    }

    public long getVip_due_date() {
        return vip_due_date;
    }

    /**
     * Stored as a long and read back with getLong, so the persisted type must stay long.
     */
    public void setVip_due_date(long vip_due_date) {
        this.vip_due_date = vip_due_date;
        sp.setVip_due_date(vip_due_date);
    }

    public boolean getShowPop(){
        return showPop;
    }

    /**
     * Loaded by init with false as the default when never stored.
     */
    public void setShowPop(boolean showPop){
        this.showPop=showPop;
        sp.setShowPop(showPop);
    }
}
