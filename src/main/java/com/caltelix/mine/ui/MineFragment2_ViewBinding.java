/*
 * Connects MineFragment2's view fields to views in its inflated layout and releases them again.
 * The constructor looks up each id in source, checks its type and stores it on the target, and
 * unbind reverses that. The two must be called in that order, once each.
 */
package com.caltelix.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bq.lm.com.component_base.widget.CircleImageView.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.mine.R;

public class MineFragment2_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; its null value is how a second
     * unbind is detected.
     */
    private MineFragment2 target;

    public MineFragment2_ViewBinding(MineFragment2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view is not of the given class, using the quoted field name in the message. A layout
        // missing any of these ids therefore fails here rather than later.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        target.ivOpenVip = Utils.findRequiredViewAsType(source, R.id.iv_open_vip, "field 'ivOpenVip'", ImageView.class);
        target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        // The menu entries named tv... are bound as LinearLayout, so the matching layout views
        // must be LinearLayouts for this type check to pass.
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", LinearLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", LinearLayout.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", LinearLayout.class);
        target.tvMyActivity = Utils.findRequiredViewAsType(source, R.id.tv_my_activity, "field 'tvMyActivity'", LinearLayout.class);
        target.tvUnion = Utils.findRequiredViewAsType(source, R.id.tv_union, "field 'tvUnion'", LinearLayout.class);
        target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", LinearLayout.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MineFragment2 target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvNickname = null;
        target.tvInfo = null;
        target.ivSign = null;
        target.llUserInfo = null;
        target.ivOpenVip = null;
        target.tvLogout = null;
        target.tvVip = null;
        target.tvMoney = null;
        target.tvInvite = null;
        target.tvMyActivity = null;
        target.tvUnion = null;
        target.tvSetting = null;
        target.tvService = null;
    }
}
