/*
 * Robolectric tests for the balance screen and its withdrawal form, run against the test server
 * with the test clock in use. One test withdraws 20 from 120.50 and reopens the balance to find
 * 100.50, with the withdrawal as the newest record. The other submits the form field by field to
 * hit each check in order, and ends with an amount above the balance.
 */
package com.caltelix.mine;

import static com.caltelix.binddate.TestSupport.type;
import static com.caltelix.mine.MineTestSupport.expectToast;
import static com.caltelix.mine.MineTestSupport.idle;
import static com.caltelix.mine.MineTestSupport.tap;
import static com.caltelix.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltelix.binddate.TestApp;
import com.caltelix.binddate.TestSupport;
import com.caltelix.mine.activity.MyBalanceActivity;
import com.caltelix.mine.activity.WithdrawalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Balance (/mine/MyBalanceActivity) with its records, and withdrawal (/mine/WithdrawalActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class BalanceTest {

    @Before
    public void setUp() {
        TestSupport.useTestClock();
    }

    /**
     * idle() is run so the balance and records have loaded before the caller reads them.
     */
    private MyBalanceActivity openBalance() {
        MyBalanceActivity screen = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        idle();
        return screen;
    }

    /**
     * Reads a laid-out child by index, so it only reaches rows present on screen.
     */
    private static TextView row(MyBalanceActivity screen, int index, int id) {
        RecyclerView list = screen.findViewById(R.id.rlv_list);
        return list.getChildAt(index).findViewById(id);
    }

    @Test
    public void showsBalanceAndRecordsAndWithdraws() {
        TestSupport.loginAs("13800000001", "123456");
        MyBalanceActivity balance = openBalance();
        // The first account starts at 120.50 and has two records, with a +20.00 reward at the top.
        assertEquals("120.50", text(balance, R.id.tv_banlance));
        assertEquals(2, ((RecyclerView) balance.findViewById(R.id.rlv_list)).getAdapter().getItemCount());
        assertEquals("邀请奖励", row(balance, 0, R.id.tv_title).getText().toString());
        assertEquals("+20.00", row(balance, 0, R.id.tv_status).getText().toString());
        // Record times are shown as yyyy-MM-dd HH:mm, and only that shape is checked.
        assertTrue(row(balance, 0, R.id.tv_content).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        tap(balance.findViewById(R.id.tv_withdrawal));
        WithdrawalActivity withdraw = TestSupport.openNext(WithdrawalActivity.class);
        // The form shows the available balance with a ￥ prefix.
        assertEquals("￥120.50", text(withdraw, R.id.tv_flower_count));
        type(withdraw, R.id.et_echange_count, "20");
        type(withdraw, R.id.tv_ali_num, " zw@mail.example ");
        type(withdraw, R.id.tv_wx_num, "zhangwei_wx");
        tap(withdraw.findViewById(R.id.tv_submit));
        TestSupport.waitForToast("提交成功");
        // A successful submit shows a toast and finishes the form.
        assertTrue(withdraw.isFinishing());

        balance = openBalance();
        // 120.50 − 20 = 100.50. The withdrawal is now the newest record, shown as -20.00 in
        // #FB3E4A.
        assertEquals("100.50", text(balance, R.id.tv_banlance));
        assertEquals("-20.00", row(balance, 0, R.id.tv_status).getText().toString());
        assertEquals(Color.parseColor("#FB3E4A"), row(balance, 0, R.id.tv_status).getCurrentTextColor());
    }

    @Test
    public void withdrawalChecksItsFieldsAndStaysOnARefusal() {
        TestSupport.loginAs("13800000003", "123456");
        WithdrawalActivity screen = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        View submit = screen.findViewById(R.id.tv_submit);
        // Each expectToast taps submit and checks the toast for the first field still missing: the
        // amount, then the payment account, then the WeChat account. An account of only spaces
        // still counts as missing.
        expectToast(submit, "请填写金额");
        type(screen, R.id.et_echange_count, "100");
        expectToast(submit, "请填写支付账户");
        type(screen, R.id.tv_ali_num, "   ");
        expectToast(submit, "请填写支付账户");
        type(screen, R.id.tv_ali_num, "wf@mail.example");
        expectToast(submit, "请填写微信账户");
        type(screen, R.id.tv_wx_num, "wangfang_wx");
        // more than the balance of 15.00: the server refuses and the screen stays
        tap(submit);
        assertFalse(screen.isFinishing());
        assertEquals("请填写微信账户", TestSupport.latestToast());
        assertEquals("15.00", text(openBalance(), R.id.tv_banlance));
    }
}
