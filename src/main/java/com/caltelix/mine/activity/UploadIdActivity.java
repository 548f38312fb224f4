/*
 * Lets the user pick a photo for each side of an ID card, uploads each one through the presenter,
 * and submits both returned URLs as one comma-joined string. The shared field chooseTag records
 * which side the picker was opened for. onActivityResult passes that tag to upLoadPic, and
 * getPicList receives it back with the upload result so the URL is stored and shown for the right
 * side. At start the screen also requests contact info, and tapping the contact row dials the
 * first listed number.
 */
package com.caltelix.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bq.lm.com.component_base.base.mvp.activity.XActivity;
import bq.lm.com.component_base.helper.ImageLoaderHelper;
import bq.lm.com.component_base.widget.PictureSelectorConfig;

import butterknife.BindView;

import com.caltelix.mine.R;
import com.caltelix.mine.R2;
import com.caltelix.mine.entity.ContactServiceEntity;
import com.caltelix.mine.entity.UploadEntity;
import com.caltelix.mine.presenter.UploadIdPresenter;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UploadIdActivity extends XActivity<UploadIdPresenter> {

    @BindView(R2.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R2.id.iv_id_front)
    ImageView ivIdFront;
    @BindView(R2.id.iv_id_back)
    ImageView ivIdBack;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.ll_contact)
    LinearLayout llContact;

    /**
     * These tags mark the two sides. chooseTag starts at 0, which matches neither, so a result
     * arriving with tag 0 stores nothing.
     */
    private static final int ID_FACE = 0x01;
    private static final int ID_BACK = 0x02;
    private int chooseTag = 0;

    private List<LocalMedia> IDFaceList;
    private List<LocalMedia> IDBackList;
    /**
     * The URLs stay empty until an upload for that side returns. Submit checks both fields for
     * emptiness.
     */
    private String id_face = "";
    private String id_back = "";

    @Override
    public int getLayoutId() {
        return R.layout.upload_id_activity;
    }

    @Override
    public UploadIdPresenter newP() {
        return new UploadIdPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener((v, action, extra) -> finish());

        initImgList();
        initID();

        // The reply arrives through getContact(entity). Until then the contact row does nothing,
        // because entity is null.
        getP().getContact();
    }

    private void initImgList() {
        IDFaceList = new ArrayList<>();
        IDBackList = new ArrayList<>();
    }

    private void initID() {
        // throttleFirst drops repeat clicks within one second. The permission transformer emits a
        // granted flag, and if permission is refused no picker opens.
        RxView.clicks(ivIdFront)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
                .subscribe((granted) -> {
                    if (granted) {
                        // The tag is set before the picker opens so that the later
                        // onActivityResult knows which side the chosen picture belongs to.
                        chooseTag = ID_FACE;
                        PictureSelectorConfig.getInstance().create(context, IDFaceList, false);
                    }
                });
        RxView.clicks(ivIdBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
                .subscribe((granted) -> {
                    if (granted) {
                        chooseTag = ID_BACK;
                        PictureSelectorConfig.getInstance().create(context, IDBackList, false);
                    }
                });

        RxView.clicks(tvSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLife())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Both sides must have uploaded URLs. With only the front uploaded, a
                        // toast asks for both sides and nothing is sent.
                        if (StringUtils.isEmpty(id_face) || StringUtils.isEmpty(id_back)){
                            getvDelegate().toastShort("请上传身份证正反面");
                        }else{
                            // For example, the URLs "a" and "b" are sent as "a,b", front first.
                            getP().submit(id_face + "," + id_back);
                        }
                    }
                });

        RxView.clicks(llContact)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The size check keeps get(0) from failing when the contact list is empty.
                        if (entity != null && entity.getArtificial().size() > 0) {
                            PhoneUtils.dial(entity.getArtificial().get(0).getNumber());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and only the picture-selector request code is
        // handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                    // chooseTag is read when the result arrives, so it reflects whichever side's
                    // picker was opened most recently.
                    getP().upLoadPic(chooseTag, picList);
                    break;
            }
        }
    }

    /**
     * Any tag other than the two side constants leaves both images unchanged.
     */
    private void setImge(int chooseTag, String imgUrl) {
        if (chooseTag == ID_FACE) {
            ImageLoaderHelper.getInstance().load(context, imgUrl, ivIdFront);
        } else if (chooseTag == ID_BACK) {
            ImageLoaderHelper.getInstance().load(context, imgUrl, ivIdBack);
        }
    }

    public void getPicList(int chooseTag, UploadEntity uploadEntity) {
        // A null upload result stores no URL and shows no image, so submit stays blocked for that
        // side.
        if (uploadEntity == null) {
            return;
        }
        String url = uploadEntity.getUrl();
        if (chooseTag == ID_FACE) {
            id_face = url;
        } else if (chooseTag == ID_BACK) {
            id_back = url;
        }
        setImge(chooseTag, url);
    }

    public void submitSuccess() {
        getvDelegate().toastShort("提交成功");
        finish();
    }

    /**
     * Stays null until the contact request returns, and it is read by the contact row's click
     * handler.
     */
    private ContactServiceEntity entity;
    public void getContact(ContactServiceEntity entity){
        this.entity = entity;
    }
}
