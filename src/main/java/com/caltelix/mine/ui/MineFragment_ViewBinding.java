/*
 * Binds and releases MineFragment's eight view fields, including the column RecyclerView. The
 * constructor resolves each id from source with a type check and assigns it to the target, and
 * unbind nulls every field.
 */
package com.caltelix.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.widget.CircleImageView.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.mine.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // Any missing id or wrong view class stops binding at that line with an
        // IllegalStateException naming the field.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.rlvColumn = Utils.findRequiredViewAsType(source, R.id.rlv_column, "field 'rlvColumn'", RecyclerView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        target.ivOpenVip = Utils.findRequiredViewAsType(source, R.id.iv_open_vip, "field 'ivOpenVip'", ImageView.class);
        target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // target doubles as the bound flag: after the first unbind it is null, and a repeated call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment with no references to the bound views.
        target.ivHead = null;
        target.tvNickname = null;
        target.rlvColumn = null;
        target.tvInfo = null;
        target.ivSign = null;
        target.llUserInfo = null;
        target.ivOpenVip = null;
        target.tvLogout = null;
    }
}
