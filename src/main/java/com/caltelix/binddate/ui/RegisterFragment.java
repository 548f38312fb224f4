/*
 * Sign-up form inside LoginActivity. The get-code button validates the phone and asks
 * RegisterPresenter for a code; the presenter reports back through sendMsg, which starts a
 * 60-second countdown or re-enables the button. The register button validates the phone, code and
 * password into a reused RegisterRequest and passes it to the presenter. registerSuccess clears
 * the fields and switches the host back to the login tab.
 */
package com.caltelix.binddate.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import bq.lm.com.component_base.base.mvp.fragment.XFragment;
import bq.lm.com.component_base.widget.PasswordView;

import butterknife.BindView;

import com.caltelix.binddate.R;
import com.caltelix.binddate.entity.RegisterRequest;
import com.caltelix.binddate.presesnter.RegisterPresenter;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class RegisterFragment extends XFragment<RegisterPresenter> {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code_code)
    EditText etCodeCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.et_pass)
    PasswordView etPass;
    @BindView(R.id.et_pass_confirm)
    EditText etPassConfirm;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * One request object is reused across attempts. Its setters overwrite fields on each attempt,
     * so a failed check leaves the values set earlier in that attempt in place.
     */
    private RegisterRequest mRequest;
    private CountDownTimer mDownTimer;

    @Override
    public RegisterPresenter newP() {
        return new RegisterPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.register_fragment;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        mRequest = new RegisterRequest();
        countDown();

        // The button is disabled before validation and re-enabled on a bad phone. With a valid
        // phone it stays disabled until sendMsg decides.
        RxView.clicks(btnGetCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    btnGetCode.setEnabled(false);
                    if (!RegexUtils.isMobileExact(etPhone.getText().toString())) {
                        ToastUtils.showShort("请输入正确的手机号");
                        btnGetCode.setEnabled(true);
                        return;
                    }
                    getP().getCode(etPhone.getText().toString());

                });
        RxView.clicks(tvRegister)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {

                    register();
                });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(context).transparentBar().statusBarDarkFont(false).init();
    }

    /**
     * Stops at the first failed check with a toast. The second password field is not compared with
     * the first. Its text is stored as the invite value instead, and it may be empty.
     */
    private void register() {
        String phone = etPhone.getText().toString();
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("手机号格式不正确");
            return;
        }
        mRequest.setPhone(phone);
        String code = etCodeCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        mRequest.setCode(code);

        String pass = Objects.requireNonNull(etPass.getText()).toString();
        if (TextUtils.isEmpty(pass)) {
            ToastUtils.showShort("密码不能为空");
            return;
        }
        mRequest.setPass(pass);

        mRequest.setInvite(Objects.requireNonNull(etPassConfirm.getText()).toString());
        getP().register(mRequest);
    }

    /**
     * true starts the timer, which re-enables the button when it ends; false re-enables the button
     * immediately.
     */
    public void sendMsg(boolean success) {
        if (success) {
            mDownTimer.start();
        } else {
            btnGetCode.setEnabled(true);
        }
    }


    private void countDown() {
        // Whole seconds left become the label: 30000 ms left gives "30s".
        mDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String second = (millisUntilFinished / 1000) + "s";
                btnGetCode.setText(second);
            }

            @Override
            public void onFinish() {
                btnGetCode.setText(getResources().getString(R.string.login_get_code));
                btnGetCode.setEnabled(true);
            }
        };
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mDownTimer.cancel();
    }

    /**
     * The cast requires the host to be LoginActivity. All four fields are cleared before switching
     * to the login tab.
     */
    public void registerSuccess() {
        getvDelegate().toastShort("注册成功");
        etCodeCode.setText("");
        etPass.setText("");
        etPhone.setText("");
        etPassConfirm.setText("");
        ((LoginActivity) context).changeLogin();
    }
}
