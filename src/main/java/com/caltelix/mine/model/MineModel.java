/*
 * Network data layer for the mine module. Most methods build a HashMap of request parameters and
 * hand it, with the caller's BaseCallBack, to RequestBase.post; uploadImage goes through
 * RequestBase.upload instead. Results reach the caller only through that callback, since every
 * method returns void. Presenters reach this class through the shared object from getInstance and
 * wrap each call in an anonymous callback that forwards the success result to their view. Apart
 * from that one static field the class keeps no state, so its requests can be made in any order.
 */
package com.caltelix.mine.model;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.component_base.net.RequestBase;
import bq.lm.com.network.callback.SimpleCallBack;

import com.caltelix.mine.entity.ContactServiceEntity;
import com.caltelix.mine.entity.MineFragmentEntity;
import com.caltelix.mine.entity.MyActivityListEntity;
import com.caltelix.mine.entity.MyBalanceEntity;
import com.caltelix.mine.entity.MyBalanceRecordEntity;
import com.caltelix.mine.entity.MyInviteEntity;
import com.caltelix.mine.entity.OpenVipEntity;
import com.caltelix.mine.entity.TagEntity;
import com.caltelix.mine.entity.UnionListEntity;
import com.caltelix.mine.entity.UploadEntity;
import com.caltelix.mine.entity.VipUpgradeEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 这是MVP的M层，负责数据的传递
 */
public class MineModel {

    /**
     * Stays null until the first getInstance call and is then reused for the life of the class.
     */
    private static MineModel instance;

    /**
     * Creates the object on the first call, while the field is still null, and returns that same
     * object on every later call.
     */
    public static MineModel getInstance() {
        if (instance == null) {
            instance = new MineModel();
        }
        return instance;
    }

    /**
     * Wraps each path in a File, keeping list order, and passes the list and the same callback to
     * uploadFiles; an empty paths list gives an empty file list.
     */
    public void uploadImages(List<String> paths, final SimpleCallBack<List<String>> back) {
        List<File> files = new ArrayList<>();
        for (String path :
                paths) {
            files.add(new File(path));
        }
        uploadFiles(files, back);
    }

    /**
     * 文件上传（空实现）
     *
     * @param files
     * @param back
     */
    public void uploadFiles(List<File> files, SimpleCallBack<List<String>> back) {
    }

    /**
     * 我的页面
     *
     * @param back
     */
    public void mineFragment(BaseCallBack<MineFragmentEntity> back) {
        // An empty map is still passed because RequestBase.post takes a parameter map; here the
        // endpoint path alone selects the request.
        HashMap<String, Object> map = new HashMap<>();
        RequestBase.post("/api/user/getUserOne", map, back);
    }

    /**
     * 注销
     *
     * @param back
     */
    public void cancle(BaseCallBack<Object> back) {
        HashMap<String, Object> map = new HashMap<>();
        RequestBase.post("/api/user/logout", map, back);
    }

    /**
     * 签到
     *
     * @param back
     */
    public void sign(BaseCallBack<Object> back) {
        HashMap<String, Object> map = new HashMap<>();
        // sign is the only request here that adds the token itself. It reads the token from
        // BaseApplication's model at call time, so it sends whatever value the model holds at that
        // moment.
        map.put("token", BaseApplication.getModel().getAccess_token());
        RequestBase.post("/api/user/signin", map, back);
    }

    /**
     * 获取标签列表
     *
     * @param back
     */
    public void getTagList(BaseCallBack<List<TagEntity>> back) {
        HashMap<String, Object> map = new HashMap<>();
        RequestBase.post("/api/user/getUserTags", map, back);
    }

    /**
     * 完善信息
     *
     * @param back
     */
    public void perfectInformation(MineFragmentEntity entity, BaseCallBack<Object> back) {
        // Copies the profile fields one by one under the request's key names. A getter that
        // returns null is stored as a null value, since HashMap accepts null values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pic", entity.getPic());
        map.put("nickname", entity.getNickname());
        map.put("sex", entity.getSex());
        map.put("height", entity.getHeight());
        map.put("age", entity.getAge());
        map.put("nation", entity.getNation());
        map.put("birthday", entity.getBirthday());
        map.put("marriage", entity.getMarriage());
        // The address keys take the A_-prefixed getters, so province, city and area come from
        // getA_province, getA_city and getA_area.
        map.put("province", entity.getA_province());
        map.put("city", entity.getA_city());
        map.put("area", entity.getA_area());
        map.put("address", entity.getAddress());
        map.put("wages", entity.getWages());
        map.put("autograph", entity.getAutograph());
        map.put("standard", entity.getStandard());
        map.put("wechat", entity.getWechat());
        map.put("qq", entity.getQq());
        map.put("email", entity.getEmail());
        // Key and getter names differ: pics comes from getPics2 and tag from getTags, so a rename
        // on either side must keep this pairing.
        map.put("pics", entity.getPics2());
        map.put("education_id", entity.getEducation_id());
        map.put("tag", entity.getTags());
        map.put("occupation", entity.getOccupation());
        map.put("zodiac_id", entity.getZodiac_id());
        map.put("is_house", entity.getIs_house());
        map.put("is_vehicle", entity.getIs_vehicle());
        map.put("family", entity.getFamily());
        RequestBase.post("/api/user/perfectInformation", map, back);
    }

