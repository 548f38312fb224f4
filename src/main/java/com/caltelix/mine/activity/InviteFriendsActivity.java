package com.caltelix.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.base.mvp.activity.XActivity;

import com.blankj.utilcode.util.StringUtils;
import com.caltelix.mine.R;
import com.caltelix.mine.entity.MineFragmentEntity;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

/**
 * Invite friends: shows the user's invite code, which a new user enters as inviter when
 * registering (the user id serves as well, while the profile is not loaded).
 */
public class InviteFriendsActivity extends XActivity<Object> {
    public MineFragmentEntity entity;

    @Override
    public int getLayoutId() {
        return R.layout.invite_friends_activity;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> finish());
        entity = (MineFragmentEntity) getIntent().getSerializableExtra("entity");
        String code = entity == null || StringUtils.isEmpty(entity.getInvite_code())
                ? BaseApplication.getModel().getUid() : entity.getInvite_code();
        ((TextView) findViewById(R.id.tv_invite_code)).setText(code);
    }
}
