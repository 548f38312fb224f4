/*
 * Robolectric tests that log in as a seeded account, open the mine tab inside a bare
 * AppCompatActivity host and drive it by taps. Each test logs in through TestSupport first, then
 * calls openTab, which waits until the header nickname is filled, so header assertions run only
 * after the profile answer has arrived. MineTestSupport.tap clicks, passes the throttle and waits
 * for requests and the main looper to go idle. started takes the next started intent and checks
 * its target class, so each row tap and its started check have to stay paired and in order.
 */
package com.caltelix.mine;

import static com.caltelix.mine.MineTestSupport.started;
import static com.caltelix.mine.MineTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bq.lm.com.data.AppModel;

import com.caltelix.binddate.TestApp;
import com.caltelix.binddate.TestSupport;
import com.caltelix.binddate.ui.LoginActivity;
import com.caltelix.mine.activity.ContactServiceActivity;
import com.caltelix.mine.activity.MyActivityListActivity;
import com.caltelix.mine.activity.MyBalanceActivity;
import com.caltelix.mine.activity.MyInviteActivity;
import com.caltelix.mine.activity.SettingActivity;
import com.caltelix.mine.activity.UnionListActivity;
import com.caltelix.mine.activity.UploadIdActivity;
import com.caltelix.mine.activity.UserInfoActivity;
import com.caltelix.mine.activity.VipDetailActivity;
import com.caltelix.mine.activity.VipNotOpenActivity;
import com.caltelix.mine.entity.MineFragmentEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mine tab (route /mine/MineFragment2, the main screen's last tab) in a host screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MineTabTest {
    /**
     * Host screen of the tab under test; each openTab call replaces it, so after a second login it
     * points at the new host.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // Installs the test clock that TestSupport.passThrottle works with, so each tap gets past
        // the click throttle; it has to run before any tap.
        TestSupport.useTestClock();
    }

    private void openTab() {
        host = MineTestSupport.openMineTab();
    }

    /**
     * Casts the view to TextView, so an id of another view type gives a ClassCastException and an
     * absent id a NullPointerException.
     */
    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void headerComesFromTheProfileAndRowsOpenTheirScreens() {
        // An account with a complete profile and VIP grade 2; the returned AppModel is the stored
        // session that the tab copies the profile into.
        AppModel model = TestSupport.loginAs("13800000001", "123456");
        openTab();
        assertEquals("张伟", text(R.id.tv_nickname));
        assertEquals("资料已完善", text(R.id.tv_info));
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the tab puts the VIP
        // badge.
        assertNotNull("VIP badge", ((TextView) host.findViewById(R.id.tv_nickname)).getCompoundDrawables()[2]);
        // copied into the stored model
        assertEquals("张伟", model.getNickname());
        assertEquals(2, model.getVip_grade());
        // Remaining days and due date are checked only against bounds, so their exact values are
        // not fixed by the test; the due date is in seconds, hence currentTimeMillis divided by
        // 1000.
        assertTrue(model.getRemnant_day() > 190);
        assertTrue(model.getVip_due_date() > System.currentTimeMillis() / 1000);

        tap(host.findViewById(R.id.iv_head));
        // The avatar hands the loaded profile to the edit screen as a Serializable extra named
        // entity.
        MineFragmentEntity entity = (MineFragmentEntity) started(UserInfoActivity.class).getSerializableExtra("entity");
        assertEquals("张伟", entity.getNickname());
        tap(host.findViewById(R.id.tv_vip));
        started(VipDetailActivity.class);
        tap(host.findViewById(R.id.tv_money));
        started(MyBalanceActivity.class);
        tap(host.findViewById(R.id.tv_invite));
        assertNotNull(started(MyInviteActivity.class).getSerializableExtra("entity"));
        tap(host.findViewById(R.id.tv_my_activity));
        started(MyActivityListActivity.class);
        tap(host.findViewById(R.id.tv_union));
        started(UnionListActivity.class);
        tap(host.findViewById(R.id.tv_setting));
        started(SettingActivity.class);
        tap(host.findViewById(R.id.tv_service));
        started(ContactServiceActivity.class);
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        AppModel model = TestSupport.loginAs("13800000001", "123456");
        openTab();
        tap(host.findViewById(R.id.tv_logout));
        // Logging out marks the session as needing login and sets the token to an empty string.
        assertTrue(model.isNeed_login());
        assertEquals("", model.getAccess_token());
        assertTrue(host.isFinishing());
        assertNotNull(TestSupport.waitForStart(LoginActivity.class));
    }

    @Test
    public void signsInOnceADay() {
        TestSupport.loginAs("13800000001", "123456");
        openTab();
        // The first tap on the sign icon opens a confirm popup with the reward text instead of
        // signing at once.
        tap(host.findViewById(R.id.iv_sign));
        assertEquals("签到一次，可获得1积分", text(R.id.tv_content));
        tap(host.findViewById(R.id.tv_confirm));
        assertEquals("签到成功", TestSupport.latestToast());
        assertNull("popup closed", host.findViewById(R.id.tv_confirm));
        // the profile, reloaded, says signed: a second tap only says so
        tap(host.findViewById(R.id.iv_sign));
        assertEquals("您已签到", TestSupport.latestToast());
        assertNull("no popup", host.findViewById(R.id.tv_confirm));
    }

    @Test
    public void incompleteNonMemberSeesProgressAndOpenVipOnlyUncheckedMemberUploadsId() {
        // An incomplete profile without VIP shows a completeness percentage, for example 资料完整度60%,
        // no badge, and tv_vip leads to the not-opened page.
        TestSupport.loginAs("13800000006", "123456");
        openTab();
        // The displayed text is the assertion message, so a mismatch shows what the tab printed.
        assertTrue(text(R.id.tv_info), text(R.id.tv_info).matches("资料完整度\\d+%"));
        assertNull("no VIP badge", ((TextView) host.findViewById(R.id.tv_nickname)).getCompoundDrawables()[2]);
        tap(host.findViewById(R.id.tv_vip));
        started(VipNotOpenActivity.class);

        // A second login reopens the tab in a new host; this member's ID is not checked yet, so
        // the same tv_vip row opens the ID upload screen instead.
        TestSupport.loginAs("13800000004", "123456");
        openTab();
        tap(host.findViewById(R.id.tv_vip));
        started(UploadIdActivity.class);
    }
}
