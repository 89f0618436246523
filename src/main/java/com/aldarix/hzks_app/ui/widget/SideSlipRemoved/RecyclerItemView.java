/*
 * Swipe-to-reveal list row built on HorizontalScrollView. Its single child is wider than the row,
 * and scrolling it left reveals the extra part. Touch down or move passes this row to the
 * listener, and on release changeScrollX snaps the row to open or closed. isOpen tracks the
 * snapped state, so openMenu reports only a closed-to-open change and onLayout only resets closed
 * rows.
 */
package com.aldarix.hzks_app.ui.widget.SideSlipRemoved;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 侧滑删除的列表行：内容与按钮横排，向左滑出按钮。
 * The menu is whatever lies past the row's own width, so callers may put any buttons there.
 * Released past half of the menu it opens, otherwise it closes again.
 */
public class RecyclerItemView extends HorizontalScrollView {

    private onSlidingButtonListener mListener;
    private boolean isOpen = false;

    public RecyclerItemView(Context context) {
        this(context, null);
    }

    public RecyclerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(onSlidingButtonListener listener) {
        mListener = listener;
    }

    /**
     * 按钮区域宽度
     */
    private int getMenuWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        // A child 1320 px wide in a 1080 px row gives a 240 px menu; a child no wider than the row
        // gives 0.
        return Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs only on a size or position change, and only when the row is closed, so an open row
        // keeps its menu across relayouts.
        if (changed && !isOpen) {
            // A recycled row starts closed.
            scrollTo(0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mListener != null) {
                    mListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            // The release is consumed here without calling the base class, so the row always ends
            // fully open or fully closed.
            case MotionEvent.ACTION_CANCEL:
                changeScrollX();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 松手后根据滑动距离打开或关闭菜单
     */
    private void changeScrollX() {
        // With a 240 px menu, releasing at scrollX 120 or more opens it; a row with no menu always
        // closes.
        if (getScrollX() >= getMenuWidth() / 2 && getMenuWidth() > 0) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    public void openMenu() {
        // The scroll runs even when the row is already open, so a row dragged partly shut snaps
        // back fully.
        smoothScrollTo(getMenuWidth(), 0);
        if (isOpen) {
            return;
        }
        isOpen = true;
        if (mListener != null) {
            mListener.onMenuIsOpen(this);
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
        // Closing reports nothing to the listener.
        isOpen = false;
    }

    public interface onSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(RecyclerItemView recyclerItemView);
    }
}
