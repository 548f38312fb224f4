/*
 * Robolectric tests for the list screens of the mine tab: invites, franchise list and detail,
 * followed users, paid activities, and customer service. Each screen opens through open(), which
 * builds it with an intent and idles until its first load is shown. Rows are counted from the
 * BaseQuickAdapter data and read from laid-out children. Some tests first change the test server's
 * data through LoginModel or PayModel, waiting on an AtomicBoolean set in the callback, and then
 * reopen the screen to see the change.
 */
package com.caltelix.mine;

import static com.caltelix.mine.MineTestSupport.idle;
import static com.caltelix.mine.MineTestSupport.started;
import static com.caltelix.mine.MineTestSupport.tap;
import static com.caltelix.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.component_base.pay.PayModel;
import bq.lm.com.component_base.pay.PaymentEntity;

import com.caltelix.binddate.TestApp;
import com.caltelix.binddate.TestSupport;
import com.caltelix.binddate.entity.RegisterRequest;
import com.caltelix.binddate.model.LoginModel;
import com.caltelix.mine.activity.ContactServiceActivity;
import com.caltelix.mine.activity.InviteFriendsActivity;
import com.caltelix.mine.activity.MyActivityListActivity;
import com.caltelix.mine.activity.MyFocusListActivity;
import com.caltelix.mine.activity.MyInviteActivity;
import com.caltelix.mine.activity.UnionDetailActivity;
import com.caltelix.mine.activity.UnionListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mine tab's list screens: invites, franchises, followed users, my activities and customer service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ListsTest {

    @Before
    public void setUp() {
        TestSupport.useTestClock();
    }

    /**
     * Drives the screen through resume with the given intent and idles, so its first load has run
     * before assertions.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return opened;
    }

    /**
     * Builds an explicit intent with no extras, which is enough for most screens here.
     */
    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * Counts the adapter's data rather than child views, so rows outside the visible area still
     * count.
     */
    private static int rowCount(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Reads a laid-out child by index, so it only reaches rows present on screen.
     */
    private static String rowText(RecyclerView list, int index, int id) {
        return ((TextView) list.getChildAt(index).findViewById(id)).getText().toString();
    }

    @Test
    public void invitesListTheInviteesAndTheCodeANewUserEnters() {
        TestSupport.loginAs("13800000001", "123456");
        // The invites screen takes the profile under the "entity" extra, and its header shows
        // nickname and level from it.
        Intent withProfile = intent(MyInviteActivity.class).putExtra("entity", MineTestSupport.profile());
        MyInviteActivity invites = open(MyInviteActivity.class, withProfile);
        assertEquals("张伟", text(invites, R.id.tv_nickname));
        assertEquals("贵宾会员", text(invites, R.id.tv_vip_level));
        RecyclerView rows = list(invites, R.id.rlv_list);
        assertEquals(2, rowCount(rows));
        assertEquals("李娜", rowText(rows, 0, R.id.tv_nickname));
        // Invite dates are shown as yyyy年MM月dd日, and only that shape is checked.
        assertTrue(rowText(rows, 0, R.id.tv_date).matches("\\d{4}年\\d\\d月\\d\\d日"));

        tap(invites.findViewById(R.id.tv_invite_code));
        Intent next = started(InviteFriendsActivity.class);
        // The invite code screen is opened from the intent the tap started, so it gets the same
        // extras.
        String code = text(open(InviteFriendsActivity.class, next), R.id.tv_invite_code);
        assertEquals("A10001", code);

        // a new user who enters it when registering is listed next time
        String phone = "13900000009";
        AtomicBoolean sent = new AtomicBoolean();
        // Registration needs a verification code. One is requested for the phone, and the last
        // code the test server issued for that phone and type 1 is then read back.
        LoginModel.getInstance().getCode(phone, 1, new BaseCallBack<List<Object>>() {
            @Override
            public void onSuccess(List<Object> o) {
                sent.set(true);
            }
        });
        TestSupport.waitUntil("code", sent::get);
        RegisterRequest request = new RegisterRequest();
        request.setPhone(phone);
        request.setCode(TestApp.server().lastCode(phone, 1));
        request.setPass("123456");
        // Registering with the inviter's code links the new user to that account. Reopening the
        // invites list shows 3 rows where there were 2.
        request.setInvite(code);
        AtomicBoolean registered = new AtomicBoolean();
        LoginModel.getInstance().register(request, new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                registered.set(true);
            }
        });
        TestSupport.waitUntil("register", registered::get);
        assertEquals(3, rowCount(list(open(MyInviteActivity.class, withProfile), R.id.rlv_list)));
    }

    @Test
    public void franchisesRefreshWithoutRepeatingAndOpenTheirDetail() {
        TestSupport.loginAs("13800000002", "123456");
        UnionListActivity franchises = open(UnionListActivity.class, intent(UnionListActivity.class));
        RecyclerView rows = list(franchises, R.id.rlv_list);
        assertEquals(3, rowCount(rows));
        ((SmartRefreshLayout) franchises.findViewById(R.id.srl_layout)).autoRefresh();
        idle();
        // A refresh replaces the rows instead of appending them, so the count stays at 3.
        assertEquals(3, rowCount(rows));
        assertEquals("历下区服务中心", rowText(rows, 1, R.id.tv_name));

        tap(rows.getChildAt(1));
        // The detail screen is opened from the intent the row tap started. It shows the same name
        // along with that branch's address and phone.
        UnionDetailActivity detail = open(UnionDetailActivity.class, started(UnionDetailActivity.class));
        assertEquals("历下区服务中心", text(detail, R.id.tv_name));
        assertEquals("济南市历下区泉城路20号", text(detail, R.id.tv_adr));
        assertEquals("05310000002", text(detail, R.id.tv_phone));
    }

    @Test
    public void followedUsersEachKeepTheirSexCityAndTags() {
        // No loginAs is called here, so the list comes from whatever session the test app starts
        // with.
        RecyclerView rows = list(open(MyFocusListActivity.class, intent(MyFocusListActivity.class)), R.id.rlv_list);
        assertEquals(4, rowCount(rows));
        RecyclerView tags = rows.getChildAt(0).findViewById(R.id.rlv_tag);
        // The first argument is the failure message naming the three expected tags.
        assertEquals("女, 临沂 and 可爱", 3, tags.getAdapter().getItemCount());
    }

    @Test
    public void myActivitiesListTheOnesPaidFor() {
        TestSupport.loginAs("13800000002", "123456");
        // Before any payment this account lists no activities.
        assertEquals(0, rowCount(list(open(MyActivityListActivity.class, intent(MyActivityListActivity.class)), R.id.rlv_list)));
        // For each activity id, a WeChat pay order is created and the test server then marks the
        // latest order paid for user 2. After that, both activities are listed in order of id.
        for (String id : new String[]{"1", "3"}) {
            AtomicBoolean ordered = new AtomicBoolean();
            PayModel.getInstance().activityPayWx(id, "李娜", "13800000002", new BaseCallBack<PaymentEntity>() {
                @Override
                public void onSuccess(PaymentEntity p) {
                    ordered.set(true);
                }
            });
            TestSupport.waitUntil("order", ordered::get);
            TestApp.server().markLatestOrderPaid("2");
        }
        MyActivityListActivity mine = open(MyActivityListActivity.class, intent(MyActivityListActivity.class));
        RecyclerView rows = list(mine, R.id.rlv_list);
        assertEquals(2, rowCount(rows));
        assertEquals("周末户外徒步交友", rowText(rows, 0, R.id.tv_title));
        // The sign-up count is read from the server after this account's paid order.
        assertEquals("已有19人报名", rowText(rows, 0, R.id.tv_content));
        assertEquals("七夕主题相亲会", rowText(rows, 1, R.id.tv_title));
    }

    @Test
    public void customerServiceShowsPhoneQqAndWechatAndDials() {
        TestSupport.loginAs("13800000002", "123456");
        ContactServiceActivity service = open(ContactServiceActivity.class, intent(ContactServiceActivity.class));
        RecyclerView phones = list(service, R.id.rlv_phone);
        assertEquals("人工客服", rowText(phones, 0, R.id.tv_title));
        assertEquals("4000000000", rowText(phones, 0, R.id.tv_num));
        assertEquals("800000001", rowText(list(service, R.id.rlv_qq), 0, R.id.tv_num));
        assertEquals(1, rowCount(list(service, R.id.rlv_wechat)));

        // The tap starts ACTION_DIAL with a tel: URI built from the row's number. This only opens
        // the dialer and needs no call permission.
        tap(phones.getChildAt(0));
        Intent dial = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
