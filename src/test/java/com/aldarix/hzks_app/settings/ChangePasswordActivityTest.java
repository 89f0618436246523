/*
 * Exercises the change-password screen through its three text fields and send button, reading
 * member 1's password back from the server store to see whether it changed. Covers a correct
 * change followed by sign-in with the new password, and rejection of a wrong old password and of
 * mismatched new passwords. Also covers redirection to login when the saved token is unknown, and
 * the forgotten-password link opening the add-password screen in reset mode.
 */
package com.aldarix.hzks_app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.server.Json;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.AddPasswordActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.ChangePasswordActivity;
import com.aldarix.hzks_app.ui.activity.login.LogInActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 修改密码：原密码对时改成新密码；原密码错、两次新密码不同、token 失效；忘记原密码进重置。
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest extends SettingsTestBase {

    /**
     * Starts a fresh screen and fills the old password, the new one and its repeat, leaving the
     * click to the caller so each test asserts on its own outcome.
     */
    private ChangePasswordActivity fill(String old, String newOne, String newTwo) {
        ChangePasswordActivity activity = start(ChangePasswordActivity.class);
        type(activity, R.id.et_Old_password, old);
        type(activity, R.id.et_New_password, newOne);
        type(activity, R.id.et_New_password2, newTwo);
        return activity;
    }

    /**
     * Reads the password stored for member 1 on the test server, so assertions check server state
     * rather than the screen.
     */
    private static String password() {
        return Json.str(store().member(1), "password");
    }

    @Test
    public void rightOldPasswordSetsTheNewOne() throws Exception {
        signIn("13800000001", "abc123");
        ChangePasswordActivity activity = fill("abc123", "abc456", "abc456");
        click(activity, R.id.but_send);
        waitFor(activity::isFinishing);
        assertEquals("abc456", password());
        signIn("13800000001", "abc456");
    }

    @Test
    public void wrongOldPasswordOrDifferingNewOnesChangeNothing() throws Exception {
        signIn("13800000001", "abc123");
        ChangePasswordActivity activity = fill("abc999", "abc456", "abc456");
        click(activity, R.id.but_send);
        waitForAnswers();
        assertEquals("原密码错误", lastToast());

        // Reuses the same screen: correcting the old password while making the repeat differ
        // (abc456 vs abc789) isolates the mismatch check.
        type(activity, R.id.et_Old_password, "abc123");
        type(activity, R.id.et_New_password2, "abc789");
        click(activity, R.id.but_send);
        waitForAnswers();
        assertEquals("两次输入的新密码不相同", lastToast());
        assertFalse(activity.isFinishing());
        assertEquals("abc123", password());
    }

    @Test
    public void unknownTokenSendsTheMemberToLogin() {
        // There is no signIn here; the made-up token is written straight into SPUtils so the
        // server does not recognise it.
        SPUtils.put(context(), "token", "expired");
        ChangePasswordActivity activity = fill("abc123", "abc456", "abc456");
        click(activity, R.id.but_send);
        waitForAnswers();
        started(activity, LogInActivity.class);
        // The password is unchanged after the redirect.
        assertEquals("abc123", password());
    }

    @Test
    public void forgottenPasswordLinkOpensResetMode() {
        ChangePasswordActivity activity = start(ChangePasswordActivity.class);
        click(activity, R.id.tv_hint);
        assertTrue(started(activity, AddPasswordActivity.class).getBooleanExtra("reset", false));
    }
}
