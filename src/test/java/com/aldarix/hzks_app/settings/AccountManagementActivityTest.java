/*
 * Opens account management for two seeded members. Member 1 signed in with a password, sees a
 * masked number, and is offered change password and change mobile. Member 3 signed in by code,
 * sees no password set, and is sent to add a password with reset false.
 */
package com.aldarix.hzks_app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.AccountManagementActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.AddPasswordActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.ChangeMobileActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.ChangePasswordActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.SystemSetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 账号管理：打码的手机号、是否已设密码，按 passwordFlag 进修改或添加密码，进更换手机号。
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagementActivityTest extends SettingsTestBase {

    @Test
    public void memberWithPasswordIsOfferedChangePasswordAndChangeMobile() throws Exception {
        signIn("13800000001", "abc123");
        SystemSetupActivity setup = start(SystemSetupActivity.class);
        click(setup, R.id.ll_Account_management);
        AccountManagementActivity activity = start(AccountManagementActivity.class,
                started(setup, AccountManagementActivity.class));
        // The masked number keeps the first three and last four digits.
        assertEquals("138****0001", text(activity, R.id.tv_mobile));
        assertEquals("已设置", text(activity, R.id.tv_password));
        click(activity, R.id.tv_change_password);
        started(activity, ChangePasswordActivity.class);
        click(activity, R.id.tv_change);
        started(activity, ChangeMobileActivity.class);
    }

    @Test
    public void memberWithoutPasswordIsSentToAddPassword() throws Exception {
        // Member 3 signs in by SMS code and has no password.
        codeSignIn("13800000003");
        // Opened directly here, not through the settings screen.
        AccountManagementActivity activity = start(AccountManagementActivity.class);
        assertEquals("未设置", text(activity, R.id.tv_password));
        click(activity, R.id.tv_change_password);
        Intent intent = started(activity, AddPasswordActivity.class);
        // Defaulting to true means the test fails unless the extra is present and false.
        assertFalse(intent.getBooleanExtra("reset", true));
    }
}
