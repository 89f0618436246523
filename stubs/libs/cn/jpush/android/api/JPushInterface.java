// Stand-in for the JPush push service SDK. JPush is a push service that cannot be reached here,
// so this is a plain stand-in that lets the code run: it does no network work and answers
// setAliasAndTags with success (code 0) on the main thread. The app polls its messages from its
// back end anyway.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    private JPushInterface() {
    }

    /**
     * 没有推送服务可连，初始化无事可做。
     */
    public static void init(Context context) {
    }

    /**
     * 在主线程回调设置成功。
     */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }
}
