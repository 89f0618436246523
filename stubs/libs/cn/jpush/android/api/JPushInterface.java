// Stand-in for the JPush push service SDK. JPush is a push service that cannot be reached here,
// so this is a plain stand-in that lets the code run: it keeps the alias and tags locally, does
// no network work, and answers setAliasAndTags with success (code 0) on the main thread. The app
// polls its messages from its back end anyway.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static boolean sDebugMode;
    private static String sAlias;
    private static Set<String> sTags;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        if (sDebugMode) {
            Log.d(TAG, "init (no push service in this build)");
        }
    }

    /**
     * 记下别名和标签（tags 为 null 时不改标签），在主线程回调成功。
     */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        sAlias = alias;
        if (tags != null) {
            sTags = tags;
        }
        if (sDebugMode) {
            Log.d(TAG, "alias=" + sAlias + " tags=" + sTags);
        }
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
