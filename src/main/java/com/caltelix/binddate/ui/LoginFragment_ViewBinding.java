/*
 * Binds LoginFragment's six views, found by id under a given root view, and clears them in unbind.
 * Only the two-argument constructor exists, so the caller must supply the fragment's root view.
 * unbind throws IllegalStateException if called a second time.
 */
package com.caltelix.binddate.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.binddate.R;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    /**
     * Each lookup fails if the id is missing or the view's type differs from the field's type.
     */
    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;

        target.etPassPhone = Utils.findRequiredViewAsType(source, R.id.et_pass_phone, "field 'etPassPhone'", EditText.class);
        target.etPassPass = Utils.findRequiredViewAsType(source, R.id.et_pass_pass, "field 'etPassPass'", EditText.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.tvLoginForgot = Utils.findRequiredViewAsType(source, R.id.tv_login_forgot, "field 'tvLoginForgot'", TextView.class);
        target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
        target.tvSecret = Utils.findRequiredViewAsType(source, R.id.tv_secret, "field 'tvSecret'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call throw.
        this.target = null;

        target.etPassPhone = null;
        target.etPassPass = null;
        target.tvLogin = null;
        target.tvLoginForgot = null;
        target.mTvAgreement = null;
        target.tvSecret = null;
    }
}
