package bq.lm.com.component_base.base.application;

import android.os.Process;

import bq.lm.com.data.App;
import bq.lm.com.data.HttpCST;
import bq.lm.com.network.EasyHttp;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$entrance;
import com.alibaba.android.arouter.routes.ARouter$$Group$$home;
import com.alibaba.android.arouter.routes.ARouter$$Group$$mine;
import com.alibaba.android.arouter.routes.ARouter$$Group$$webview;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * The app's Application. It is also bq.lm.com.data.App, so BaseApplication.getModel() and
 * App.getModel() give the same model. The server address is the setting "api.base_url"
 * (a system property), HttpCST.BASE_URL by default.
 */
public class BaseApplication extends App {

    public static BaseApplication getInstance() {
        return (BaseApplication) App.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        initRouter();
        EasyHttp.init(System.getProperty("api.base_url", HttpCST.BASE_URL));
        // The chat service keeps no session across starts: the stored user is logged in again.
        if (!getModel().isNeed_login()) {
            TUIKit.login(getModel().getUid(), getModel().getUserSig(), null);
        }
    }

    /** The route groups are registered by hand: there are no generated root classes to scan. */
    private void initRouter() {
        try {
            // ARouter's own services must be known before init(), which looks them up once.
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
        for (IRouteGroup group : new IRouteGroup[]{new ARouter$$Group$$webview(), new ARouter$$Group$$entrance(),
                new ARouter$$Group$$home(), new ARouter$$Group$$mine()}) {
            ARouter.getInstance().addRouteGroup(group);
        }
    }

    /** Closes every screen and ends the process. */
    public void exit() {
        ActivityUtils.finishAllActivities();
        Process.killProcess(Process.myPid());
    }
}
