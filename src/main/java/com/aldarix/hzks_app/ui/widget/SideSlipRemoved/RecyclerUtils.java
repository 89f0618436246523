package com.aldarix.hzks_app.ui.widget.SideSlipRemoved;

import android.content.Context;

/**
 * 侧滑删除列表的工具方法
 */
public class RecyclerUtils {

    /**
     * Screen width in pixels. A row's content part is given this width, so its buttons start just
     * past the right edge.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
