/*
 * Routed screen with no presenter. It inflates the category layout and puts a MainFragment into
 * its rootView container.
 */
package com.caltelix.home;

import android.os.Bundle;

import bq.lm.com.component_base.base.mvp.activity.XActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltelix.home.fragment.MainFragment;

@Route(path = "/home/MainActivity")
public class MainActivity extends XActivity {
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // replace swaps out whatever fragment the container holds rather than stacking another on
        // top.
        getSupportFragmentManager().beginTransaction().replace(R.id.rootView, new MainFragment()).commit();

    }
}
