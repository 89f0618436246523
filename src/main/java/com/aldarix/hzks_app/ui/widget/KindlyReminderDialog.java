/*
 * Dialog built around a view supplied by the caller, centred in its window, with each dimension in
 * pixels.
 */
package com.aldarix.hzks_app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 温馨提示弹窗：以传入的布局为内容、居中显示的对话框。
 * width 或 height 为 0 时，该方向按布局自身大小（包裹内容）。
 */
public class KindlyReminderDialog extends Dialog {

    public KindlyReminderDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        // The window's layout params are edited and applied again. Negative sizes fall back to
        // wrap content, the same as 0.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
