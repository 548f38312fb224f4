/*
 * One shared instance wraps the utility library's short and long toasts, so every screen and
 * fragment shows messages the same way through getvDelegate().
 */
package bq.lm.com.component_base.base.mvp;

import com.blankj.utilcode.util.ToastUtils;

/**
 * The view helpers every screen reaches through getvDelegate().
 */
public class VDelegate {
    private static final VDelegate INSTANCE = new VDelegate();

    public static VDelegate get() {
        return INSTANCE;
    }

    public void toastShort(String msg) {
        ToastUtils.showShort(msg);
    }

    public void toastLong(String msg) {
        ToastUtils.showLong(msg);
    }
}
