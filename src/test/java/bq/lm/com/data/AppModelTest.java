/*
 * Checks that AppModel setters persist. Values written through the shared model are read back by a
 * freshly initialised AppModel, and clear removes them so the user must log in again.
 */
package bq.lm.com.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import bq.lm.com.component_base.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppModelTest {

    @Test
    public void setterValuesSurviveInitAndClearLogsOut() {
        AppModel model = BaseApplication.getModel();
        assertTrue("no user stored yet", model.isNeed_login());
        model.setAccess_token("tok");
        model.setUid("42");
        model.setUserSig("sig");
        model.setPhone("13800000001");
        model.setVip_grade(2);
        model.setIs_perfect_data(1);
        model.setLat(31.5f);
        model.setVip_due_date(1234567890123L);
        assertFalse(model.isNeed_login());

        // A second init reads the same storage, so each stored type (String, int, float and long)
        // is checked for a round trip.
        AppModel reread = AppModel.init(RuntimeEnvironment.getApplication());
        assertEquals("tok", reread.getAccess_token());
        assertEquals("42", reread.getUid());
        assertEquals("sig", reread.getUserSig());
        assertEquals("13800000001", reread.getPhone());
        assertEquals(2, reread.getVip_grade());
        assertEquals(1, reread.getIs_perfect_data());
        assertEquals(31.5f, reread.getLat(), 0f);
        assertEquals(1234567890123L, reread.getVip_due_date());
        assertEquals("the Application's two names share one model", App.getModel(), BaseApplication.getModel());

        // Clearing through the reread instance also resets the original model, and a later init
        // then reads the uid as the string 0.
        reread.clear();
        assertTrue(model.isNeed_login());
        assertEquals("0", AppModel.init(RuntimeEnvironment.getApplication()).getUid());
    }
}
