/*
 * Tests the code-login screen: a code sent to a number and then entered starts the navigation page
 * and stores the session in SPUtils. A number unknown to the store becomes a member on its first
 * code login. sendCode taps send and waits until the code is in store() and the button is locked,
 * then reads the code from the store. Field checks and a wrong code keep the user on the page with
 * a message.
 */
package com.aldarix.hzks_app.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.activity.AccountTestBase;
import com.aldarix.hzks_app.ui.activity.NavigationPageActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 快速登录：发验证码（倒计时），手机号 + 验证码登录
 */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginActivityTest extends AccountTestBase {

    private static QuickLoginActivity open(String phone) {
        QuickLoginActivity a = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_number)).setText(phone);
        return a;
    }

    /** 点发送验证码，等服务器发出，返回发给这个手机号的验证码 */
    private static String sendCode(QuickLoginActivity a, String phone) {
        Button send = a.findViewById(R.id.but_sendCode);
        tap(send);
        waitFor(() -> store().lastSmsCode(phone) != null && !send.isClickable());
        // A label ending in "s" marks the countdown text that replaces the normal button label
        // after sending.
        assertTrue(send.getText().toString().endsWith("s"));
        return store().lastSmsCode(phone);
    }

    @Test
    public void codeSignsInAndOpensHub() {
        QuickLoginActivity a = open("13800000003");
        String code = sendCode(a, "13800000003");
        ((EditText) a.findViewById(R.id.et_code)).setText(code);
        tap(a.findViewById(R.id.but_ok));

        Intent next = nextScreen(a);
        assertEquals(NavigationPageActivity.class.getName(), next.getComponent().getClassName());
        // Member 3 owns 13800000003 in the store; its token must resolve to that member, and its
        // id and login name are saved.
        assertEquals(3, store().memberByToken((String) SPUtils.get(a, "token", "")).get("userId").getAsInt());
        assertEquals(3, (int) SPUtils.get(a, "userId", -1));
        assertEquals("13800000003", SPUtils.get(a, "loginName", ""));
        // The defaults differ from the expected values ("x" here, true for passwordFlag below), so
        // each check passes only if the key was actually written.
        assertEquals("", SPUtils.get(a, "deptId", "x"));
        // 这个会员没有设过密码
        assertEquals(false, SPUtils.get(a, "passwordFlag", true));
    }

    @Test
    public void newNumberIsRegisteredByItsFirstCodeSignIn() {
        QuickLoginActivity a = open("13912345678");
        String code = sendCode(a, "13912345678");
        ((EditText) a.findViewById(R.id.et_code)).setText(code);
        tap(a.findViewById(R.id.but_ok));
        // Only the member record matters in this test, so the started screen is not inspected.
        nextScreen(a);
        JsonObject member = store().memberByLoginName("13912345678");
        assertNotNull(member);
        // The new member's id from the store must equal the userId saved in preferences.
        assertEquals(member.get("userId").getAsInt(), (int) SPUtils.get(a, "userId", -1));
    }

    @Test
    public void checksAndWrongCodeKeepTheUserHere() {
        QuickLoginActivity a = open("");
        // The send button's empty-number message has no trailing "!", unlike the login button's
        // checks.
        assertEquals("请输入手机号", toastAfter(a.findViewById(R.id.but_sendCode)));
        ((EditText) a.findViewById(R.id.et_number)).setText("1380000000");
        // 1380000000 has ten digits, so the login button rejects it, and no code was ever sent to
        // that number.
        assertEquals("请输入正确手机号!", toastAfter(a.findViewById(R.id.but_ok)));
        assertNull(store().lastSmsCode("1380000000"));

        ((EditText) a.findViewById(R.id.et_number)).setText("13800000001");
        assertEquals("请输入验证码!", toastAfter(a.findViewById(R.id.but_ok)));
        String code = sendCode(a, "13800000001");
        // Picks a code that cannot equal the real one: if the sent code is 000000 the wrong one is
        // 111111, otherwise 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        ((EditText) a.findViewById(R.id.et_code)).setText(wrong);
        assertEquals("验证码错误", toastAfter(a.findViewById(R.id.but_ok)));
        assertNull(shadowOf(a).getNextStartedActivity());
        // A failed attempt leaves the sent code in the store.
        assertFalse(store().lastSmsCode("13800000001") == null);
    }
}
