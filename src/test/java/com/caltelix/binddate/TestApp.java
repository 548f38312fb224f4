package com.caltelix.binddate;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.data.BaseSharedPreference;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.plugins.RxJavaPlugins;

import stubserver.ApiServer;

/**
 * Robolectric makes a new Application per test but keeps statics: ARouter is reset so that it
 * serves this test's Application, and each test gets a fresh stand-in server, which the app's
 * base URL setting points at.
 */
public class TestApp extends BaseApplication {
    private static ApiServer server;

    public static ApiServer server() {
        return server;
    }

    @Override
    public void onCreate() {
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException firstTest) {
            // not initialised yet
        }
        if (server != null) {
            server.stop();
            // the stored session outlives the Application in the storage library's cache
            BaseSharedPreference.init().clear();
        }
        RxJavaPlugins.reset();
        server = ApiServer.start(0);
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.port() + "/");
        super.onCreate();
    }
}
