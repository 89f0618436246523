/*
 * Drives a per-row swipe by scrolling the touched row view itself, between 0 and the button width.
 * onInterceptTouchEvent records the down point and the touched row, and claims the gesture once
 * decideDirection sees horizontal movement. onTouchEvent then follows the finger and, on release,
 * snaps the row fully open or shut through showRightView or hideRightView. Those two methods keep
 * mShownItemView pointing at the one open row.
 */
package com.aldarix.hzks_app.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.aldarix.hzks_app.ui.utils.DensityUtil;

/**
 * 可侧滑的消息列表：向左滑动一行，露出行右侧宽为 {@link #getRightViewWidth()} 的按钮区。
 * 行布局把内容放满整行、按钮区排在它后面（行宽之外），滑动时整行左移。
 * 同一时间只露出一行；点别的行、列表数据变化时收回。
 */
public class CollectDialogueSwipeListView extends ListView {

    /** 右侧按钮区的宽度（像素） */
    private int mRightViewWidth;
    /**
     * Distance in pixels a finger must travel before the gesture is classed as horizontal or
     * vertical; smaller jitters leave the decision open.
     */
    private final int mTouchSlop;
    /**
     * Down point in the list's coordinates, the baseline for both the direction test and the drag
     * distance.
     */
    private float mDownX;
    private float mDownY;
    /** 本次按下的行 */
    private View mCurrentItemView;
    /** 已露出按钮区的行，没有时为 null */
    private View mShownItemView;
    /** 本次手势是否为横向滑动，未判定时为 null */
    private Boolean mIsHorizontal;

    public CollectDialogueSwipeListView(Context context) {
        this(context, null);
    }

    public CollectDialogueSwipeListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public CollectDialogueSwipeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 80dp converted to pixels; at density 3 this is 240, the farthest a row is ever scrolled.
        mRightViewWidth = DensityUtil.dip2px(context, 80);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getRightViewWidth() {
        return mRightViewWidth;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            // 删除或刷新后行视图会被复用，先全部收回
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    hideAll();
                }

                @Override
                public void onInvalidated() {
                    hideAll();
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mIsHorizontal = null;
                int position = pointToPosition((int) mDownX, (int) mDownY);
                // Only visible rows are children, so the adapter position is shifted by the first
                // visible position. A touch between rows leaves no current row, and then no swipe
                // can start.
                mCurrentItemView = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                // Touching the open row itself leaves it open, so the drag continues from its
                // revealed offset.
                if (mShownItemView != null && mShownItemView != mCurrentItemView) {
                    hideRightView(mShownItemView);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the rest of the gesture from the row's children once
                // movement is horizontal; vertical movement falls through so the list scrolls
                // normally.
                if (decideDirection(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Needed here as well because, when no child took the down event, later moves come
            // straight to this method without passing through onInterceptTouchEvent.
            decideDirection(ev);
        }
        // For a horizontal gesture super.onTouchEvent is skipped for every event, so the list
        // neither scrolls nor reports an item click from it.
        if (Boolean.TRUE.equals(mIsHorizontal) && mCurrentItemView != null) {
            float dx = mDownX - ev.getX();
            // An open row starts from the full button width, so dragging it right closes it: with
            // width 240, a finger moved 150 px right gives dx -150 and offset 90.
            int start = mCurrentItemView == mShownItemView ? mRightViewWidth : 0;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Clamped to 0..width so the row can't be pulled right of its rest position or
                    // past the buttons.
                    int offset = (int) Math.max(0, Math.min(mRightViewWidth, start + dx));
                    mCurrentItemView.scrollTo(offset, 0);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 过半露出，否则收回
                    if (mCurrentItemView.getScrollX() > mRightViewWidth / 2) {
                        showRightView(mCurrentItemView);
                    } else {
                        hideRightView(mCurrentItemView);
                    }
                    // Cleared so the next gesture decides its direction afresh.
                    mIsHorizontal = null;
                    return true;
                default:
                    return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 移动超过 touch slop 后判定方向，横向时返回 true
     */
    private boolean decideDirection(MotionEvent ev) {
        if (mIsHorizontal == null) {
            float dx = Math.abs(ev.getX() - mDownX);
            float dy = Math.abs(ev.getY() - mDownY);
            if (dx > mTouchSlop || dy > mTouchSlop) {
                // Decided once per gesture; a tie counts as vertical.
                mIsHorizontal = dx > dy;
            }
        }
        return Boolean.TRUE.equals(mIsHorizontal);
    }

    private void showRightView(View view) {
        view.scrollTo(mRightViewWidth, 0);
        mShownItemView = view;
    }

    private void hideRightView(View view) {
        view.scrollTo(0, 0);
        // The record is only cleared when the hidden row is the open one, so closing a row that
        // was merely dragged keeps track of a different open row.
        if (mShownItemView == view) {
            mShownItemView = null;
        }
    }

    private void hideAll() {
        // Only attached children are reset, while the record of the open row is cleared in any
        // case.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).scrollTo(0, 0);
        }
        mShownItemView = null;
    }
}