    /**
     * 上传图片
     *
     * @param back
     */
    public void uploadImage(String filePath, int type, BaseCallBack<UploadEntity> back) {
        // Sends the file itself rather than a parameter map and passes type on to
        // RequestBase.upload. UserInfoPresenter passes 1 for a single image and 2 for each image
        // of a batch; UploadIdPresenter passes 3.
        RequestBase.upload("/api/user/uploadPic", new File(filePath), type, back);
    }

    /**
     * 获取人工电话
     *
     * @param back
     */
    public void getArtificialTel(int type, BaseCallBack<ContactServiceEntity> back) {
        HashMap<String, Object> map = new HashMap<>();
        // Both presenters here that call this method, ContactServicePresenter and
        // UploadIdPresenter, pass type 2.
        map.put("type", type);
        RequestBase.post("/api/index/getArtificialTel", map, back);
    }

    /**
     * 加盟列表
     *
     * @param back
     */
    public void franchisee(BaseCallBack<List<UnionListEntity>> back) {
        HashMap<String, Object> map = new HashMap<>();
        RequestBase.post("/api/Franchisee/index", map, back);
    }

    /**
     * 获取活动列表
     *
     * @param back
     */
    public void getUserActivityList(int page, BaseCallBack<List<MyActivityListEntity>> back) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        RequestBase.post("/api/activity/getUserActivityList", map, back);
    }

    /**
     * 隐私设置
     *
     * @param back
     */
    public void privacy(int status, String type, BaseCallBack<Object> back) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("type", type);
        RequestBase.post("/api/user/privacy", map, back);
    }

    /**
     * 邀请列表
     *
     * @param back
     */
    public void inviteList(BaseCallBack<List<MyInviteEntity>> back) {
        HashMap<String, Object> map = new HashMap<>();
        RequestBase.post("/api/user/inviteList", map, back);
    }

    /**
     * 我的余额
     *
     * @param back
     */
    public void account(BaseCallBack<MyBalanceEntity> back) {
        HashMap<String, Object> map = new HashMap<>();
        RequestBase.post("/api/user/account", map, back);
    }

    /**
     * 余额记录
     *
     * @param back
     */
    public void accountLog(BaseCallBack<List<MyBalanceRecordEntity>> back) {
        HashMap<String, Object> map = new HashMap<>();
        RequestBase.post("/api/user/accountLog", map, back);
    }

    /**
     * 提现
     *
     * @param amount
     * @param back
     */
    public void addCashWithdrawal(String amount, String alipay_account, String wechat_account, BaseCallBack<Object> back) {
        HashMap<String, Object> map = new HashMap<>();
        // All three values are sent as strings exactly as given; amount is not parsed or
        // range-checked here.
        map.put("amount", amount);
        map.put("alipay_account", alipay_account);
        map.put("wechat_account", wechat_account);
        RequestBase.post("/api/user/addCashWithdrawal", map, back);
    }

    /**
     * 续费列表
     *
     * @param back
     */
    public void getRenewalList(BaseCallBack<List<OpenVipEntity>> back) {
        HashMap<String, Object> map = new HashMap<>();
        RequestBase.post("/api/order/getRenewalList", map, back);
    }

    /**
     * 升级费用
     *
     * @param back
     */
    public void countAumont(BaseCallBack<VipUpgradeEntity> back) {
        HashMap<String, Object> map = new HashMap<>();
        RequestBase.post("/api/order/countAumont", map, back);
    }

    /**
     * 提交证件照
     *
     * @param card_pics
     * @param back
     */
    public void cardPics(String card_pics, BaseCallBack<Object> back) {
        HashMap<String, Object> map = new HashMap<>();
        // card_pics is one string; UploadIdPresenter.submit passes its join argument here
        // unchanged.
        map.put("card_pics", card_pics);
        RequestBase.post("/api/user/cardPics", map, back);
    }


}
