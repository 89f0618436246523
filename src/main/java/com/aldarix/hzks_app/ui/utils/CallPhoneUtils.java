/*
 * Opens the dialer with the trimmed number filled in, or shows a short toast when the number is
 * null or empty.
 */
package com.aldarix.hzks_app.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 拨打电话：打开拨号盘并填好号码，由用户确认拨出
 */
public class CallPhoneUtils {

    private CallPhoneUtils() {
    }

    public static void callPhone(Context context, String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showShort("暂无电话号码");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum.trim()));
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that is not an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
