/*
 * Helpers shared by the personal-centre tests. signInAs writes a session into SPUtils so that
 * screens opened afterwards find a signed-in member. open builds an activity through Robolectric
 * and sets it up fully. started takes the next intent that an activity launched. Tests call
 * signInAs before open, because a screen reads the session while it is being created.
 */
package com.aldarix.hzks_app.personal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.aldarix.hzks_app.ServerTestBase;
import com.aldarix.hzks_app.server.AccountApi;
import com.aldarix.hzks_app.server.Json;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.google.gson.JsonObject;


import org.robolectric.Robolectric;

/**
 * 个人中心各测试共用：不经密码以种子会员登录、打开界面、点击、读文字。
 */
public abstract class PersonalTestBase extends ServerTestBase {

    /** 给种子里的会员发 token，像登录页那样存下会话（会员 3 没有密码，不能走 /login） */
    protected static JsonObject signInAs(int userId) {
        JsonObject member = store().member(userId);
        String token = store().signIn(member);
        JsonObject res = AccountApi.memberView(store(), member);
        Context ctx = context();
        SPUtils.put(ctx, "token", token);
        SPUtils.put(ctx, "login", true);
        SPUtils.put(ctx, "userId", userId);
        for (String key : new String[]{"deptId", "loginName", "avatar", "birthDate", "remark", "sex",
                "stature", "weight", "userName"}) {
            // Each profile field is stored as the string that Json.str returns for that key of the
            // member view.
            SPUtils.put(ctx, key, Json.str(res, key));
        }
        return res;
    }

    /** 打开界面，extras 可为 null */
    protected static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(context(), cls);
        if (extras != null) intent.putExtras(extras);
        // setup() drives the activity through create, start and resume, so the returned screen is
        // visible and has its views laid out.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** 按某个界面发出的 intent 打开它 */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** 这个界面最近启动的界面，没有时为 null */
    protected static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the launch after it, or null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
