/*
 * Drives the forgot-password screens end to end under Robolectric, with the typing, tapping,
 * waiting and message helpers and store() inherited from AccountTestBase. The first test requests
 * a code and reads it back from the store. It hands the phone to the new-password page through the
 * started intent and saves a new password. It then shows on the login page that abc123 is refused
 * and new456 opens the navigation page. The second test checks that each missing or malformed
 * field leaves the user on the first page.
 */
package com.aldarix.hzks_app.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.server.Json;
import com.aldarix.hzks_app.ui.activity.AccountTestBase;
import com.aldarix.hzks_app.ui.activity.NavigationPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 忘记密码：手机号 + 验证码 → 设置新密码 → 登录页，新密码可以登录
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest extends AccountTestBase {

    private static final String PHONE = "13800000002";

    @Test
    public void resetThenTheNewPasswordSignsIn() {
        ForgotPasswordActivity a = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(a, R.id.et_number, PHONE);
        Button send = a.findViewById(R.id.but_sendCode);
        tap(send);
        // The wait needs both conditions: the store holds a code for PHONE, and the send button is
        // no longer clickable, so the code typed next already exists.
        waitFor(() -> store().lastSmsCode(PHONE) != null && !send.isClickable());
        type(a, R.id.et_code, store().lastSmsCode(PHONE));
        tap(a.findViewById(R.id.but_next));
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The "type" extra selects the flow on NextRegisterActivity; in this flow its OK button
        // shows the confirm label, not the login label seen in the register test.
        assertEquals("ForgotPassword", intent.getStringExtra("type"));

        NextRegisterActivity next = Robolectric.buildActivity(NextRegisterActivity.class, intent).setup().get();
        assertEquals("确认", ((Button) next.findViewById(R.id.but_ok)).getText().toString());
        type(next, R.id.et_password_one, "new456");
        type(next, R.id.et_password, "new456");
        tap(next.findViewById(R.id.but_ok));
        // After the new password is accepted, the page opens the login page and finishes itself,
        // and the stored member holds the new password.
        Intent login = nextScreen(next);
        assertEquals(LogInActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(next.isFinishing());
        assertEquals("new456", Json.str(store().memberByLoginName(PHONE), "password"));

        LogInActivity page = Robolectric.buildActivity(LogInActivity.class, login).setup().get();
        type(page, R.id.et_number, PHONE);
        type(page, R.id.et_password, "abc123");
        // The login page built from the returned intent must refuse abc123 with the
        // wrong-credentials message before new456 is accepted.
        assertEquals("账号或密码错误", toastAfter(page.findViewById(R.id.but_ok)));
        type(page, R.id.et_password, "new456");
        tap(page.findViewById(R.id.but_ok));
        assertEquals(NavigationPageActivity.class.getName(), nextScreen(page).getComponent().getClassName());
    }

    @Test
    public void fieldChecksStopBeforeThePasswordPage() {
        ForgotPasswordActivity a = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        assertEquals("请输入手机号!", toastAfter(a.findViewById(R.id.but_next)));
        // 138000000021 has twelve digits, so the format check rejects it; 13700000000 passes that
        // check, so the empty code field is reported next.
        type(a, R.id.et_number, "138000000021");
        assertEquals("请输入正确手机号!", toastAfter(a.findViewById(R.id.but_next)));
        type(a, R.id.et_number, "13700000000");
        assertEquals("请输入验证码!", toastAfter(a.findViewById(R.id.but_next)));

        // None of the three rejected clicks started an activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
