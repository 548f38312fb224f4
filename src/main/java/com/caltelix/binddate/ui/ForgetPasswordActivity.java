/*
 * Lets a user reset a password by phone. One button asks LoginModel for a verification code, and
 * another sends the phone, code and new password to LoginModel.forgot, closing the screen on
 * success. initData first requests a contact entry whose first number a third view dials, then
 * wires the clicks and builds the countdown timer. The get-code button is disabled on click. It is
 * enabled again when the phone fails validation, when the request fails, or when the 60-second
 * timer started on success finishes.
 */
package com.caltelix.binddate.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import bq.lm.com.component_base.base.mvp.activity.XActivity;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.component_base.widget.PasswordView;
import bq.lm.com.network.exception.ApiException;

import butterknife.BindView;

import com.caltelix.binddate.R;
import com.caltelix.binddate.entity.ContactEntity;
import com.caltelix.binddate.model.LoginModel;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ForgetPasswordActivity extends XActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code_code)
    EditText etCodeCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.et_pass)
    PasswordView etPass;
    @BindView(R.id.et_pass_confirm)
    PasswordView etPassConfirm;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_artificial)
    TextView tvArtificial;

    /**
     * Built once by countDown, started when a code request succeeds, and cancelled in onDestroy.
     */
    private CountDownTimer mDownTimer;
    /**
     * Null until getContact's request succeeds. The dial click does nothing while it is null or
     * its list is empty.
     */
    private ContactEntity contactentity;


    @Override
    public void initData(Bundle savedInstanceState) {
        getContact();
        // throttleFirst keeps only the first click in each second, so a quick double tap sends one
        // request. The button is disabled before the request so it can't be triggered again while
        // the request is pending.
        RxView.clicks(btnGetCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    btnGetCode.setEnabled(false);
                    getCode(etPhone.getText().toString());

                });
        RxView.clicks(tvArtificial)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (contactentity != null && contactentity.getArtificial().size() > 0) {
                        PhoneUtils.dial(contactentity.getArtificial().get(0).getNumber());
                    }
                });
        tvRegister.setOnClickListener(view -> onChangePass());
        // Creates mDownTimer. getCode's success callback and onDestroy both use it without a null
        // check.
        countDown();
    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar.transparentBar().statusBarDarkFont(false).init();
    }

    /**
     * The checks run in order and stop at the first failure with a toast. The phone must match an
     * exact mobile pattern, the code and password must be non-empty, and the confirmation must
     * equal the password exactly. For example, pass "abc" with confirm "abc " fails the equality
     * check.
     */
    private void onChangePass() {
        String phone = etPhone.getText().toString();
        String code = etCodeCode.getText().toString();
        String pass = Objects.requireNonNull(etPass.getText()).toString();
        String confirm = Objects.requireNonNull(etPassConfirm.getText()).toString();

        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("手机号格式不正确");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }

        if (TextUtils.isEmpty(pass)) {
            ToastUtils.showShort("密码不能为空");
            return;
        }
        if (!pass.equals(confirm)) {
            ToastUtils.showShort("两次密码输入不一致");
            return;
        }
        change(phone, code, pass);
    }


    private void change(String phone, String code, String pass) {
        // Only success is handled here: it shows a toast and finishes the activity, so the user
        // returns to the previous screen.
        LoginModel.getInstance().forgot(phone, code, pass, new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                getvDelegate().toastShort("修改成功");
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }


    @Override
    public Object newP() {
        return null;
    }


    public void getContact() {
        // The result is only stored. It is read later, when the dial view is tapped.
        LoginModel.getInstance().getArtificialTel(1, new BaseCallBack<ContactEntity>() {
            @Override
            public void onSuccess(ContactEntity entity) {
                contactentity = entity;
            }
        });
    }

    /**
     * Re-enables the button itself on a bad number, because the click handler has already disabled
     * it. Without this the button would stay disabled with no timer running.
     */
    public void getCode(String phone) {
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("手机号格式不正确");
            btnGetCode.setEnabled(true);
            return;
        }
        LoginModel.getInstance().getCode(phone, 2, new BaseCallBack<List<Object>>() {
            @Override
            public void onSuccess(List<Object> list) {
                mDownTimer.start();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
                // A failed request starts no timer, so the button must be enabled again here.
                btnGetCode.setEnabled(true);
            }

        });
    }


    private void countDown() {
        // Counts 60000 ms in 1000 ms steps. onTick shows whole seconds left: 59400 ms left gives
        // 59400/1000 = 59 and the label "59s". onFinish restores the label text and re-enables the
        // button.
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so they no longer write to the button after the screen
        // is destroyed.
        mDownTimer.cancel();
    }
}
