/*
 * Binds RegisterFragment's six views, found by id under the given root view, and nulls them in
 * unbind. The second password field is looked up as a plain EditText, matching the field's
 * declared type. A second unbind call throws IllegalStateException.
 */
package com.caltelix.binddate.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bq.lm.com.component_base.widget.PasswordView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltelix.binddate.R;

public class RegisterFragment_ViewBinding implements Unbinder {
    private RegisterFragment target;

    public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view can't be used as the stated type.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCodeCode = Utils.findRequiredViewAsType(source, R.id.et_code_code, "field 'etCodeCode'", EditText.class);
        target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", PasswordView.class);
        target.etPassConfirm = Utils.findRequiredViewAsType(source, R.id.et_pass_confirm, "field 'etPassConfirm'", EditText.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.etPhone = null;
        target.etCodeCode = null;
        target.btnGetCode = null;
        target.etPass = null;
        target.etPassConfirm = null;
        target.tvRegister = null;
    }
}
