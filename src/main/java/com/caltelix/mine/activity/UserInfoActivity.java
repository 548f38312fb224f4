/*
 * Shows a user profile for editing, checks it field by field and hands it to the presenter for
 * submission. initData wires up the title bar, the tag flow, the picture grid and the click
 * handlers, fills the form from the injected entity, and then asks the presenter for the tag list.
 * initRlv must run before setData(), because setData() appends to the grid's list and adapter. The
 * entity is the shared state: pickers, the city callback and upload results write ids, codes and
 * URIs into it as they arrive, and setVal copies the typed fields in before submitting. The public
 * methods that take tags, upload results and submit success are not called inside this class; they
 * bring results back into it.
 */
package com.caltelix.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import bq.lm.com.component_base.base.mvp.activity.XActivity;
import bq.lm.com.component_base.helper.ImageLoaderHelper;
import bq.lm.com.component_base.util.GlideEngine;
import bq.lm.com.component_base.util.GridImageAdapter;
import bq.lm.com.component_base.util.SelectAvatarPopup;
import bq.lm.com.component_base.widget.AutoHeightRecyclerView;
import bq.lm.com.component_base.widget.CircleImageView.CircleImageView;
import bq.lm.com.component_base.widget.PictureSelectorConfig;
import bq.lm.com.component_base.widget.spaceItemDecoration.SpacesItemDecoration;

import butterknife.BindView;

import cn.qqtheme.framework.picker.NumberPicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.caltelix.mine.R;
import com.caltelix.mine.R2;
import com.caltelix.mine.entity.MineFragmentEntity;
import com.caltelix.mine.entity.TagEntity;
import com.caltelix.mine.entity.UploadEntity;
import com.caltelix.mine.presenter.UserInfoPresenter;
import com.caltelix.mine.util.PickCityUtil;
import com.caltelix.mine.util.PickerUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;

/**
 * Implementing the city listener lets pickCityData receive the chosen province, city and district.
 */
