/*
 * Tests registration. registerPage fills in the phone, the code from store() and an invite code,
 * checks the extras handed to NextRegisterActivity, and builds that page from the same intent. A
 * valid password then creates the member in the store and signs it in. The navigation page,
 * started with the register extra, shows a welcome dialog naming the inviter. Password rules and a
 * replaced code stop the flow with no member created, and the two legal links open their pages.
 */
package com.aldarix.hzks_app.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.server.Json;
import com.aldarix.hzks_app.ui.activity.AccountTestBase;
import com.aldarix.hzks_app.ui.activity.NavigationPageActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.KindlyReminderActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.UserAgreementActivity;
import com.aldarix.hzks_app.ui.bean.LoginInfos;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * 注册：手机号 + 验证码 + 邀请码 → 设置密码 → 注册并登录 → 导航页的欢迎弹窗
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AccountTestBase {

    private static final String PHONE = "13912340000";

    /** 在注册页填好手机号、验证码和邀请码，点下一步，返回设置密码页 */
    private static NextRegisterActivity registerPage(String inviteCode) {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_number, PHONE);
        Button send = a.findViewById(R.id.but_sendCode);
        tap(send);
        // Same wait as the other flows: a code must exist for PHONE and the send button must be
        // locked before the code is typed.
        waitFor(() -> store().lastSmsCode(PHONE) != null && !send.isClickable());
        type(a, R.id.et_code, store().lastSmsCode(PHONE));
        type(a, R.id.et_invite_code, inviteCode);
        tap(a.findViewById(R.id.but_next));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("Register", next.getStringExtra("type"));
        assertEquals(PHONE, next.getStringExtra("mobile"));
        // The invite code travels as the "code" extra, and an empty invite code is passed through
        // as empty.
        assertEquals(inviteCode, next.getStringExtra("code"));
        return Robolectric.buildActivity(NextRegisterActivity.class, next).setup().get();
    }

    @Test
    public void registerWithInviteCodeSignsInAndWelcomesOnTheHub() {
        NextRegisterActivity next = registerPage("HZ0001");
        // With type Register the OK button shows the login label, unlike the confirm label of the
        // password-reset flow.
        assertEquals("登录", ((Button) next.findViewById(R.id.but_ok)).getText().toString());
        type(next, R.id.et_password_one, "abc123");
        type(next, R.id.et_password, "abc123");
        tap(next.findViewById(R.id.but_ok));
        Intent hub = nextScreen(next);

        assertEquals(NavigationPageActivity.class.getName(), hub.getComponent().getClassName());
        // The navigation page gets a "register" extra whose value equals its key; the dialog
        // checks below come from opening that page with this intent.
        assertEquals("register", hub.getStringExtra("register"));
        JsonObject member = store().memberByLoginName(PHONE);
        // Invite code HZ0001 puts the new member in department 101, and the store's shop 101 then
        // reports a headcount of 129.
        assertEquals("101", Json.str(member, "deptId"));
        assertEquals("129", Json.str(store().shop("101"), "headcount"));
        assertEquals(member.get("userId").getAsInt(), (int) SPUtils.get(next, "userId", -1));
        assertEquals("101", SPUtils.get(next, "deptId", ""));
        assertEquals(member.get("userId").getAsInt(),
                store().memberByToken((String) SPUtils.get(next, "token", "")).get("userId").getAsInt());
        // The inviter's name reaches the navigation page inside the serialized login result.
        LoginInfos.ResBean res = (LoginInfos.ResBean) hub.getSerializableExtra("res");
        assertEquals("张晓燕", res.getInviteName());

        Robolectric.buildActivity(NavigationPageActivity.class, hub).setup();
        Dialog welcome = null;
        // Several dialogs may be shown; the welcome dialog is taken as the last shown one that
        // contains a tv_welcome view.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.tv_welcome) != null) welcome = d;
        }
        assertTrue(welcome.isShowing());
        // The dialog title and the welcome line, which contains the inviter's name from the login
        // result.
        assertEquals("轻体健身", ((TextView) welcome.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("您和您的好友 张晓燕 一起加入轻体健身,在这里将开启您的健身之旅！",
                ((TextView) welcome.findViewById(R.id.tv_welcome)).getText().toString());
    }

    @Test
    public void passwordRulesAndWrongCodeStopTheRegistration() {
        // An empty invite code still reaches the password page.
        NextRegisterActivity next = registerPage("");
        // Checks run in order, and only the first failing rule is reported: length first (abc12
        // has five characters), then a missing confirmation, then abc123 against abc124.
        type(next, R.id.et_password_one, "abc12");
        assertEquals("请输入6~20位密码!", toastAfter(next.findViewById(R.id.but_ok)));
        type(next, R.id.et_password_one, "abc123");
        assertEquals("请再次输入密码！", toastAfter(next.findViewById(R.id.but_ok)));
        type(next, R.id.et_password, "abc124");
        assertEquals("两次密码不相同！", toastAfter(next.findViewById(R.id.but_ok)));

        // 验证码已被换掉：服务器拒绝，会员没有建立
        store().newSmsCode(PHONE, 180);
        // With matching passwords every local check passes, so the request reaches the store,
        // where the code typed earlier no longer matches.
        type(next, R.id.et_password, "abc123");
        String message = toastAfter(next.findViewById(R.id.but_ok));
        assertEquals("验证码错误", message);
        // The refused registration leaves no member for PHONE and starts no screen.
        assertNull(store().memberByLoginName(PHONE));
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void legalLinksOfThePasswordPageOpenTheirPages() {
        NextRegisterActivity next = registerPage("");
        // Each getNextStartedActivity call consumes the recorded start, so the second assertion
        // sees only the terms link's page.
        tap(next.findViewById(R.id.tv_Privacy_Provisions));
        assertEquals(KindlyReminderActivity.class.getName(),
                shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        tap(next.findViewById(R.id.tv_term_service));
        assertEquals(UserAgreementActivity.class.getName(),
                shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }
}
