/*
 * Expandable list that ignores the height limit from its parent and asks to be measured as tall as
 * all its rows, passing the width spec through unchanged.
 */
package com.aldarix.hzks_app.ui.widget.comment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 评论列表：放在滚动布局里时按全部内容的高度测量，不再自己滚动。
 */
public class CommentExpandableListView extends ExpandableListView {

    public CommentExpandableListView(Context context) {
        super(context);
    }

    public CommentExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size an AT_MOST spec can carry: the list measures every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Shifting by two keeps the size inside the bits a MeasureSpec reserves for size, since
        // its top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
