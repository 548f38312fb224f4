/*
 * Login form shown inside LoginActivity. It checks the phone and password locally, then passes
 * them to LoginPresenter.onLogin, which reports back through loginSuccess or loginFailed. Other
 * views open the password-reset screen, and a web-view screen with the agreement or privacy page,
 * by route path. Both callbacks post to the UI thread, so they work even when called off it.
 */
package com.caltelix.binddate.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import bq.lm.com.component_base.base.mvp.fragment.XFragment;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltelix.binddate.R;
import com.caltelix.binddate.presesnter.LoginPresenter;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

public class LoginFragment extends XFragment<LoginPresenter> {


    @BindView(R.id.et_pass_phone)
    EditText etPassPhone;
    @BindView(R.id.et_pass_pass)
    EditText etPassPass;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_forgot)
    TextView tvLoginForgot;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.tv_secret)
    TextView tvSecret;
    /**
     * Passed as the url extra to the web-view route when the privacy view is tapped; agreementUrl
     * below is used the same way for the agreement view.
     */
    private String privacyUrl = "http://www.app.example/h5/index/ysxy";
    private String agreementUrl = "http://www.app.example/h5/index/fwxy";

    @Override
    public LoginPresenter newP() {
        return new LoginPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.login_fragment;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The phone is checked first against the exact mobile pattern. An empty password is
        // reported only after the phone passes, so each click shows at most one toast.
        RxView.clicks(tvLogin)
                .subscribe(o -> {
                    if (!RegexUtils.isMobileExact(etPassPhone.getText().toString())) {
                        getvDelegate().toastShort("请输入正确的手机号");
                    } else if (StringUtils.isEmpty(etPassPass.getText().toString())) {
                        getvDelegate().toastShort("请输入密码");
                    } else {
                        getP().onLogin(etPassPhone.getText().toString(), etPassPass.getText().toString());
                    }
                });
        RxView.clicks(tvLoginForgot)
                .subscribe(o -> gotoActivity("/entrance/ForgetPasswordActivity"));

        RxView.clicks(mTvAgreement).subscribe(o->{
            ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("url",agreementUrl).withString("title","《用户协议》").navigation();
        });
        RxView.clicks(tvSecret).subscribe(o->{
            ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("url",privacyUrl).withString("title","《隐私政策》").navigation();
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(context).transparentBar().statusBarDarkFont(false).init();
    }


    /**
     * Opens the main screen route, then finishes the host activity, so pressing back does not
     * return to login.
     */
    public void loginSuccess() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gotoActivity("/entrance/MainActivity");
                context.finish();
            }
        });
    }

    /**
     * The message is shown as given.
     */
    public void loginFailed(String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(message);
            }
        });
    }
}
