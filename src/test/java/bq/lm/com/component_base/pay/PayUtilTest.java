/*
 * Checks both payment paths of PayUtil and how WXPayEntryActivity reports a result. The first test
 * logs in through the test server and expects the Alipay path to end in payFailed. It then expects
 * the WeChat path to toast that WeChat is missing and report nothing. The second test subscribes
 * to the app bus and feeds the activity a cancelled and a paid PayResp, expecting an event only
 * for the paid one.
 */
package bq.lm.com.component_base.pay;

import static com.caltelix.binddate.TestSupport.waitForToast;
import static com.caltelix.binddate.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import bq.lm.com.component_base.base.event.BusProvider;
import bq.lm.com.component_base.base.event.IBus;

import com.blankj.rxbus.RxBus;
import com.caltelix.binddate.TestSupport;
import com.caltelix.binddate.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayUtilTest {

    @Test
    public void alipayAnswersUnpaidAndWechatNeedsItsApp() {
        TestSupport.loginAs("13800000002", "123456");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> outcome = new AtomicReference<>();
        PayUtil.PayResultListener listener = new PayUtil.PayResultListener() {
            @Override
            public void paySuccess() {
                outcome.set("paid");
            }

            @Override
            public void payFailed() {
                outcome.set("failed");
            }
        };
        // The test requires only that some outcome arrives and that it is failed.
        PayUtil.getInstance().payAli(screen, 1, "1", "1", listener);
        waitUntil("alipay outcome", () -> outcome.get() != null);
        assertEquals("failed", outcome.get());

        // Cleared so the later null check sees only what the WeChat call reports.
        outcome.set(null);
        PayUtil.getInstance().purchasePayWx(screen, "3", listener);
        waitForToast("未安装微信");
        assertEquals("nothing is reported before WeChat answers", null, outcome.get());
    }

    @Test
    public void wechatResultReachesTheBusOnlyWhenPaid() {
        AtomicInteger tag = new AtomicInteger();
        Object subscriber = new Object();
        // Records the tag of any AbsEvent; 0 therefore means no event has arrived yet.
        BusProvider.getBus().subscribe(subscriber, new RxBus.Callback<IBus.AbsEvent>() {
            @Override
            public void onEvent(IBus.AbsEvent event) {
                tag.set(event.getTag());
            }
        });
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        // With errCode -2 the activity must show the failure toast and post nothing, so the tag
        // stays 0.
        cancelled.errCode = -2;
        result.onResp(cancelled);
        waitForToast("微信支付失败");
        assertEquals(0, tag.get());

        // A second activity is built, so the paid result is handled by one that has not already
        // handled a result.
        result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        result.onResp(paid);
        waitUntil("bus event", () -> tag.get() != 0);
        // 100086 is the tag the test expects for a paid result, and the activity must also finish
        // itself.
        assertEquals(100086, tag.get());
        assertTrue(result.isFinishing());
        // Unregisters the subscriber so it does not keep receiving events from the shared bus
        // after this test.
        BusProvider.getBus().unregister(subscriber);
    }
}
