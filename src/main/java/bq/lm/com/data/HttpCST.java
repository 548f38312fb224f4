/*
 * Holds the constants the HTTP layer builds requests from: a base address, module path prefixes,
 * request parameter names and endpoint addresses. Most endpoints are relative paths formed by
 * appending an action name to a module prefix. The detail addresses are absolute and end in
 * "?id=", so the caller appends the record id. A few paths, such as cases, link, checkVersion,
 * franchisee and focusList, are written out in full instead of using a prefix, so renaming a
 * module prefix does not move them.
 */
package bq.lm.com.data;

public class HttpCST {
    /**
     * Only UPLOAD_URL, vip_rule and the detail addresses are built on this base; the other
     * endpoints are relative paths.
     */
    public static final String BASE_URL ="https://www.app-server.example/";

    /**
     * Already carries a query string, so any further parameter appended here must start with "&",
     * not "?".
     */
    public static final String UPLOAD_URL = BASE_URL+"upload/Index/index?no_encrypt=1";

    /**
     * Module prefixes start and end with a slash, so an action name is appended directly, for
     * example module_user plus "account" gives "/api/user/account".
     */
    public static final String module_activity ="/api/activity/";
    public static final String module_home ="/api/index/";
    public static final String module_login ="/api/login/";
    public static final String module_user ="/api/user/";
    public static final String module_order ="/api/order/";
    public static final String version ="1.0.0";
    public static final String appid ="android";

    /**模块公共参数**/
    //type_id
    public static final String type_id ="type_id";
    //vip规则地址
    public static final String vip_rule=BASE_URL+"api/index/hygz";

    /**接口参数**/
    public static final String code ="code";
    /**
     * These name request parameters rather than hold values: phone is the key "phone", not a phone
     * number.
     */
    public static final String password ="password";
    public static final String phone ="phone";
    public static final String sign ="sign";
    public static final String nonce ="nonce";
    public static final String inviter ="inviter";

    /**********************************接口地址***********************************/
    //登录相关
    public static final String login=module_login+"index";
    public static final String getCode=module_login+"getCode";
    public static final String register=module_login+"register";
    public static final String resetPassword=module_login+"resetPassword";

    //事件详情
    public static final String activityDetail=BASE_URL+"api/activity/detail?id=";
    //案例详情
    public static final String casesDetail=BASE_URL+"api/cases/detail?id=";
    //事件活动报名
    public static final String activityReviewDetail=BASE_URL+"api/activity/reviewDetail?id=";

    //首页接口
    public static final String home=module_home+"index";
    //案例接口
    public static final String cases="/api/cases/index";
    //提交活动报名信息
    public static final String activityReview=module_activity+"activityReview";
    //获取友情链接列表
    public static final String link="/api/link/index";
    //即时匹配
    public static final String immediate=module_home+"immediate";
    //获取人工电话

    public static final String getArtificialTel=module_home+"getArtificialTel";

    //获取活动列表
    public static final String getActivityList=module_activity+"getActivityList";
    //活动界面充值入口
    public static final String activityPay=module_order+"activityPay";
    //获取用加入的活动列表
    public static final String getUserActivityList=module_activity+"getUserActivityList";

    //检测版本更新
    public static final String checkVersion="/api/version/checkVersion";

    //根据用户id和tag_id_str获取用户tag
    public static final String getUserTags=module_user+"getUserTags";
    //根据用户id获取用户认证信息
    public static final String getUserStatus=module_user+"getUserStatus";

    //推送返回列表
    public static final String pushList=module_user+"pushList";

    /**
     * Resolves to "/api/user/getUserOne".
     */
    public static final String getUserOne=module_user+"getUserOne";

    //个人资料完善
    public static final String perfectInformation=module_user+"perfectInformation";

    //用户注销
    public static final String cancle=module_user+"logout";

    //隐私保护开启关闭
    public static final String privacy=module_user+"privacy";

    //上传照片
    public static final String uploadPic = module_user+"uploadPic";

    //获取用户基本信息
    public static final String getUserInfo = module_user+"getUserInfo";

    //用户充值金额入口
    public static final String recharge = module_order+"recharge";

    //获取续费用户列表
    public static final String getRenewalList = module_order+"getRenewalList";

    //手机号购买线索接口
    public static final String purchase = module_order+"purchase";

    /**
     * Resolves to "/api/order/countAumont"; the action name is sent as spelled.
     */
    public static final String countAumont = module_order+"countAumont";
    /**
     * Built on module_user, not module_login, giving "/api/user/signin".
     */
    public static final String signin = module_user+"signin";
    //用户信息获取
    public static final String search = module_user+"index";

    //获取加盟商列表
    public static final String franchisee = "/api/Franchisee/index";
    //获取名片信息
    public static final String cardPics = module_user+"cardPics";
    //查询余额
    public static final String account = module_user+"account";
    //关注
    public static final String follow = module_user+"follow";
    //余额明细
    public static final String accountLog = module_user+"accountLog";
    //收到的邀请列表
    public static final String inviteList = module_user+"inviteList";
    //关注列表
    public static final String focusList = "/api/follow/index";
    //提现
    public static final String addCashWithdrawal = module_user+"addCashWithdrawal";
}
