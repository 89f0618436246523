/*
 * Shared helpers for the settings tests on top of the server test base. They launch activities
 * fully through Robolectric, assert which activity a screen launched next, and sign in a member
 * who has no password. The code sign-in talks to the test server directly over OkHttp: it requests
 * an SMS code, then posts the AES-encrypted phone and code to /login. It then stores the same
 * preferences the login screen would.
 */
package com.aldarix.hzks_app.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.aldarix.hzks_app.ServerTestBase;
import com.aldarix.hzks_app.ui.utils.AES_CBC;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;

/**
 * 设置区测试的共用操作：启动页面、点击、输入、读文字、取下一个启动的页面、用验证码登录没有密码的会员。
 */
public abstract class SettingsTestBase extends ServerTestBase {

    protected static <T extends Activity> T start(Class<T> cls) {
        // The default intent only targets the class itself, with no extras.
        return start(cls, new Intent(context(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() moves the activity through create, start, resume and visible, so its views exist
        // when it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** 页面启动的下一个页面，须是 cls */
    protected static Intent started(Activity activity, Class<?> cls) {
        // getNextStartedActivity removes the intent from the queue, so a second call for the same
        // launch returns null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("没有启动页面", intent);
        assertTrue("启动的是 " + intent.getComponent(), intent.getComponent().getClassName().equals(cls.getName()));
        return intent;
    }

    /** 用短信验证码登录（没有密码的会员），像登录页那样存下 token、loginName、passwordFlag */
    protected static void codeSignIn(String phone) throws Exception {
        OkHttpClient client = new OkHttpClient();
        // The reply to the code request is discarded; the code itself is read from the store
        // afterwards.
        FormBody sms = new FormBody.Builder().add("phone", phone).add("smsType", "02").build();
        client.newCall(new Request.Builder().url(sServer.url() + "/api/sms/sendSmsVerifyCode").post(sms).build())
                .execute().close();
        FormBody body = new FormBody.Builder()
                .add("loginName", AES_CBC.encrypt(phone))
                .add("verifyCode", AES_CBC.encrypt(store().lastSmsCode(phone)))
                .build();
        // The token comes from the Authorization response header and passwordFlag from the res
        // object of the JSON body; a body without res or passwordFlag throws here.
        try (Response response = client.newCall(new Request.Builder().url(sServer.url() + "/login").post(body).build()).execute()) {
            JsonObject res = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("res");
            Context ctx = context();
            SPUtils.put(ctx, "token", response.header("Authorization"));
            SPUtils.put(ctx, "loginName", phone);
            SPUtils.put(ctx, "passwordFlag", res.get("passwordFlag").getAsBoolean());
        }
    }
}
