/*
 * Tests of the share-download screen. When signed in, it receives a download-page address from the
 * server, draws it as a QR bitmap and shares it through a chooser. With an unknown token it opens
 * the login screen and has nothing to share.
 */
package com.aldarix.hzks_app.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.ShareDownloadActivity;
import com.aldarix.hzks_app.ui.activity.login.LogInActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;

import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 分享下载：下载页地址的二维码和分享。
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDownloadActivityTest extends PersonalTestBase {

    @Test
    public void showsQrCodeOfThePageAndSharesItsAddress() throws Exception {
        signInAs(1);
        ShareDownloadActivity page = open(ShareDownloadActivity.class, (Bundle) null);
        ImageView qr = page.findViewById(R.id.iv_erweima);
        // The bitmap is set only after the server answers, hence the wait. The width check then
        // pins the size of the generated code.
        waitFor(() -> qr.getDrawable() != null);
        assertEquals(496, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());

        forgetLastClick();
        click(page, R.id.iv_title_share);
        Intent chooser = started(page);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // 分享的是服务器给的下载页，这个页面在服务器上取得到
        String url = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(url, url.endsWith(".html"));
        // The URL's path must resolve to a file in the store, which ties the shared address to a
        // page the server really serves.
        assertNotNull(store().file(URI.create(url).getPath()));
    }

    @Test
    public void unknownTokenOpensLoginAndNothingIsShared() throws Exception {
        signInAs(1);
        SPUtils.put(context(), "token", "expired");
        ShareDownloadActivity page = open(ShareDownloadActivity.class, (Bundle) null);
        // The login launch follows the server's answer, so the test first peeks without taking the
        // intent and then takes it with started().
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(LogInActivity.class.getName(), started(page).getComponent().getClassName());

        forgetLastClick();
        click(page, R.id.iv_title_share);
        assertEquals("暂无可分享的地址！", lastToast());
        // With no address loaded, the click only shows a toast and starts nothing.
        assertNull(started(page));
    }
}
