// Stand-in for the ConvenientBanner library: makes and fills the view of one banner page.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    /** 创建页面的视图 */
    View createView(Context context);

    /** 用第 position 条数据填充刚创建的视图 */
    void UpdateUI(Context context, int position, T data);
}
