/*
 * Robolectric tests of the profile edit screen, opened either empty, as for a new user, or
 * prefilled from a MineFragmentEntity passed as the entity extra. Text fields are filled with
 * TestSupport.type, and picker fields with pick, which taps the field and presses 确定 in the last
 * dialog. The photo grid is filled through the picker helpers. Submit checks the fields, showing
 * one toast per missing field, and on success uploads, saves and finishes. The saved result is
 * then read back from the server through MineTestSupport.profile and, for the new user,
 * ConfigModel's status.
 */
package com.caltelix.mine;

import static com.caltelix.binddate.TestSupport.type;
import static com.caltelix.mine.MineTestSupport.confirmDialog;
import static com.caltelix.mine.MineTestSupport.expectToast;
import static com.caltelix.mine.MineTestSupport.idle;
import static com.caltelix.mine.MineTestSupport.tap;
import static com.caltelix.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.net.BaseCallBack;

import com.caltelix.binddate.TestApp;
import com.caltelix.binddate.TestSupport;
import com.caltelix.binddate.entity.UserStatusEntity;
import com.caltelix.binddate.model.ConfigModel;
import com.caltelix.mine.activity.UserInfoActivity;
import com.caltelix.mine.entity.MineFragmentEntity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Profile editing (/mine/UserInfoActivity), with and without the profile handed in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class UserInfoTest {
    /**
     * The current test's edit screen; each test sets it before view or pick is used.
     */
    private UserInfoActivity screen;

    @Before
    public void setUp() {
        TestSupport.useTestClock();
        MineTestSupport.grantPhotoPermissions();
    }

    private View view(int id) {
        return screen.findViewById(id);
    }

    /**
     * Presses 确定 without moving the picker, so the field gets the picker's preset value.
     */
    private String pick(int field) {
        tap(view(field));
        confirmDialog("确定");
        return text(screen, field);
    }

    @Test
    public void newUserCompletesTheProfileAndPassesTheMainScreensGate() throws Exception {
        TestSupport.loginAs("13800000006", "123456");
        // as the main screen opens it for an incomplete profile: no entity
        screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        idle();
        TagFlowLayout tags = (TagFlowLayout) view(R.id.flow);
        // The eight tags are loaded from the server, hence the idle before counting them.
        assertEquals("the server's tags", 8, tags.getChildCount());

        type(screen, R.id.et_name, "赵磊");
        type(screen, R.id.et_nation, "汉族");
        type(screen, R.id.et_age, "26");
        // Untouched pickers give their preset values, for example 172 for height and 牛 for the
        // zodiac.
        assertEquals("172", pick(R.id.et_height));
        assertTrue(pick(R.id.et_birthday).matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
        assertEquals("牛", pick(R.id.et_animal));
        assertEquals("未婚", pick(R.id.et_marry));
        assertEquals("专科", pick(R.id.et_edu));
        assertEquals("2001-5000", pick(R.id.et_money));
        type(screen, R.id.et_job, "程序员");
        // On this screen, submit is the view with id tv_logout.
        View submit = view(R.id.tv_logout);
        // With the fields above filled, the first failing check is the region, which comes before
        // the address, contact and text fields below it.
        expectToast(submit, "请选择地区");
        tap(view(R.id.et_adr));
        // The region picker may show after the tap returns, so the test waits for a dialog that is
        // showing before confirming it.
        TestSupport.waitUntil("region picker", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        confirmDialog("确定");
        // The displayed region joins the province, city and district names with no separator; the
        // saved province is a code, 110000.
        assertEquals("北京市北京市朝阳区", text(screen, R.id.et_adr));
        type(screen, R.id.et_adr_detail, "建国路1号");
        type(screen, R.id.et_qq, "10000006");
        type(screen, R.id.et_mobile, "13800000006");
        type(screen, R.id.et_wx, "zhaolei_wx");
        type(screen, R.id.et_email, "zhaolei@mail.example");
        type(screen, R.id.et_introduce, "爱好摄影");
        type(screen, R.id.et_home_introduce, "父母健康");
        type(screen, R.id.et_standard, "善良");
        // Tags are checked after every text field; selecting the first and fourth tags gives the
        // two tags saved later.
        expectToast(submit, "请选择个性标签");
        tap(tags.getChildAt(0));
        tap(tags.getChildAt(3));
        // Photos are the last check before submit succeeds.
        expectToast(submit, "请上传照片");

        RecyclerView grid = (RecyclerView) view(R.id.rv_pic);
        // refused permissions open nothing, and the screen does not ask again by itself
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MineTestSupport.openPicker(grid.getChildAt(0));
        assertEquals("请允许使用相机和存储", TestSupport.latestToast());
        // No selector request is recorded, so the denied camera permission stopped the opening.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        MineTestSupport.grantPhotoPermissions();
        // a refused upload ends with its message
        MineTestSupport.openPicker(grid.getChildAt(0));
        List<LocalMedia> empty = MineTestSupport.pictures(1);
        // Truncating the temp file to zero bytes makes its upload fail, which ends in the 请选择图片
        // toast.
        new FileOutputStream(empty.get(0).getPath()).close();
        MineTestSupport.answerPicker(screen, empty);
        TestSupport.waitForToast("请选择图片");
        MineTestSupport.openPicker(grid.getChildAt(0));
        MineTestSupport.answerPicker(screen, MineTestSupport.pictures(1));
        assertEquals("the photo and the add cell", 2, grid.getAdapter().getItemCount());
        // a new pick replaces the photos
        MineTestSupport.openPicker(grid.getChildAt(1));
        MineTestSupport.answerPicker(screen, MineTestSupport.pictures(2));
        // The adapter counts the photos plus one add cell: one photo gave 2, and the pick of two
        // gives 3, not 4, because the new pick replaced the first.
        assertEquals(3, grid.getAdapter().getItemCount());

        tap(submit);
        TestSupport.waitForToast("提交成功");
        assertTrue(screen.isFinishing());

        MineFragmentEntity saved = MineTestSupport.profile();
        assertEquals("赵磊", saved.getNickname());
        assertEquals("172", saved.getHeight());
        // The region is stored as codes rather than the displayed names.
        assertEquals("110000", saved.getA_province());
        assertEquals("牛", saved.getZodiac_ids());
        assertEquals("2001-5000", saved.getWagess());
        // Two selected tags and two pictures, the second pick having replaced the first.
        assertEquals(2, saved.getTag().size());
        assertEquals(2, saved.getPics().size());
        AtomicReference<UserStatusEntity> status = new AtomicReference<>();
        ConfigModel.getInstance().getUserStatus(new BaseCallBack<UserStatusEntity>() {
            @Override
            public void onSuccess(UserStatusEntity s) {
                status.set(s);
            }
        });
        TestSupport.waitUntil("status", () -> status.get() != null);
        // is_perfect_data is 1 once the saved profile is complete; this is the value the main
        // screen's gate reads.
        assertEquals("profile complete", 1, status.get().getIs_perfect_data());
    }

    @Test
    public void prefillsTheProfileChecksFieldsInOrderAndChangesTheAvatar() throws Exception {
        TestSupport.loginAs("13800000001", "123456");
        // The server's profile is passed as the entity extra, as the mine tab does on an avatar
        // tap, so the screen fills its fields from it.
        MineFragmentEntity own = MineTestSupport.profile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("entity", own);
        screen = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        idle();
        assertEquals("张伟", text(screen, R.id.et_name));
        assertEquals("178", text(screen, R.id.et_height));
        assertEquals("山东省临沂市兰山区", text(screen, R.id.et_adr));
        assertEquals("本科", text(screen, R.id.et_edu));
        assertEquals(3, ((TagFlowLayout) view(R.id.flow)).getSelectedList().size());
        // By the photos-plus-add-cell count, three items mean two existing photos.
        assertEquals(3, ((RecyclerView) view(R.id.rv_pic)).getAdapter().getItemCount());

        View submit = view(R.id.tv_logout);
        Object[][] checks = {{R.id.et_name, "请填写姓名"}, {R.id.et_nation, "请填写民族"}, {R.id.et_age, "请填写年龄"},
                {R.id.et_height, "请选择身高"}, {R.id.et_birthday, "请选择出生年月"}, {R.id.et_animal, "请选择属相"},
                {R.id.et_job, "请填写职业"}, {R.id.et_adr_detail, "请填写详细地址"}, {R.id.et_qq, "请填写QQ"},
                {R.id.et_mobile, "请填写正确手机号"}, {R.id.et_wx, "请填写微信昵称"}, {R.id.et_email, "请填写邮箱"},
                {R.id.et_introduce, "请填写个人简介"}, {R.id.et_home_introduce, "请填写家庭情况"},
                {R.id.et_standard, "请填写择偶标准"}};
        // Each field in turn is blanked and then restored, so all other fields stay filled and the
        // toast names the check that covers that field.
        for (Object[] check : checks) {
            int id = (Integer) check[0];
            String before = text(screen, id);
            ((TextView) view(id)).setText("");
            expectToast(submit, (String) check[1]);
            ((TextView) view(id)).setText(before);
        }
        // A ten-digit number fails the phone check just as an empty one does.
        type(screen, R.id.et_mobile, "1380000000");
        expectToast(submit, "请填写正确手机号");
        type(screen, R.id.et_mobile, "13800000001");

        // a city without districts
        tap(view(R.id.et_adr));
        TestSupport.waitUntil("region picker", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        NumberPicker province = TestSupport.findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        // Moves the province wheel to index 2 and calls the change listener by hand, because
        // NumberPicker.setValue does not notify it; the city list then follows the new province.
        province.setValue(2);
        shadowOf(province).getOnValueChangeListener().onValueChange(province, 0, 2);
        confirmDialog("确定");
        // This city has no districts, so only province and city are joined, and the saved city
        // code is 441900.
        assertEquals("广东省东莞市", text(screen, R.id.et_adr));

        MineTestSupport.openPicker(view(R.id.iv_head));
        // The avatar opens a choice dialog; item 1 starts the selector, whose result comes through
        // the static PictureSelectionConfig.listener rather than an activity result.
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choose).clickOnItem(1);
        PictureSelectionConfig.listener.onResult(MineTestSupport.pictures(1));
        idle();
        // The choice dialog closes once a picture has come back.
        assertFalse(choose.isShowing());

        tap(submit);
        TestSupport.waitForToast("提交成功");
        MineFragmentEntity saved = MineTestSupport.profile();
        assertTrue(saved.getPic(), saved.getPic().contains("/uploads/u1-"));
        // Changing the avatar uploads only the head picture; the photo list stays as it was
        // loaded.
        assertEquals("the rest unchanged", own.getPics(), saved.getPics());
        assertEquals("441900", saved.getA_city());
        assertEquals(3, saved.getTag().size());
    }
}
