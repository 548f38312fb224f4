package bq.lm.com.component_base.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs an Alipay payment with the Alipay SDK on a background thread and reports the result on the
 * main thread. Any failure of the SDK is reported through onError, never as a success.
 */
public class AliPayHelper {
    private static AliPayHelper instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized AliPayHelper getInstance() {
        if (instance == null) {
            instance = new AliPayHelper();
        }
        return instance;
    }

    public void pay(final Activity activity, final String orderInfo, final AliPayCallback callback) {
        if (TextUtils.isEmpty(orderInfo)) {
            deliverError(callback, new IllegalArgumentException("empty Alipay order info"));
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                Map<String, String> raw = new PayTask(activity).payV2(orderInfo, true);
                if (raw == null) {
                    deliverError(callback, new IllegalStateException("Alipay returned no result"));
                    return;
                }
                PayResult result = new PayResult(raw);
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.result(result);
                    }
                });
            } catch (Throwable t) {
                deliverError(callback, t);
            }
        }, "alipay-pay");
        // daemon: the SDK may wait for its pay screen forever where none can open (e.g. on the JVM)
        thread.setDaemon(true);
        thread.start();
    }

    private void deliverError(AliPayCallback callback, Throwable t) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onError(t);
            }
        });
    }

    public interface AliPayCallback {
        void result(PayResult result);

        void onError(Throwable error);
    }
}
