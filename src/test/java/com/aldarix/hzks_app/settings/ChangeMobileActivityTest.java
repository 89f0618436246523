/*
 * Drives the change-mobile screen against the test server. The first test sends a code to an
 * unused number and enters it, then checks three things: the screen finishes, both the saved
 * loginName and member 1's stored loginName become the new number, and signing in with it works.
 * The second test checks that a number already registered gets a toast and no code. It also checks
 * that a wrong code leaves the screen open and the stored login name unchanged.
 */
package com.aldarix.hzks_app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.server.Json;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.ChangeMobileActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 更换手机号：验证码发到新号，凭它换号，新号即可登录；已注册的号、错的验证码不换。
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobileActivityTest extends SettingsTestBase {

    /**
     * Target number for both tests; sending a code to it is expected to succeed, and the first
     * test ends with member 1 holding it.
     */
    private static final String NEW_PHONE = "13900000009";

    @Test
    public void newNumberGetsACodeAndThenSignsIn() throws Exception {
        signIn("13800000001", "abc123");
        ChangeMobileActivity activity = start(ChangeMobileActivity.class);
        // The current number is shown masked, keeping the first three and last four digits:
        // 13800000001 becomes 138****0001.
        assertEquals("当前手机号：138****0001", text(activity, R.id.tv_mobile));
        type(activity, R.id.et_phone, NEW_PHONE);
        click(activity, R.id.but_sendCode);
        // The code is issued asynchronously, so the test polls the store's record of the last code
        // for the new number before typing it.
        waitFor(() -> store().lastSmsCode(NEW_PHONE) != null);
        type(activity, R.id.et_code, store().lastSmsCode(NEW_PHONE));
        click(activity, R.id.but_send);
        waitFor(activity::isFinishing);
        assertEquals(NEW_PHONE, SPUtils.get(context(), "loginName", ""));
        assertEquals(NEW_PHONE, Json.str(store().member(1), "loginName"));
        // Signing in with the new number and the old password shows the password stayed with the
        // member.
        signIn(NEW_PHONE, "abc123");
    }

    @Test
    public void registeredNumberAndWrongCodeChangeNothing() throws Exception {
        signIn("13800000001", "abc123");
        ChangeMobileActivity activity = start(ChangeMobileActivity.class);
        type(activity, R.id.et_phone, "13800000002");
        click(activity, R.id.but_sendCode);
        waitForAnswers();
        assertEquals("该手机号已注册", lastToast());
        // No code was recorded, so the registered-number check stopped the request before any code
        // was issued.
        assertNull(store().lastSmsCode("13800000002"));

        type(activity, R.id.et_phone, NEW_PHONE);
        click(activity, R.id.but_sendCode);
        waitFor(() -> store().lastSmsCode(NEW_PHONE) != null);
        // Picks a value certain to differ from the real code: if the issued code is 000000 it
        // types 111111, otherwise 000000.
        String wrong = "000000".equals(store().lastSmsCode(NEW_PHONE)) ? "111111" : "000000";
        type(activity, R.id.et_code, wrong);
        click(activity, R.id.but_send);
        waitForAnswers();
        assertEquals("验证码错误", lastToast());
        assertFalse(activity.isFinishing());
        assertEquals("13800000001", Json.str(store().member(1), "loginName"));
    }
}
