/*
 * Connects ForgetPasswordActivity's seven view fields to the views with matching ids, and clears
 * them again in unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches any given root. The fields are assigned directly on the
 * activity, so they can't be private. unbind may run once; a second call throws because target is
 * already null.
 */
package com.caltelix.binddate.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bq.lm.com.component_base.widget.PasswordView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.binddate.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to exist with the stated view type. The quoted field name
        // labels the failure.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCodeCode = Utils.findRequiredViewAsType(source, R.id.et_code_code, "field 'etCodeCode'", EditText.class);
        target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", PasswordView.class);
        target.etPassConfirm = Utils.findRequiredViewAsType(source, R.id.et_pass_confirm, "field 'etPassConfirm'", PasswordView.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        target.tvArtificial = Utils.findRequiredViewAsType(source, R.id.tv_artificial, "field 'tvArtificial'", TextView.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind hit the check above.
        this.target = null;

        target.etPhone = null;
        target.etCodeCode = null;
        target.btnGetCode = null;
        target.etPass = null;
        target.etPassConfirm = null;
        target.tvRegister = null;
        target.tvArtificial = null;
    }
}
