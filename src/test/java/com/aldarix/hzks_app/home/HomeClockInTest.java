/*
 * Tests member clock-in through the home scan button, the capture result and
 * MembershipCheckActivity. The camera step is replaced by feeding a capture result straight to the
 * home activity. Each check page is built from the intent that the home page or the router
 * started. Outcomes are checked on screen and in the server's storeClocks section.
 */
package com.aldarix.hzks_app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.activity.MainActivity;
import com.aldarix.hzks_app.ui.activity.home.MembershipCheckActivity;
import com.aldarix.hzks_app.zxing.android.CaptureActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * 到店签到：扫码按钮打开扫码页，扫出的门店号打开会员签到；签到成功、服务器的拒绝和别家门店。
 */
@RunWith(RobolectricTestRunner.class)
public class HomeClockInTest extends HomeTestBase {

    /**
     * Returns the date offsetDays from now in the default time zone, so day(-1) is yesterday and
     * day(0) is today, in the clockDate format the assertions look up.
     */
    private static String day(long offsetDays) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offsetDays * 86_400_000L));
    }

    /**
     * A non-empty shop name shows that the home details request has answered.
     */
    private static MainActivity homeWithDetails() {
        MainActivity home = startHome();
        waitFor(() -> text(home.findViewById(R.id.nestedScrollView), R.id.tv_deptName).length() > 0);
        return home;
    }

    private static MembershipCheckActivity openCheck(String deptId) {
        Router.navigateToMembershipCheckActivity(context(), deptId);
        return Robolectric.buildActivity(MembershipCheckActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void scannedShopCodeClocksInWithConsecutiveDays() throws Exception {
        signIn("13800000001", "abc123");
        // A clock record for yesterday at shop 101 makes today's clock-in the second day in a row,
        // hence tv_series "2".
        JsonObject yesterday = new JsonObject();
        yesterday.addProperty("userId", 1);
        yesterday.addProperty("deptId", "101");
        yesterday.addProperty("clockDate", day(-1));
        store().section("storeClocks").add(yesterday);
        // Granting the permission first lets the scan button start CaptureActivity straight away
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity home = homeWithDetails();

        home.findViewById(R.id.iv_scan).performClick();
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // 相机是设备：从扫码页返回的结果接着走
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "101"));
        Intent check = nextStarted();
        assertEquals("101", check.getStringExtra("deptId"));

        MembershipCheckActivity a = Robolectric.buildActivity(MembershipCheckActivity.class, check).setup().get();
        waitFor(() -> a.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE);
        assertEquals("2", text(a, R.id.tv_series));
        assertEquals("张晓燕", text(a, R.id.tv_name));
        assertEquals("会员卡号：VIP1010001", text(a, R.id.tv_Card_number));
        // Exactly one record dated today shows the clock-in reached the server once.
        assertEquals(1, store().findAll("storeClocks", "clockDate", day(0)).size());
    }

    @Test
    public void refusalsAndAnotherShop() throws Exception {
        // 该店会员，但没有会籍
        signIn("13800000002", "abc123");
        MembershipCheckActivity none = openCheck("101");
        waitFor(() -> none.findViewById(R.id.ll_Error).getVisibility() == View.VISIBLE);
        assertEquals("会员信息未录入", text(none, R.id.tv_Error));
        // 会籍过期
        signIn("13800000004", "qwe456");
        MembershipCheckActivity expired = openCheck("102");
        waitFor(() -> expired.findViewById(R.id.ll_Error).getVisibility() == View.VISIBLE);
        assertEquals("会员信息过期", text(expired, R.id.tv_Error));
        // 扫的是别家门店：不签到
        signIn("13800000001", "abc123");
        MembershipCheckActivity other = openCheck("102");
        // No waitFor here: the error must already be showing when setup returns.
        assertEquals(View.VISIBLE, other.findViewById(R.id.ll_Error).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.ll_success).getVisibility());
        // Idling lets queued work run before the check that no clock record for today was written.
        idle();
        assertEquals(0, store().findAll("storeClocks", "clockDate", day(0)).size());
    }

    @Test
    public void firstCameraGrantStartsTheScanAndNoCameraCloses() throws Exception {
        signIn("13800000001", "abc123");
        MainActivity home = homeWithDetails();
        home.findViewById(R.id.iv_scan).performClick();
        // Without the grant, the click asks for the camera permission instead of starting the
        // scan.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // 系统对话框里点“允许”
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Answers with the same request code and permissions that were asked for, plus a grant, so
        // the home page goes on to the scan.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // 没有相机：提示后关闭
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        assertTrue(capture.isFinishing());
        assertEquals("未检测到可用的相机，无法扫码", ShadowToast.getTextOfLatestToast());
    }
}
