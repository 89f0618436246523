/*
 * Follows the settings screen to the about page and the official website, and the login screen's
 * links to the service terms and privacy pages. For each, it checks the URL the page's web view
 * last loaded. For the two agreement pages it also checks that the bundled asset file contains its
 * title. Each next screen is started from the intent the previous one launched.
 */
package com.aldarix.hzks_app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.AboutUsActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.KindlyReminderActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.OfficialWebsiteActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.SystemSetupActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.UserAgreementActivity;
import com.aldarix.hzks_app.ui.activity.login.LogInActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 关于我们和官网（从系统设置进入），服务条款和隐私政策（从登录页进入，页面在 assets 里）。
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAndAgreementPagesTest extends SettingsTestBase {

    private static String loadedUrl(Activity activity) {
        // All three web pages use a WebView with id web; the URL comes from its shadow.
        return shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl();
    }

    private static String asset(String name) throws Exception {
        // Try-with-resources closes the asset stream, and the whole file is decoded as UTF-8.
        try (InputStream in = context().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensTheOfficialWebsite() {
        SystemSetupActivity setup = start(SystemSetupActivity.class);
        click(setup, R.id.ll_about);
        // The about page starts from the intent the settings screen fired, so the extras it set
        // carry over.
        AboutUsActivity about = start(AboutUsActivity.class, started(setup, AboutUsActivity.class));
        assertEquals("V1.0.0", text(about, R.id.tv_version));
        click(about, R.id.ll_website);
        OfficialWebsiteActivity website = start(OfficialWebsiteActivity.class,
                started(about, OfficialWebsiteActivity.class));
        // The expected URL is the website activity's own constant.
        assertEquals(OfficialWebsiteActivity.OFFICIAL_WEBSITE, loadedUrl(website));
    }

    @Test
    public void loginLinksOpenTheAgreementAndPrivacyPages() throws Exception {
        // The login screen is started with its skip extra set to false.
        LogInActivity login = start(LogInActivity.class, new Intent(context(), LogInActivity.class).putExtra("skip", false));
        click(login, R.id.tv_term_service);
        UserAgreementActivity agreement = start(UserAgreementActivity.class, started(login, UserAgreementActivity.class));
        assertEquals("file:///android_asset/servicePolicy.html", loadedUrl(agreement));
        // Reading the asset itself catches a page URL that points at a missing or wrong file.
        assertTrue(asset("servicePolicy.html").contains("用户服务协议"));

        // Both links are tapped on the same login activity, one after the other.
        click(login, R.id.tv_Privacy_Provisions);
        KindlyReminderActivity privacy = start(KindlyReminderActivity.class, started(login, KindlyReminderActivity.class));
        assertEquals("隐私政策", text(privacy, R.id.tv_title));
        assertEquals("file:///android_asset/privacyPolicy.html", loadedUrl(privacy));
        assertTrue(asset("privacyPolicy.html").contains("隐私政策"));
    }
}
