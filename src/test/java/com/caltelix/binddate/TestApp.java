package com.caltelix.binddate;

import bq.lm.com.component_base.base.application.BaseApplication;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Robolectric makes a new Application per test but keeps statics: ARouter is reset so that it
 * serves this test's Application.
 */
public class TestApp extends BaseApplication {
    @Override
    public void onCreate() {
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException firstTest) {
            // not initialised yet
        }
        super.onCreate();
    }
}
