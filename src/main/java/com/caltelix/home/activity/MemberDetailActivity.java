/*
 * Member profile screen. initData wires the title bar, the contact popup, and the chat and follow
 * buttons, then asks the presenter for data by id. The presenter hands the result to
 * getDataSuccess, which stores it and fills the banner, three tag lists, the intro and the home
 * text. The click handlers share the stored entity and act only once a load has returned one. Data
 * is requested again in onResume and after a follow succeeds, so the page picks up changes made on
 * other screens.
 */
package com.caltelix.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bq.lm.com.component_base.base.mvp.activity.XActivity;

import butterknife.BindView;

import com.caltelix.home.R;
import com.caltelix.home.R2;
import com.caltelix.home.adapter.DeatailBannerViewHolder;
import com.caltelix.home.entity.MemberDetailEntity;
import com.caltelix.home.pop.OpenPopUtil;
import com.caltelix.home.presenter.MemberDetailPresenter;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zhpan.bannerview.BannerViewPager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MemberDetailActivity extends XActivity<MemberDetailPresenter> {

    @BindView(R2.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R2.id.banner)
    BannerViewPager banner;
    @BindView(R2.id.iv_focus)
    ImageView ivFocus;
    @BindView(R2.id.flow_info)
    TagFlowLayout flowInfo;
    @BindView(R2.id.flow_tag)
    TagFlowLayout flowTag;
    @BindView(R2.id.tv_intro)
    TextView tvIntro;
    @BindView(R2.id.flow_contact)
    TagFlowLayout flowContact;
    @BindView(R2.id.tv_contact)
    TextView tvContact;
    @BindView(R2.id.tv_home)
    TextView tvHome;
    @BindView(R2.id.tv_require)
    TextView tvRequire;
    @BindView(R2.id.iv_video)
    ImageView ivVideo;
    @BindView(R2.id.iv_chat)
    ImageView ivChat;
    @BindView(R2.id.ll_contact)
    LinearLayout llContact;


    public String id;

    /**
     * Latest profile from the presenter. It is null before the first load and after a load that
     * returned null; every handler that uses it checks for null first.
     */
    MemberDetailEntity entity;

    @Override
    public int getLayoutId() {
        return R.layout.member_detail_activity;
    }

    @Override
    public MemberDetailPresenter newP() {
        return new MemberDetailPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every title bar action closes the screen, not only the left button.
        titleBar.setListener((v, action, extra) -> finish());

        RxView.clicks(tvContact).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            //xpopup
            new XPopup.Builder(context)
                    .asCustom(new OpenPopUtil.OpenVip(context, new OpenPopUtil.OpenVip.Listener() {
                        @Override
                        public void left() {
                            //左
                            if (entity != null) {
                                // Passes the entity's separate fee as "type" and the member id as
                                // "id". PaidOpenActivity shows that type text as its amount.
                                withValueActivity("/home/PaidOpenActivity")
                                        .withString("type", entity.getSeparate_fee())
                                        .withString("id", id)
                                        .navigation();
                            }
                        }

                        @Override
                        public void right() {
                            //右
                            gotoActivity("/mine/OpenVipActivity");
                        }
                    }))
                    .show();
        });

        RxView.clicks(ivChat).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (entity == null) {
                return;
            }
            //去聊天
            ChatInfo info = new ChatInfo();
            // The chat is one-to-one, with the member id as the peer id and the nickname as the
            // chat name.
            info.setId(id);
            info.setChatName(entity.getNickname());
            info.setType(TIMConversationType.C2C);
            withValueActivity("/home/ChatActivity")
                    .withSerializable("chatInfo", info)
                    .navigation();
        });
        RxView.clicks(ivFocus).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (entity != null) {
                // Sends 1 when is_follow is 0 and 2 otherwise. The icon changes only after
                // followSuccess reloads the data.
                getP().follow(id, entity.getIs_follow() == 0 ? 1 : 2);
            }
        });
        getP().getData(id);
    }

    public void getDataSuccess(MemberDetailEntity entity) {
        this.entity = entity;
        // entity is stored before the null check, so a null result also drops the previous
        // profile. The buttons then stop acting while the views keep their old content.
        if (entity == null) {
            return;
        }
        // An is_see value of 1 shows the contact block; any other value hides it.
        llContact.setVisibility(entity.getIs_see() == 1 ? View.VISIBLE : View.GONE);
        ivFocus.setImageResource(entity.getIs_follow() == 0 ? R.drawable.icon_member_unfocus : R.drawable.icon_member_focus);
        bannerData(entity);
        info(entity.getInfo());
        tag(entity);
        contact(entity.getContact());
        tvIntro.setText(entity.getAutograph());
        tvHome.setText(entity.getFamily());
    }

    private void bannerData(MemberDetailEntity entity) {
        // create() receives the picture list. The page click listener is empty, so tapping a
        // picture does nothing.
        banner.setAutoPlay(true)
                .setIndicatorSliderColor(Color.WHITE, 0xFFFB3E4A)
                .setHolderCreator(DeatailBannerViewHolder::new)
                .setOnPageClickListener(position -> {

                })
                .create(entity.getPics());
    }

    /**
     * Builds the info tags in a fixed order. Zodiac and occupation are skipped when empty; the
     * other fields are added even when empty. Height 170, for example, becomes the tag "170cm".
     */
    private void info(MemberDetailEntity.InfoBean info) {
        tvRequire.setText(info.getStandard());
        List<String> list = new ArrayList<>();
        list.add(info.getSex());
        list.add(info.getHeight() + "cm");
        list.add(info.getAge() + "岁");
        list.add("现居" + info.getProvince_name() + "-" + info.getCity_name());
        list.add(info.getWages());
        list.add(info.getEducation_id());
        list.add(info.getMarriage());
        if (!StringUtils.isEmpty(info.getZodiac_id())) {
            list.add(info.getZodiac_id());
        }
        if (!StringUtils.isEmpty(info.getOccupation())) {
            list.add(info.getOccupation());
        }
        list.add(info.getIs_vehicle());
        list.add(info.getIs_house());
        TagAdapter<String> adapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                // Inflating with attachToRoot false leaves it to the flow layout to add the
                // returned view.
                View view = LayoutInflater.from(context).inflate(R.layout.member_detail_item, flowInfo, false);

                TextView tv = view.findViewById(R.id.tv_tag_name);
                tv.setText(text);
                return view;
            }
        };
        flowInfo.setAdapter(adapter);
    }

    private void tag(MemberDetailEntity entity) {

        TagAdapter<MemberDetailEntity.TagBean> adapter = new TagAdapter<MemberDetailEntity.TagBean>(entity.getTag()) {
            @Override
            public View getView(FlowLayout parent, int position, MemberDetailEntity.TagBean tagBean) {
                View view = LayoutInflater.from(context).inflate(R.layout.member_tag_item, flowTag, false);

                TextView tv = view.findViewById(R.id.tv_tag);
                tv.setText(tagBean.getName());
                // Color.parseColor throws IllegalArgumentException for text that is not a valid
                // color, so each tag color must be in a form such as #RRGGBB.
                tv.setBackgroundColor(Color.parseColor(tagBean.getColor()));
                return view;
            }
        };
        flowTag.setAdapter(adapter);
    }

    private void contact(MemberDetailEntity.ContactBean contactBean) {
        List<String> list = new ArrayList<>();
        // Phone and the wechat entry appear only when their show flag is 1. The QQ and email
        // entries are always listed, each with its label prefix.
        if (contactBean.getIs_show_phone() == 1) {
            list.add(contactBean.getPhone());
        }
        list.add("QQ:" + contactBean.getQq());
        if (contactBean.getIs_show_wechat() == 1) {
            list.add("微信:" + contactBean.getWechat());
        }
        list.add("邮箱:" + contactBean.getEmail());
        TagAdapter<String> adapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                View view = LayoutInflater.from(context).inflate(R.layout.member_detail_item, flowContact, false);

                TextView tv = view.findViewById(R.id.tv_tag_name);
                tv.setText(text);
                return view;
            }
        };
        flowContact.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the page updates after returning from the paid-open, VIP or
        // chat screens.
        getP().getData(id);
    }

    /**
     * Reloads the profile so that is_follow changes, and with it the icon and the action sent by
     * the next tap.
     */
    public void followSuccess() {
        getvDelegate().toastShort("成功");
        getP().getData(id);
    }
}
