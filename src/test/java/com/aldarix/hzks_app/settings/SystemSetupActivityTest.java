/*
 * Tests the system settings screen against the test server and Robolectric shadows. It covers
 * cache size display and clearing, the tab-bar and message switches stored in SPUtils, the update
 * check with APK download handed to the installer, version comparison, and logging off. Each test
 * prepares files, preferences, notification channels or the server's version list before start(),
 * since assertions follow right after the screen opens. Dialogs are reached through ShadowDialog's
 * latest dialog, and launched screens through the activity shadow's started-activity queue.
 */
package com.aldarix.hzks_app.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.SystemSetupActivity;
import com.aldarix.hzks_app.ui.activity.login.LogInActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * 系统设置：缓存大小和清除、两个开关、版本检查与下载安装、退出登录。
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSetupActivityTest extends SettingsTestBase {

    @Test
    public void cacheSizeIsShownAndClearingEmptiesTheCache() throws Exception {
        // Writes a 3 KB file under the cache directory's image folder so the size label has a
        // known value.
        File cached = new File(context().getCacheDir(), "image/cached.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3 * 1024]);
        SystemSetupActivity activity = start(SystemSetupActivity.class);
        // 3 * 1024 bytes is shown with two decimals as 3.00KB; after clearing, the label reads 0KB
        // without decimals.
        assertEquals("3.00KB", text(activity, R.id.tv_Cache));

        click(activity, R.id.ll_clear_cache);
        // Clearing takes two clicks: the row opens a confirmation dialog, and its tv_clear_cache
        // button does the clearing.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_clear_cache));
        assertFalse(cached.exists());
        assertEquals("0KB", text(activity, R.id.tv_Cache));
        // The latest dialog then carries the success text in tv_hint.
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint);
        assertEquals("清除成功", hint.getText().toString());
    }

    @Test
    public void switchesStoreTheTabAndMessagePreferences() {
        // isMess starts false so the message switch is off and the first click on it turns it on.
        SPUtils.put(context(), "isMess", false);
        SystemSetupActivity activity = start(SystemSetupActivity.class);
        // Each click toggles isTab; the defaults passed to get are the opposite of the expected
        // value, so a missing key fails the check.
        click(activity, R.id.switchButton_menu);
        assertEquals(true, SPUtils.get(context(), "isTab", false));
        click(activity, R.id.switchButton_menu);
        assertEquals(false, SPUtils.get(context(), "isTab", true));

        // 关着的消息开关点开：通知渠道没被屏蔽，只记下偏好
        click(activity, R.id.switchButton_mess);
        // With the channel not blocked, the click only stores the preference and launches no
        // settings page.
        assertEquals(true, SPUtils.get(context(), "isMess", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(activity, R.id.switchButton_mess);
        assertEquals(false, SPUtils.get(context(), "isMess", true));
    }

    @Test
    public void blockedChannelShowsTheMessageSwitchOffAndOpensTheChannelSettings() {
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // IMPORTANCE_NONE creates the SCC channel already blocked before the screen starts.
        manager.createNotificationChannel(new NotificationChannel("SCC", "系统消息", NotificationManager.IMPORTANCE_NONE));
        SystemSetupActivity activity = start(SystemSetupActivity.class);
        // 偏好是开，渠道被屏蔽：显示为关，点一下是打开
        click(activity, R.id.switchButton_mess);
        // Instead of toggling the preference, the click opens the system page for that channel,
        // and isMess stays true.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals(true, SPUtils.get(context(), "isMess", false));
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // Granting storage permission and allowing package installs lets the download and install
        // path run without prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowPackageManager packageManager = shadowOf(context().getPackageManager());
        packageManager.setCanRequestPackageInstalls(true);
        // 服务器上的包与本应用同名、同签名
        Signature signature = new Signature("0a1b2c3d");
        // The installed package and the archive at the download path report the same name and the
        // same signature; the shadow serves this archive info for that path.
        packageManager.getInternalMutablePackageInfo(context().getPackageName()).signatures = new Signature[]{signature};
        // The download target is hzks/hzks_app.apk under the external files directory, matching
        // the FileProvider URI checked below.
        File apk = new File(context().getExternalFilesDir(null) + "/hzks/", "hzks_app.apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = context().getPackageName();
        archive.signatures = new Signature[]{signature};
        packageManager.setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        SystemSetupActivity activity = start(SystemSetupActivity.class);
        View red = activity.findViewById(R.id.iv_red);
        // The red dot on the update row appears once the version check reports a newer version,
        // here V1.0.1 against the installed 1.0.0.
        waitFor(() -> red.getVisibility() == View.VISIBLE);
        click(activity, R.id.ll_upData);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("版本更新V1.0.1", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        click(dialog.findViewById(R.id.but_ok));

        // The install intent arrives asynchronously after the download, so the test polls for it.
        Intent install = waitForStarted(activity);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.aldarix.hzks_app.FileProvider/hzks/hzks_app.apk", install.getData().toString());
        // The grant flag lets the installer read the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The downloaded bytes must equal the file the server holds at /download/hzks_app.apk.
        assertArrayEquals(store().file("/download/hzks_app.apk").bytes, Files.readAllBytes(apk.toPath()));
        TextView progress = ShadowDialog.getLatestDialog().findViewById(R.id.tv_progress);
        // Progress reads 100.00% once the whole file has been written.
        assertEquals("100.00%", progress.getText().toString());
    }

    @Test
    public void versionThatIsNotNewerOffersNoUpdate() {
        // Setting the server's newVersion to 1.0.0, equal to the installed version, means no
        // update is offered.
        store().section("versions").get(0).addProperty("newVersion", "1.0.0");
        SystemSetupActivity activity = start(SystemSetupActivity.class);
        waitForAnswers();
        assertEquals(View.GONE, activity.findViewById(R.id.iv_red).getVisibility());
        click(activity, R.id.ll_upData);
        assertEquals("已是最新版本！", lastToast());
        // Only the toast appears; no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void versionsAreComparedPartByPart() {
        // 装的是 1.0.0：两段的 1.1 更新
        store().section("versions").get(0).addProperty("newVersion", "1.1");
        // 1.1 has two parts yet is newer than 1.0.0: compared part by part, 1 equals 1 and then 1
        // beats 0.
        SystemSetupActivity activity = start(SystemSetupActivity.class);
        View red = activity.findViewById(R.id.iv_red);
        waitFor(() -> red.getVisibility() == View.VISIBLE);
    }

    @Test
    public void logOffEndsTheSessionAndOpensTheLoginScreen() throws Exception {
        signIn("13800000001", "abc123");
        // Keeps the token so the test can check afterwards that the server no longer maps it to a
        // member.
        String token = (String) SPUtils.get(context(), "token", "");
        SystemSetupActivity activity = start(SystemSetupActivity.class);
        click(activity, R.id.ll_log_off);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_log_off));
        assertTrue(activity.isFinishing());
        started(activity, LogInActivity.class);
        // The server-side session ends asynchronously, after the screen has already finished and
        // launched login.
        waitFor(() -> store().memberByToken(token) == null);
    }

    /**
     * Polls until the activity launches something, saving the consumed intent in a one-element
     * array because the lambda cannot assign a local.
     */
    private static Intent waitForStarted(SystemSetupActivity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
