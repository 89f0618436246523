// Stand-in for the fastandrutils library's permission helper: asks for runtime permissions
// through the platform calls and reports the outcome to a listener once the activity forwards
// onRequestPermissionsResult.
package cn.hotapk.fastandrutils.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FPermissionUtils {

    private static int sRequestCode = -1;
    private static OnPermissionListener sListener;

    private FPermissionUtils() {
    }

    /**
     * 申请权限：都已授予时立即回调 onPermissionGranted；有未在清单中声明的权限时回调
     * manifestUnPermission；否则向系统申请未授予的权限，结果经 onRequestPermissionsResult 回调。
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        List<String> undeclared = new ArrayList<>();
        List<String> declared = declaredPermissions(activity);
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (!declared.contains(permission)) {
                undeclared.add(permission);
            } else if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (!undeclared.isEmpty()) {
            if (listener != null) {
                listener.manifestUnPermission(undeclared.toArray(new String[0]));
            }
            return;
        }
        if (needed.isEmpty()) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        sRequestCode = requestCode;
        sListener = listener;
        ActivityCompat.requestPermissions(activity, needed.toArray(new String[0]), requestCode);
    }

    /**
     * 在 Activity 的 onRequestPermissionsResult 中调用，把结果交给 requestPermissions 的监听。
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        if (requestCode != sRequestCode || sListener == null) {
            return;
        }
        OnPermissionListener listener = sListener;
        sListener = null;
        sRequestCode = -1;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied.toArray(new String[0]));
        }
    }

    /**
     * 被拒绝的权限中有勾选了“不再询问”的（系统不再弹出申请框）时返回 true。
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, String... deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> declaredPermissions(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 取不到清单时当作没有声明
        }
        return new ArrayList<>();
    }

    public interface OnPermissionListener {
        /** 申请的权限都已授予 */
        void onPermissionGranted();

        /** 有权限被拒绝 */
        void onPermissionDenied(String[] deniedPermissions);

        /** 这些权限没有在 AndroidManifest.xml 中声明 */
        void manifestUnPermission(String[] permissions);
    }
}
