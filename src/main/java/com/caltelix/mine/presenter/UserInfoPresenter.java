package com.caltelix.mine.presenter;

import bq.lm.com.component_base.base.mvp.contract.XPresent;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.network.exception.ApiException;

import com.caltelix.mine.activity.UserInfoActivity;
import com.caltelix.mine.entity.MineFragmentEntity;
import com.caltelix.mine.entity.TagEntity;
import com.caltelix.mine.entity.UploadEntity;
import com.caltelix.mine.model.MineModel;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class UserInfoPresenter extends XPresent<UserInfoActivity> {

    /**
     * 获取标签列表
     */
    public void getTag() {
        MineModel.getInstance().getTagList(new BaseCallBack<List<TagEntity>>() {
            @Override
            public void onSuccess(List<TagEntity> o) {
                if (hasV()) {
                    getV().setData(o);
                }
            }
        });


    }

    public void uploadImage(String path) {
        // Type 1 upload for a single image; the result goes to the view only on success.
        MineModel.getInstance().uploadImage(path, 1, new BaseCallBack<UploadEntity>() {
            @Override
            public void onSuccess(UploadEntity o) {
                if (hasV()) {
                    getV().uploadImage(o);
                }

            }
        });
    }

    /**
     * Collects the results of the chained uploads in uploadImage(List), in the order they succeed.
     */
    private List<UploadEntity> entities = new ArrayList<>();

    /**
     * 上传多张图片
     *
     * @param datalist
     */
    public void uploadImage(List<LocalMedia> datalist) {
        // Uploads one image at a time: the next call starts only after the current head succeeds,
        // so results keep the input order. An empty list does nothing and the view is not called.
        // The caller's list is emptied as the uploads finish; a failed upload ends the chain.
        if (datalist.size() > 0) {
            String path = datalist.get(0).getCompressPath();
            MineModel.getInstance().uploadImage(path, 2, new BaseCallBack<UploadEntity>() {
                @Override
                public void onError(ApiException ex) {
                    super.onError(ex);
                    entities.clear();
                    ToastUtils.showShort(ex.getMessage());
                }

                @Override
                public void onSuccess(UploadEntity o) {
                    // Removing the head before the next call is what moves the chain on to the
                    // next image.
                    datalist.remove(0);
                    entities.add(o);
                    if (datalist.size() > 0) {
                        uploadImage(datalist);
                    } else {
                        // The view receives the collected entities once, after the last image has
                        // succeeded.
                        if (hasV()) {
                            getV().upLoadImages(new ArrayList<>(entities));
                        }
                        // The next pick replaces these photos, so it starts a new collection.
                        entities.clear();
                    }
                }
            });
        }
    }


    /**
     * 提交
     *
     * @param entity
     */
    public void submit(MineFragmentEntity entity) {
        // Every profile field is read from entity inside MineModel.perfectInformation; nothing is
        // checked here first.
        MineModel.getInstance().perfectInformation(entity, new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (hasV()) {
                    getV().submitSuccess();
                }
            }
        });

    }
}
