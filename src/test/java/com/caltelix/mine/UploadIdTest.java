/*
 * A Robolectric test that walks the ID upload screen for an account that has to show an ID.
 * Submitting is refused until both sides are picked. A picked side stays on the device until
 * submit. The contact row dials the service line without leaving the screen, and submit uploads
 * both sides and closes. Pictures come back through MineTestSupport's picker helpers, which wait
 * 850 ms between openings because of the selector's 800 ms guard and answer with small PNG temp
 * files.
 */
package com.caltelix.mine;

import static com.caltelix.mine.MineTestSupport.expectToast;
import static com.caltelix.mine.MineTestSupport.idle;
import static com.caltelix.mine.MineTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.caltelix.binddate.TestApp;
import com.caltelix.binddate.TestSupport;
import com.caltelix.mine.activity.UploadIdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** ID upload (/mine/UploadIdActivity), where a member who must show an ID is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class UploadIdTest {

    @Before
    public void setUp() {
        TestSupport.useTestClock();
        // The photo screens check camera and storage permissions before opening the selector.
        MineTestSupport.grantPhotoPermissions();
    }

    @Test
    public void uploadsBothSidesBeforeSubmittingAndDialsService() throws Exception {
        TestSupport.loginAs("13800000004", "123456");
        UploadIdActivity screen = Robolectric.buildActivity(UploadIdActivity.class).setup().get();
        idle();
        View submit = screen.findViewById(R.id.tv_submit);
        expectToast(submit, "请上传身份证正反面");

        MineTestSupport.openPicker(screen.findViewById(R.id.iv_id_front));
        MineTestSupport.answerPicker(screen, MineTestSupport.pictures(1));
        expectToast(submit, "请上传身份证正反面");
        // After one pick the server profile still has no card pictures, so the front side is held
        // locally until submit.
        assertTrue("nothing sent yet", MineTestSupport.profile().getCard_pics().isEmpty());

        MineTestSupport.openPicker(screen.findViewById(R.id.iv_id_back));
        MineTestSupport.answerPicker(screen, MineTestSupport.pictures(1));

        tap(screen.findViewById(R.id.ll_contact));
        // Read with nextStarted rather than started, because the dial intent carries an action and
        // data instead of a component class.
        Intent dial = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        assertFalse(screen.isFinishing());

        tap(submit);
        TestSupport.waitForToast("提交成功");
        assertTrue(screen.isFinishing());
        // card_pics is a comma-joined list; both entries must be server upload paths, not the
        // local temp files.
        String[] sides = MineTestSupport.profile().getCard_pics().split(",");
        assertEquals(2, sides.length);
        assertTrue(sides[0], sides[0].contains("/uploads/u4-"));
        assertTrue(sides[1], sides[1].contains("/uploads/u4-"));
    }
}