public class UserInfoActivity extends XActivity<UserInfoPresenter> implements PickCityUtil.pickCityListener {
    /**
     * Filled by the generated injector from the "entity" extra and may be null; setData() replaces
     * null with a blank entity.
     */
    @Autowired
    public MineFragmentEntity entity; // 用户信息
    @BindView(R2.id.title_bar)
    CommonTitleBar titleBar;
    //头像
    @BindView(R2.id.iv_head)
    CircleImageView ivHead;
    //昵称
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R2.id.rb_man)
    RadioButton rbMan;
    @BindView(R2.id.rg_layout)
    RadioGroup rgLayout;
    //民族
    @BindView(R2.id.et_nation)
    TextView etNation;
    //年龄
    @BindView(R2.id.et_age)
    EditText etAge;
    //身高
    @BindView(R2.id.et_height)
    TextView etHeight;
    //出生年月
    @BindView(R2.id.et_birthday)
    TextView etBirthday;
    //属相
    @BindView(R2.id.et_animal)
    TextView etAnimal;
    //婚姻状况
    @BindView(R2.id.et_marry)
    TextView etMarry;
    //学历
    @BindView(R2.id.et_edu)
    TextView etEdu;
    //职业
    @BindView(R2.id.et_job)
    EditText etJob;
    //收入状况
    @BindView(R2.id.et_money)
    TextView etMoney;
    //车
    @BindView(R2.id.rb_have_car)
    RadioButton rbHaveCar;
    @BindView(R2.id.rb_no_car)
    RadioButton rbNoCar;
    @BindView(R2.id.rg_car_layout)
    RadioGroup rgCarLayout;
    //房
    @BindView(R2.id.rb_have_house)
    RadioButton rbHaveHouse;
    @BindView(R2.id.rb_no_house)
    RadioButton rbNoHouse;
    @BindView(R2.id.rg_house_layout)
    RadioGroup rgHouseLayout;
    //地区
    @BindView(R2.id.et_adr)
    TextView etAdr;
    @BindView(R2.id.et_adr_detail)
    EditText etAdrDetail;
    //Q Q
    @BindView(R2.id.et_qq)
    EditText etQq;
    //手机
    @BindView(R2.id.et_mobile)
    EditText etMobile;
    //微信号
    @BindView(R2.id.et_wx)
    EditText etWx;
    //邮箱
    @BindView(R2.id.et_email)
    EditText etEmail;
    //个人简介
    @BindView(R2.id.et_introduce)
    EditText etIntroduce;
    //家庭情况
    @BindView(R2.id.et_home_introduce)
    EditText etHomeIntroduce;
    //择偶标准
    @BindView(R2.id.et_standard)
    EditText etStandard;
    //简介标签
    @BindView(R2.id.flow)
    TagFlowLayout flow;
    //简介图片
    @BindView(R2.id.rv_pic)
    AutoHeightRecyclerView rvPic;
    @BindView(R2.id.tv_logout)
    TextView tvLogout;

    /**
     * Adapter for the tag flow, rebuilt each time a tag list arrives.
     */
    private TagAdapter tagAdapter;
    /**
     * Positions in pData of the tags the entity already has, used as the initial selection.
     */
    private Set<Integer> pos;
    /**
     * All tags on offer; setVal maps selected positions back to ids through this list, so the
     * positions must index into it.
     */
    private List<TagEntity> pData;
    private PickCityUtil pickCityUtil;
    /**
     * Images shown in the grid; cleared before a new pick and replaced by the picker result in
     * onActivityResult.
     */
    private List<LocalMedia> selectList;
    private GridImageAdapter adapter;
    /**
     * Upload results for the grid images; null until upLoadImages runs, after which setVal builds
     * pics2 from them.
     */
    private List<UploadEntity> uploadEntities;
    /**
     * Positions the user chose in the flow; null until the first non-empty selection, and while
     * null setVal keeps the tags seeded from the entity.
     */
    private Set<Integer> tagList;


    @Override
    public int getLayoutId() {
        return R.layout.userinfo_activity;
    }

    @Override
    public UserInfoPresenter newP() {
        return new UserInfoPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Any title bar action, not only back, closes the screen.
        titleBar.setListener((view, action, extra) -> finish());
        pickCityUtil = new PickCityUtil(context);

        flow.setOnSelectListener(selectPosSet -> {
            if (selectPosSet.isEmpty()) {
                return;
            }
            // An empty selection returns early, so clearing every tag leaves tagList holding the
            // last non-empty set.
            tagList = flow.getSelectedList();
        });
        // initRlv creates selectList and adapter, which setData() below fills, so this order is
        // required.
        initRlv();
        initClick();
        setData();
        // The tags arrive later through setData(List), which preselects the ones the entity
        // already has.
        getP().getTag();
    }


    private void setData() {
        // Without injected data the form starts blank with a fresh entity, so the later setters
        // and pickers have an object to write to.
        if (entity == null) {
            entity = new MineFragmentEntity();
        }

        ImageLoaderHelper.getInstance().load(context, entity.getPic(), ivHead);
        etName.setText(entity.getNickname());
        // Sex "1" checks woman; anything else, null included, checks man. This matches setVal,
        // which writes "0" for man and "1" otherwise.
        if (StringUtils.equals("1", entity.getSex())) {
            rbWoman.setChecked(true);
        } else {
            rbMan.setChecked(true);
        }
        etNation.setText(entity.getNation());
        etAge.setText(entity.getAge());
        etHeight.setText(entity.getHeight());
        etBirthday.setText(entity.getBirthday());
        // These fields show display values, while the pickers store ids through separate setters
        // (setZodiac_id, setMarriage, setEducation_id, setWages).
        etAnimal.setText(entity.getZodiac_ids());
        etMarry.setText(entity.getMarriages());
        etEdu.setText(entity.getEducation_ids());
        etJob.setText(entity.getOccupation());
        etMoney.setText(entity.getWagess());
        if (StringUtils.equals("1", entity.getIs_vehicle())) {
            rbHaveCar.setChecked(true);
        } else {
            rbNoCar.setChecked(true);
        }
        if (StringUtils.equals("1", entity.getIs_house())) {
            rbHaveHouse.setChecked(true);
        } else {
            rbNoHouse.setChecked(true);
        }
        etAdr.setText(entity.getArea_name());
        etAdrDetail.setText(entity.getAddress());
        etQq.setText(entity.getQq());
        etMobile.setText(entity.getPhone());
        etWx.setText(entity.getWechat());
        etEmail.setText(entity.getEmail());
        etIntroduce.setText(entity.getAutograph());
        etHomeIntroduce.setText(entity.getFamily());
        etStandard.setText(entity.getStandard());

        // Seeds tags with the existing ids so submit passes without touching the flow: ids 3 and 7
        // give "3,7,", trailing comma included.
        if (entity.getTag().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (TagEntity tag : entity.getTag()) {
                builder.append(tag.getId()).append(",");
            }
            entity.setTags(builder.toString());
        }
        // Existing image URLs go into the grid as LocalMedia paths and into pics2 in the same
        // comma-terminated form, so setVal accepts them unless new uploads replace them.
        if (entity.getPics().size()>0){
            StringBuilder builder = new StringBuilder();
            LocalMedia localMedia;
            for (String img : entity.getPics()) {
                localMedia = new LocalMedia();
                localMedia.setPath(img);
                selectList.add(localMedia);
                builder.append(img).append(",");
            }
            entity.setPics2(builder.toString());
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    private void initClick() {
        // Each click stream ignores further taps for one second after the first, so a double tap
        // opens only one popup, picker or submit.
        RxView.clicks(ivHead)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> SelectAvatarPopup.instance().show(context, new SelectAvatarPopup.SelectAvatarListener() {
                    @Override
                    public void onSuccess(String localPath, String netPath) {
                        // Only the network path is sent. The upload result later comes back
                        // through uploadImage(UploadEntity), which shows it and stores its URI as
                        // the avatar.
                        getP().uploadImage(netPath);
                        SelectAvatarPopup.instance().dismiss();
                    }

                    @Override
                    public void onFail() {
                    }
                }));
        //身高
        RxView.clicks(etHeight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> PickerUtils.getInstance().heightPicker(context, "身高",
                        new NumberPicker.OnNumberPickListener() {
                            @Override
                            public void onNumberPicked(int index, Number item) {
                                // Both the text and the entity are updated here; setVal copies the
                                // text into the entity again anyway.
                                etHeight.setText(String.valueOf(item));
                                entity.setHeight(String.valueOf(item));
                            }
                        }));
        //出生年月
        RxView.clicks(etBirthday)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> PickerUtils.getInstance().onYearMonthDayPicker(context, "出生年月",
                        (year, month, day) -> {
                            // The parts are joined with hyphens exactly as the picker delivers
                            // them, e.g. 1990, 5, 3 gives "1990-5-3"; no zero padding is added
                            // here.
                            String birthday = String.format("%s-%s-%s", year, month, day);
                            etBirthday.setText(birthday);
                            entity.setBirthday(birthday);
                        }));
        //婚姻状况
        RxView.clicks(etMarry)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> PickerUtils.getInstance().marriagePicker(context, "婚姻状况",
                        (index, item) -> {
                            // The label shows the title but the entity stores the item's id;
                            // education, income and zodiac below follow the same pattern.
                            etMarry.setText(item.getTitle());
                            entity.setMarriage(item.getId());
                        }));
        //学历
        RxView.clicks(etEdu)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> PickerUtils.getInstance().educationPicker(context, "学历",
                        (index, item) -> {
                            etEdu.setText(item.getTitle());
                            entity.setEducation_id(item.getId());
                        }));
        //收入
        RxView.clicks(etMoney)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> PickerUtils.getInstance().incomePicker(context, "收入状况",
                        (index, item) -> {
                            etMoney.setText(item.getTitle());
                            entity.setWages(item.getId());
                        }));
        //属相
        RxView.clicks(etAnimal)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> PickerUtils.getInstance().animalPicker(context, "属相",
                        (index, item) -> {
                            etAnimal.setText(item.getTitle());
                            entity.setZodiac_id(item.getId());
                        }));
        //地区
        RxView.clicks(etAdr)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> pickCityUtil.start());

        //提交
        RxView.clicks(tvLogout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> setVal());
    }


    /**
     * Checks the fields top to bottom and stops with a toast at the first failure. Each setter
     * runs as soon as its check passes, so a failed attempt still leaves the earlier fields
     * written into the entity.
     */
    private void setVal() {
        if (StringUtils.isEmpty(etName.getText().toString())) {
            getvDelegate().toastShort("请填写姓名");
            return;
        }
        entity.setNickname(etName.getText().toString());
        // Any state other than the man button checked counts as woman ("1").
        entity.setSex(rgLayout.getCheckedRadioButtonId() == R.id.rb_man ? "0" : "1");
        if (StringUtils.isEmpty(etNation.getText().toString())) {
            getvDelegate().toastShort("请填写民族");
            return;
        }
        entity.setNation(etNation.getText().toString());
        if (StringUtils.isEmpty(etAge.getText().toString())) {
            getvDelegate().toastShort("请填写年龄");
            return;
        }
        entity.setAge(etAge.getText().toString());
        if (StringUtils.isEmpty(etHeight.getText().toString())) {
            getvDelegate().toastShort("请选择身高");
            return;
        }
        entity.setHeight((etHeight.getText().toString()));
        if (StringUtils.isEmpty(etBirthday.getText().toString())) {
            getvDelegate().toastShort("请选择出生年月");
            return;
        }
        entity.setBirthday(etBirthday.getText().toString());
        // Zodiac is only required as shown text; its id was already stored by the picker, so
        // nothing is copied here.
        if (StringUtils.isEmpty(etAnimal.getText().toString())) {
            getvDelegate().toastShort("请选择属相");
            return;
        }

        if (StringUtils.isEmpty(etJob.getText().toString())) {
            getvDelegate().toastShort("请填写职业");
            return;
        }
        entity.setOccupation(etJob.getText().toString());
        // Car and house are stored as "1" unless the matching "no" button is checked.
        entity.setIs_vehicle(rgCarLayout.getCheckedRadioButtonId() == R.id.rb_no_car ? "0" : "1");
        entity.setIs_house(rgHouseLayout.getCheckedRadioButtonId() == R.id.rb_no_house ? "0" : "1");
        // The region is judged by the province code, which only pickCityData or the injected
        // entity supply; prefilled area text alone does not pass.
        if (StringUtils.isEmpty(entity.getA_province())) {
            getvDelegate().toastShort("请选择地区");
            return;
        }
        if (StringUtils.isEmpty(etAdrDetail.getText().toString())) {
            getvDelegate().toastShort("请填写详细地址");
            return;
        }
        entity.setAddress(etAdrDetail.getText().toString());
        if (StringUtils.isEmpty(etQq.getText().toString())) {
            getvDelegate().toastShort("请填写QQ");
            return;
        }
        entity.setQq(etQq.getText().toString());
        // The phone must fully match the library's exact mobile-number pattern; being non-empty is
        // not enough.
        if (!RegexUtils.isMobileExact(etMobile.getText().toString())) {
            getvDelegate().toastShort("请填写正确手机号");
            return;
        }
        entity.setPhone(etMobile.getText().toString());
        if (StringUtils.isEmpty(etWx.getText().toString())) {
            getvDelegate().toastShort("请填写微信昵称");
            return;
        }
        entity.setWechat(etWx.getText().toString());
        if (StringUtils.isEmpty(etEmail.getText().toString())) {
            getvDelegate().toastShort("请填写邮箱");
            return;
        }
        entity.setEmail(etEmail.getText().toString());
        if (StringUtils.isEmpty(etIntroduce.getText().toString())) {
            getvDelegate().toastShort("请填写个人简介");
            return;
        }
        entity.setAutograph(etIntroduce.getText().toString());
        if (StringUtils.isEmpty(etHomeIntroduce.getText().toString())) {
            getvDelegate().toastShort("请填写家庭情况");
            return;
        }
        entity.setFamily(etHomeIntroduce.getText().toString());
        if (StringUtils.isEmpty(etStandard.getText().toString())) {
            getvDelegate().toastShort("请填写择偶标准");
            return;
        }
        entity.setStandard(etStandard.getText().toString());

        // A user selection overrides the seeded tags. Positions map through pData to ids, e.g.
        // positions {0, 2} over ids 4, 6, 9 give "4,9,", in the set's iteration order.
        if (tagList != null) {
            /*个性标签*/
            StringBuilder builder = new StringBuilder();
            for (int i : tagList) {
                builder.append(pData.get(i).getId()).append(",");
            }
            entity.setTags(builder.toString());
        }
        // Empty only when the entity had no tags and the user never picked any.
        if (StringUtils.isEmpty(entity.getTags())) {
            getvDelegate().toastShort("请选择个性标签");
            return;
        }

        /*图片*/
        StringBuilder builder = new StringBuilder();
        // The loop variable shadows the field, hence this.entity; once the loop ends, entity
        // refers to the field again.
        if (uploadEntities != null) {
            for (UploadEntity entity : uploadEntities) {
                builder.append(entity.getUri());
                builder.append(",");
            }
            this.entity.setPics2(builder.toString());
        }
        // pics2 comes from the uploads if any arrived, and otherwise from the URLs seeded in
        // setData().
        if (StringUtils.isEmpty(entity.getPics2())) {
            getvDelegate().toastShort("请上传照片");
            return;
        }
        //提交
        getP().submit(entity);
    }

    /**
     * Builds a three-column vertical grid with spacing of 20 both ways, capped at three images to
     * match the picker limit.
     */
    private void initRlv() {
        selectList = new ArrayList<>();

        int spaceWidth = 20;
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        rvPic.setLayoutManager(layoutManager);
        rvPic.addItemDecoration(new SpacesItemDecoration(spaceWidth, spaceWidth));
        adapter = new GridImageAdapter(context, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(3);
        rvPic.setAdapter(adapter);
        // Tapping an image opens a preview of the whole list starting at that position; the size
        // check keeps an empty list from being indexed.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                PictureSelector.create(UserInfoActivity.this)
                        .themeStyle(R.style.picture_theme_style)// xml设置主题
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }


    /**
     * 添加图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new
            GridImageAdapter.onAddPicClickListener() {
                // Picking needs camera and storage permission. Once granted, the old selection is
                // cleared so that the new pick replaces it instead of adding to it, up to three
                // images.
                @Override
                public void onAddPicClick() {
                    //权限申请
                    rxPermissions.request(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ).subscribe(granted -> {
                        if (granted) {
                            if (selectList.size() > 0) {
                                selectList.clear();
                            }
                            // Opens the picker on selectList with a limit of three.
                            PictureSelectorConfig.getInstance()
                                    .create(context, selectList, 3, false);
                        } else {
                            // On denial nothing opens; the next tap asks again.
                            getvDelegate().toastShort("请允许使用相机和存储");
                        }
                    });
                }
            };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and request codes other than the picture choice are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    // A copy: the presenter empties the list it uploads, and the grid shows selectList.
                    getP().uploadImage(new ArrayList<>(selectList));
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Stores the offered tags, works out which of them the entity already has, and builds the
     * flow's views. A null list is stored as null and the method returns without touching the
     * flow.
     */
    public void setData(List<TagEntity> data) {
        this.pData = data;
        if (data == null) {
            return;
        }
        pos = new HashSet<>();
        // Preselection is by id: offered ids 5, 8, 9 and entity tags 8 and 9 give positions {1,
        // 2}. The nested loops make offered × owned comparisons.
        if (entity != null && entity.getTag().size() > 0) {
            List<TagEntity> dataHave = entity.getTag();
            for (int i = 0, size = data.size(); i < size; i++) {
                for (TagEntity sel : dataHave) {
                    if (data.get(i).getId() == sel.getId()) {
                        pos.add(i);
                    }
                }
            }
        }

        tagAdapter = new TagAdapter<TagEntity>(data) {
            @Override
            public View getView(FlowLayout parent, int position, TagEntity tag) {
                // The tag view is inflated against the flow for layout params but not attached;
                // the adapter returns it.
                View view = LayoutInflater.from(context).inflate(R.layout.userinfo_tag_layout, flow, false);
                TextView tvTagName = view.findViewById(R.id.tv_tag_name);
                tvTagName.setText(tag.getName());
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = view.findViewById(R.id.tv_tag_name);
                tv.setTextColor(ContextCompat.getColor(context, R.color.white));
                // A selected tag gets white text on its own color, or "#FB3E4A" when it has none;
                // Color.parseColor throws IllegalArgumentException for a malformed value.
                tv.setBackgroundColor(Color.parseColor(StringUtils.isEmpty(data.get(position).getColor()) ? "#FB3E4A" : data.get(position).getColor()));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = view.findViewById(R.id.tv_tag_name);
                tv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                // An unselected tag goes back to grey text on a grey outline.
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_color_999999_line));
            }
        };
        flow.setAdapter(tagAdapter);
        // Marks the entity's existing tags; an empty set leaves every tag unselected.
        tagAdapter.setSelectedList(pos);
    }

    /**
     * Handles the avatar upload result by showing the returned URL in the head image and keeping
     * the URI, which submit sends as the picture.
     */
    public void uploadImage(UploadEntity uploadEntity) {
        ImageLoaderHelper.getInstance().load(context, uploadEntity.getUrl(), ivHead);
        this.entity.setPic(uploadEntity.getUri());
    }

    /**
     * Replaces any earlier upload results as a whole; setVal turns them into pics2.
     */
    public void upLoadImages(List<UploadEntity> uploadEntities) {
        this.uploadEntities = uploadEntities;
    }

    /**
     * The codes go into the entity for submission, and the province code is what setVal checks;
     * only the names are shown.
     */
    @Override
    public void pickCityData(String provinceName, String provinceCode, String cityName, String cityCode, String districtName, String districtCode) {
        /*A_PROVINCE (省)
         * A_CITY (市)
         * A_AREA; (地区)*/
        entity.setA_province(provinceCode);
        entity.setA_city(cityCode);
        entity.setA_area(districtCode);
        // The names are joined with no separator, e.g. "A", "B", "C" display as "ABC".
        etAdr.setText(provinceName + cityName + districtName);
    }

    /**
     * Shows a toast and closes the screen without setting a result.
     */
    public void submitSuccess() {
        getvDelegate().toastShort("提交成功");
        finish();
    }
}
