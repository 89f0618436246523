/*
 * Checks the add-or-reset password screen in both modes against the test server's store. Codes are
 * taken from the store's last SMS code for the phone number, so each test waits for a code to
 * exist before typing it. Success is judged by the activity finishing and by the member record in
 * the store. Failures are judged by the toast shown and by the record staying unchanged.
 */
package com.aldarix.hzks_app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.server.Json;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.AddPasswordActivity;
import com.aldarix.hzks_app.ui.activity.login.LogInActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 添加或重置密码：重置模式一打开就发验证码并凭它重置；添加模式向本人手机号发码并设密码，此后 passwordFlag 为 true。
 */
@RunWith(RobolectricTestRunner.class)
public class AddPasswordActivityTest extends SettingsTestBase {

    /**
     * The reset extra selects the mode, which the title then reflects.
     */
    private static AddPasswordActivity open(boolean reset) {
        Intent intent = new Intent(context(), AddPasswordActivity.class).putExtra("reset", reset);
        return start(AddPasswordActivity.class, intent);
    }

    /**
     * Types the code, the new password and its confirmation, in that order.
     */
    private static void fill(AddPasswordActivity activity, String code, String one, String two) {
        type(activity, R.id.et_code, code);
        type(activity, R.id.et_New_password, one);
        type(activity, R.id.et_New_password2, two);
    }

    @Test
    public void resetModeSendsACodeAndResetsThePasswordWithIt() throws Exception {
        signIn("13800000001", "abc123");
        AddPasswordActivity activity = open(true);
        assertEquals("重置密码", text(activity, R.id.tv_title));
        assertEquals("138****0001", text(activity, R.id.et_phone));
        // Reset mode sends the code on opening, without a button tap.
        waitFor(() -> store().lastSmsCode("13800000001") != null);
        fill(activity, store().lastSmsCode("13800000001"), "xyz789", "xyz789");
        click(activity, R.id.but_send);
        // Finishing marks success, after which the screen launches login.
        waitFor(activity::isFinishing);
        started(activity, LogInActivity.class);
        // The server's record for member 1 now holds the new password.
        assertEquals("xyz789", Json.str(store().member(1), "password"));
    }

    @Test
    public void wrongCodeResetsNothing() throws Exception {
        signIn("13800000001", "abc123");
        AddPasswordActivity activity = open(true);
        waitFor(() -> store().lastSmsCode("13800000001") != null);
        // Picks a code certain to differ from the real one: 000000 unless that is the real code,
        // otherwise 111111.
        String wrong = "000000".equals(store().lastSmsCode("13800000001")) ? "111111" : "000000";
        fill(activity, wrong, "xyz789", "xyz789");
        click(activity, R.id.but_send);
        waitForAnswers();
        assertEquals("验证码错误", lastToast());
        // On a wrong code the screen stays open, and the stored password below is unchanged.
        assertFalse(activity.isFinishing());
        assertEquals("abc123", Json.str(store().member(1), "password"));
    }

    @Test
    public void addModeSendsTheMembersOwnCodeAndSetsThePassword() throws Exception {
        codeSignIn("13800000003");
        AddPasswordActivity activity = open(false);
        assertEquals("添加密码", text(activity, R.id.tv_title));
        // In add mode the code is sent only when the send-code button is tapped.
        click(activity, R.id.but_sendCode);
        waitFor(() -> store().lastSmsCode("13800000003") != null);
        fill(activity, store().lastSmsCode("13800000003"), "abc789", "abc789");
        click(activity, R.id.but_send);
        waitFor(activity::isFinishing);
        // The flag is set both in local preferences and on the server record.
        assertEquals(true, SPUtils.get(context(), "passwordFlag", false));
        JsonObject member = store().memberByLoginName("13800000003");
        assertTrue(member.get("passwordFlag").getAsBoolean());
        // Signing in with the new password shows it was stored for member 3.
        signIn("13800000003", "abc789");
    }

    @Test
    public void addModeRefusesDifferingPasswordsAndAnUnknownToken() throws Exception {
        codeSignIn("13800000003");
        AddPasswordActivity activity = open(false);
        // The two passwords differ in the last character, so the submit is refused before any
        // token check.
        fill(activity, "123456", "abc789", "abc780");
        click(activity, R.id.but_send);
        waitForAnswers();
        assertEquals("两次输入的新密码不相同", lastToast());

        // After the token is replaced and the confirmation corrected, the second submit passes the
        // match check and fails on the token instead. The screen then leads to login, and the
        // server flag stays false.
        SPUtils.put(context(), "token", "expired");
        type(activity, R.id.et_New_password2, "abc789");
        click(activity, R.id.but_send);
        waitForAnswers();
        started(activity, LogInActivity.class);
        assertFalse(store().memberByLoginName("13800000003").get("passwordFlag").getAsBoolean());
    }
}
