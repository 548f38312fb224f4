/*
 * Adds one rule to the parent callback's error handling: an error whose code is 401 shows a short
 * toast saying the user is not logged in and opens the login route. Start and completion only
 * delegate to the parent.
 */
package bq.lm.com.component_base.net;

import bq.lm.com.network.callback.SimpleCallBack;
import bq.lm.com.network.exception.ApiException;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;

public abstract class BaseCallBack<T> extends SimpleCallBack<T> {
    @Override
    public void onError(ApiException e) {
        super.onError(e);
        if (e.getCode() == 401){
            ToastUtils.showShort("您未登录请先登录");
            ARouter.getInstance().build("/entrance/LoginActivity").navigation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }
}
