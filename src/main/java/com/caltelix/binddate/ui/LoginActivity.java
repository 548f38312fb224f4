/*
 * Hosts a login fragment and a register fragment in one container, switched by two tab buttons.
 * Both fragments are kept in mFragments under fixed tags. addFragment adds a fragment the first
 * time it is chosen; after that it only hides the current fragment and shows the chosen one, so
 * each keeps its entered state. The tab colors follow whichever tag was last shown.
 * RegisterFragment calls changeLogin after a successful sign-up to return to the login tab.
 */
package com.caltelix.binddate.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bq.lm.com.component_base.base.mvp.activity.XActivity;

import butterknife.BindView;

import com.caltelix.binddate.R;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;

public class LoginActivity extends XActivity {
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * The fragment currently visible; addFragment hides it before showing or adding another.
     */
    private Fragment mCurrentFragment;
    /**
     * Index 0 is the login tag and index 1 the register tag; mFragments uses the same order.
     */
    private String[] tag = new String[]{"tag1", "tag2"};
    private Fragment[] mFragments;


    @Override
    public void initData(Bundle savedInstanceState) {
        // A recreated screen gets its fragments back from the fragment manager and reuses them.
        FragmentManager fm = getSupportFragmentManager();
        Fragment login = fm.findFragmentByTag(tag[0]);
        // A restored register fragment is hidden again when the login fragment is shown.
        mCurrentFragment = fm.findFragmentByTag(tag[1]);
        mFragments = new Fragment[2];
        mFragments[0] = login != null ? login : new LoginFragment();
        mFragments[1] = mCurrentFragment != null ? mCurrentFragment : new RegisterFragment();

        RxView.clicks(btnLogin)
                .subscribe(view -> addFragment(R.id.container, mFragments[0], tag[0]));


        RxView.clicks(btnRegister)
                .subscribe(view -> addFragment(R.id.container, mFragments[1], tag[1]));
        // Opens on the login tab.
        changeLogin();
    }


    @Override
    protected void setImmersionBar() {
        mImmersionBar.transparentBar().statusBarDarkFont(false).init();
    }

    public void changeLogin() {
        addFragment(R.id.container, mFragments[0], tag[0]);
    }


    /**
     * The selected tab gets black text on the rounded white background, and the other gets white
     * text on the transparent theme color.
     */
    private void columnChange(boolean loginSelected) {
        btnLogin.setTextColor(loginSelected ? ContextCompat.getColor(mActivity, R.color.black) : ContextCompat.getColor(mActivity, R.color.white));
        btnLogin.setBackgroundResource(loginSelected ? R.drawable.bg_circle_ffffff : R.color.transparent_Theme);

        btnRegister.setTextColor(loginSelected ? ContextCompat.getColor(mActivity, R.color.white) : ContextCompat.getColor(mActivity, R.color.black));
        btnRegister.setBackgroundResource(loginSelected ? R.color.transparent_Theme : R.drawable.bg_circle_ffffff);
    }


    /**
     * A null fragment is ignored. tag is used only when adding. The highlighted tab comes from
     * comparing it with the login tag, so any other tag highlights register.
     */
    private void addFragment(int containerViewId, Fragment fragment, String tag) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (fragment.isAdded()) {
                if (mCurrentFragment != null)
                    ft.hide(mCurrentFragment).show(fragment);
                else
                    ft.show(fragment);
            } else {
                if (mCurrentFragment != null)
                    ft.hide(mCurrentFragment).add(containerViewId, fragment, tag);
                else
                    ft.add(containerViewId, fragment, tag);
            }
            mCurrentFragment = fragment;
            columnChange(StringUtils.equals(this.tag[0], tag));
            // commitAllowingStateLoss lets the switch run even after the activity state is saved;
            // the cost is that this change can be lost on restore.
            ft.commitAllowingStateLoss();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public Object newP() {
        return null;
    }

}
