/*
 * Presenter for UploadIdActivity that covers the ID-photo steps. upLoadPic uploads the first
 * picked image and returns the result to getPicList with the caller's type. submit posts the
 * collected picture string and then calls submitSuccess. getContact loads the artificial-tel
 * record with type 2. Each view call runs only while hasV() is true.
 */
package com.caltelix.mine.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;

import com.caltelix.mine.activity.UploadIdActivity;
import com.caltelix.mine.entity.ContactServiceEntity;
import com.caltelix.mine.entity.UploadEntity;
import com.caltelix.mine.model.MineModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class UploadIdPresenter extends XPresent<UploadIdActivity> {

    /**
     * 上传证件照
     *
     * @param type
     * @param data
     */
    public void upLoadPic(final int type, List<LocalMedia> data) {
        // Only the first LocalMedia's compressed path is uploaded, so data must hold at least one
        // item. The upload type sent is always 3; the caller's type is only passed back to
        // getPicList with the result.
        MineModel.getInstance().uploadImage(data.get(0).getCompressPath(), 3, new BaseCallBack<UploadEntity>() {
            @Override
            public void onSuccess(UploadEntity o) {
                if (hasV()) {
                    getV().getPicList(type, o);
                }
            }
        });


    }

    /**
     * 提交
     *
     * @param join
     */
    public void submit(String join) {
        MineModel.getInstance().cardPics(join, new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().submitSuccess();
                }
            }
        });


    }

    /**
     * 获取人工电话
     */
    public void getContact() {
        MineModel.getInstance().getArtificialTel(2, new BaseCallBack<ContactServiceEntity>() {
            @Override
            public void onSuccess(ContactServiceEntity o) {
                if (hasV()) {
                    getV().getContact(o);
                }
            }
        });


    }
}
