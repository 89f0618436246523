/*
 * Tests the password login screen under Robolectric. Field checks and a wrong password each give a
 * message and start nothing, while a good login starts the navigation page and writes the session
 * into SPUtils. The remember-password check box decides whether a newly opened login page is
 * prefilled. The local open, type and clickLogin helpers wrap activity setup and clicks, and tap,
 * waitFor, toastAfter and store() come from AccountTestBase. The prefill checks rely on
 * preferences written by one instance being read by a second open() in the same test.
 */
package com.aldarix.hzks_app.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.activity.AccountTestBase;
import com.aldarix.hzks_app.ui.activity.NavigationPageActivity;
import com.aldarix.hzks_app.ui.bean.LoginInfos;
import com.aldarix.hzks_app.ui.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 密码登录：各项输入检查、错误密码、成功后的会话和导航页、记住密码
 */
@RunWith(RobolectricTestRunner.class)
public class LogInActivityTest extends AccountTestBase {

    private static LogInActivity open() {
        return Robolectric.buildActivity(LogInActivity.class).setup().get();
    }

    /**
     * Overloads the inherited field helper: fills both fields at once by setting the EditTexts
     * directly.
     */
    private static void type(LogInActivity a, String number, String password) {
        ((EditText) a.findViewById(R.id.et_number)).setText(number);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
    }

    /** 点登录后弹出的提示 */
    private static String clickLogin(LogInActivity a, String number, String password) {
        // Returns the message shown after a login click, so each rule can be asserted in one line.
        type(a, number, password);
        return toastAfter(a.findViewById(R.id.but_ok));
    }

    @Test
    public void signInStoresSessionAndOpensHub() {
        LogInActivity a = open();
        type(a, "13800000001", "abc123");
        tap(a.findViewById(R.id.but_ok));
        // The test waits until an activity start is recorded; peek leaves it in place for the
        // getNextStartedActivity call below.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NavigationPageActivity.class.getName(), next.getComponent().getClassName());
        // The login result reaches the navigation page as the Serializable "res" extra; user 1 is
        // the member the store matches to 13800000001 with abc123.
        LoginInfos.ResBean res = (LoginInfos.ResBean) next.getExtras().getSerializable("res");
        assertEquals(1, res.getUserId());
        // The saved token must map back to the same member in the store, showing that the stored
        // session belongs to the account that logged in.
        String token = (String) SPUtils.get(a, "token", "");
        assertEquals(1, store().memberByToken(token).get("userId").getAsInt());
        assertEquals(1, (int) SPUtils.get(a, "userId", -1));
        assertEquals("101", SPUtils.get(a, "deptId", ""));
        assertEquals("13800000001", SPUtils.get(a, "loginName", ""));
        assertEquals("张晓燕", SPUtils.get(a, "userName", ""));
        assertEquals(true, SPUtils.get(a, "passwordFlag", false));

        // 记住密码（默认开）：下次打开时填好账号和密码
        LogInActivity again = open();
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.et_number)).getText().toString());
        assertEquals("abc123", ((EditText) again.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void fieldChecksAndWrongPasswordShowTheirMessage() {
        LogInActivity a = open();
        assertEquals("请输入账号!", clickLogin(a, "", "abc123"));
        // Each rule in order: an empty account; 2380000000 has ten digits and starts with 2, so it
        // fails the format check; an empty password; abc12 has five characters and the next one
        // has 21, both outside 6 to 20; abc124 passes every check and is refused as wrong
        // credentials.
        assertEquals("请输入账号格式有误!", clickLogin(a, "2380000000", "abc123"));
        assertEquals("请输入密码!", clickLogin(a, "13800000001", ""));
        assertEquals("请输入6~20位密码!", clickLogin(a, "13800000001", "abc12"));
        assertEquals("请输入6~20位密码!", clickLogin(a, "13800000001", "abcdefghij1234567890x"));
        assertEquals("账号或密码错误", clickLogin(a, "13800000001", "abc124"));
        assertNull(shadowOf(a).getNextStartedActivity());
        // A failed login leaves no token in preferences.
        assertEquals("", SPUtils.get(a, "token", ""));
    }

    @Test
    public void forgettingThePasswordLeavesTheFieldsEmptyNextTime() {
        LogInActivity a = open();
        type(a, "13800000001", "abc123");
        // Tapping the check-box row turns remember-password off; the first test shows it is on by
        // default.
        tap(a.findViewById(R.id.ll_CheckBox));
        tap(a.findViewById(R.id.but_ok));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);

        // With remembering off, a fresh page opens with both fields empty.
        LogInActivity again = open();
        assertEquals("", ((EditText) again.findViewById(R.id.et_number)).getText().toString());
        assertEquals("", ((EditText) again.findViewById(R.id.et_password)).getText().toString());
    }
}
