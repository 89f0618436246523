package com.aldarix.hzks_app.ui.utils.lib.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转的基类，common/Router 的各个 navigateToXxx 都经由这里启动页面。
 */
public class GlobalRouter {

    /**
     * 启动页面
     *
     * @param context 当前页面（非 Activity 的 context 会以新任务启动）
     * @param cls     目标页面
     * @param bundle  附加参数，可为 null；目标页面用 getIntent().getExtras() 读取
     */
    public static void navigateTo(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
