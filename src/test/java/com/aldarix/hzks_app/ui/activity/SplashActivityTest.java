/*
 * Tests the splash screen's sequence. The consent dialog shows unless "isOK" is stored. The stored
 * token is then checked, and a coarse-location permission step follows. A valid token ends in
 * NavigationPageActivity and any other token in LogInActivity. State reaches the splash through
 * the SPUtils keys "token" and "isOK", and each test reads the screen finally started through
 * nextScreen().
 */
package com.aldarix.hzks_app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.activity.login.LogInActivity;
import com.aldarix.hzks_app.ui.bean.LoginInfos;
import com.aldarix.hzks_app.ui.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * 启动页：同意弹窗、token 校验、定位权限一步之后进导航页或登录页
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AccountTestBase {

    private static void grantLocation() {
        // Granting coarse location beforehand means the flow does not stop to wait for a
        // permission answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void firstLaunchAcceptThenStaleTokenLeadsToLogin() {
        grantLocation();
        SPUtils.put(context(), "token", "expired-token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("《用户协议》和《隐私政策》"));

        // Accepting closes the dialog, stores "isOK" as true, and lets the token check proceed.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue((boolean) SPUtils.get(splash, "isOK", false));
        Intent next = nextScreen(splash);
        assertEquals(LogInActivity.class.getName(), next.getComponent().getClassName());
        // The login intent carries a "skip" extra, false on this path.
        assertFalse(next.getExtras().getBoolean("skip"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void acceptedBeforeValidTokenLeadsToHubAfterPermissionAnswer() throws Exception {
        signIn("13800000001", "abc123");
        SPUtils.put(context(), "isOK", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // "isOK" is already stored, so no consent dialog is created.
        assertNull(ShadowDialog.getLatestDialog());

        // 定位权限未授予：先问权限，无论允许与否都继续
        waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null);
        // Location is not granted, so the splash asks for it before moving on.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // A denied answer with request code 1 still continues to the next screen.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        Intent next = nextScreen(splash);
        assertEquals(NavigationPageActivity.class.getName(), next.getComponent().getClassName());
        LoginInfos.ResBean res = (LoginInfos.ResBean) next.getExtras().getSerializable("res");
        // The serialized login result reaches the hub; this member's department id is empty.
        assertEquals("", res.getDeptId());
    }

    @Test
    public void declineOffersExitOrBack() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_no_ok).performClick();
        // Declining shows an alert with two choices instead of closing the app.
        AlertDialog hint = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());

        // 我再看看：同意弹窗重新出现
        hint.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button brings back a new consent dialog instance, and "isOK" stays false.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(consent, again);
        assertTrue(again.isShowing());
        assertFalse((boolean) SPUtils.get(splash, "isOK", false));

        // 退出应用
        again.findViewById(R.id.tv_no_ok).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button finishes the splash without starting any other activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
