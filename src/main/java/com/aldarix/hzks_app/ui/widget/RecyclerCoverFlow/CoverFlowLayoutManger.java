/*
 * Lays out a horizontal gallery for a RecyclerView. onLayoutChildren sizes every item like the
 * item at position 0 and records one unscrolled frame per position, spaced by getIntervalDistance.
 * All scrolling is held in one offset, mOffsetAll, which scrollHorizontallyBy keeps within [0,
 * getMaxOffset()]. layoutItems shifts the frames by that offset and attaches the ones that meet
 * the visible window, and layoutItem scales each one, and darkens it if enabled, by its distance
 * from the centre slot. When scrolling goes idle the offset is snapped to a multiple of the
 * interval, and the selection listener fires only once the snap has landed; positions requested
 * before the first layout wait in mPendingPosition.
 */
package com.aldarix.hzks_app.ui.widget.RecyclerCoverFlow;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 画廊效果的布局管理：条目横向排成一行、互相叠压，相邻两条的间距为条目宽度 × intervalRatio。
 * 居中的条目为选中项，原大显示；两侧按离中心的距离缩小（可选变暗）。
 * 滑动停止后对齐到最近的条目，选中项改变时回调 {@link OnSelected}。
 */
public class CoverFlowLayoutManger extends RecyclerView.LayoutManager {

    /**
     * 两侧条目的最小缩放比例
     */
    private static final float MIN_SCALE = 0.7f;

    /**
     * 每离中心一个间距缩小的比例
     */
    private static final float SCALE_STEP = 0.15f;

    /**
     * 变暗时两侧条目的最低亮度
     */
    private static final float MIN_BRIGHTNESS = 0.5f;

    /**
     * 选中条目变化的回调
     */
    public interface OnSelected {
        /**
         * @param position 居中条目在 adapter 中的位置
         */
        void onItemSelected(int position);
    }

    /**
     * 已滑过的总距离（像素），0 表示第一条居中
     */
    private int mOffsetAll = 0;

    /**
     * Decorated size of the item at position 0, measured in onLayoutChildren and used as the size
     * of every item. Until that first measurement both are 0, so getIntervalDistance is 0 too.
     */
    private int mDecoratedChildWidth = 0;
    private int mDecoratedChildHeight = 0;

    /**
     * 相邻条目的间距与条目宽度之比
     */
    private float mIntervalRatio = 0.5f;

    /**
     * 居中条目的左上角
     */
    private int mStartX = 0;
    private int mStartY = 0;

    /**
     * 每个条目在未滑动时的位置
     */
    private SparseArray<Rect> mItemsFrames = new SparseArray<>();

    /**
     * 两侧条目是否变暗
     */
    private boolean mItemGradualGrey = false;

    private OnSelected mSelectedListener;

    /**
     * mSelectPosition is the centred position from the last layout or callback.
     * mLastSelectPosition is the one last reported; it starts at -1, so the first
     * onSelectedCallBack with a listener always reports.
     */
    private int mSelectPosition = 0;
    private int mLastSelectPosition = -1;

    /**
     * Set while attached so fixOffsetWhenFinishScroll can start a snap with smoothScrollBy; null
     * after detach.
     */
    private RecyclerView mRecyclerView;

    /**
     * 第一次布局前要求滚到的位置（那时还不知道条目宽度），布局后直接停在这里；-1 表示没有
     */
    private int mPendingPosition = -1;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        mRecyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, every view is recycled and the offset is reset. Pre-layout passes are
        // skipped, so no predictive item animations are laid out.
        if (getItemCount() <= 0 || state.isPreLayout()) {
            if (getItemCount() <= 0) {
                removeAndRecycleAllViews(recycler);
                mOffsetAll = 0;
            }
            return;
        }
        // Frames are rebuilt from scratch and all children go to the scrap, where layoutItems
        // picks them up again through recycler.getViewForPosition.
        mItemsFrames.clear();
        detachAndScrapAttachedViews(recycler);

        // 以第一条的大小作为所有条目的大小
        View scrap = recycler.getViewForPosition(0);
        addView(scrap);
        measureChildWithMargins(scrap, 0, 0);
        mDecoratedChildWidth = getDecoratedMeasuredWidth(scrap);
        mDecoratedChildHeight = getDecoratedMeasuredHeight(scrap);
        // The measuring view goes back to the scrap instead of staying attached, so layoutItems
        // remains the only place children are added.
        detachAndScrapView(scrap, recycler);

        // Centre slot: a 1080 px wide space and a 400 px item give mStartX = 340.
        mStartX = Math.round((getHorizontalSpace() - mDecoratedChildWidth) * 1.0f / 2);
        mStartY = Math.round((getVerticalSpace() - mDecoratedChildHeight) * 1.0f / 2);

        // Frame i starts at mStartX + i × interval. With interval 200 the frames start at 340,
        // 540, 740 and so on, all sharing one top.
        float offset = mStartX;
        for (int i = 0; i < getItemCount(); i++) {
            Rect frame = new Rect();
            frame.set(Math.round(offset), mStartY, Math.round(offset + mDecoratedChildWidth),
                    mStartY + mDecoratedChildHeight);
            mItemsFrames.put(i, frame);
            offset += getIntervalDistance();
        }

        // A pending position overrides the current offset; for example, position 3 with interval
        // 200 gives 600.
        if (mPendingPosition >= 0) {
            mOffsetAll = mPendingPosition * getIntervalDistance();
        }
        // 条目减少时，滑动距离不能超过最后一条
        mOffsetAll = Math.max(0, Math.min(mOffsetAll, getMaxOffset()));
        layoutItems(recycler);
        mSelectPosition = calculateSelectedPos();
        // The selection callback fires here only for a pending position; ordinary relayouts just
        // refresh mSelectPosition.
        if (mPendingPosition >= 0) {
            mPendingPosition = -1;
            onSelectedCallBack();
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Frames are empty before the first layout, so nothing can scroll yet.
        if (getItemCount() <= 0 || mItemsFrames.size() == 0) {
            return 0;
        }
        // Travel is clamped so the offset stays in [0, getMaxOffset()]: offset 780, dx 50 and max
        // 800 give travel 20. Returning less than dx tells RecyclerView that the edge was reached.
        int travel = dx;
        if (mOffsetAll + dx < 0) {
            travel = -mOffsetAll;
        } else if (mOffsetAll + dx > getMaxOffset()) {
            travel = getMaxOffset() - mOffsetAll;
        }
        mOffsetAll += travel;
        layoutItems(recycler);
        return travel;
    }

    /**
     * 摆放与可见区域相交的条目，回收其余条目
     */
    private void layoutItems(RecyclerView.Recycler recycler) {
        // Window of the visible area in unscrolled frame coordinates; a frame is shown when it
        // intersects this rectangle.
        Rect display = new Rect(mOffsetAll, 0, mOffsetAll + getHorizontalSpace(), getVerticalSpace());
        // Walks backwards because removing a child shifts the indices of the children after it.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int position = getPosition(child);
            Rect frame = mItemsFrames.get(position);
            if (frame == null || !Rect.intersects(display, frame)) {
                removeAndRecycleView(child, recycler);
            } else {
                layoutItem(child, frame);
            }
        }
        for (int i = 0; i < getItemCount(); i++) {
            Rect frame = mItemsFrames.get(i);
            // Only positions with no attached view are created, so views kept by the first loop
            // are not duplicated.
            if (frame != null && Rect.intersects(display, frame) && findViewByPosition(i) == null) {
                View child = recycler.getViewForPosition(i);
                measureChildWithMargins(child, 0, 0);
                // 子 View 按位置排列，绘制顺序依赖这一点
                int index = 0;
                // The insertion index is the number of attached children with a smaller position.
                while (index < getChildCount() && getPosition(getChildAt(index)) < i) {
                    index++;
                }
                addView(child, index);
                layoutItem(child, frame);
            }
        }
    }

    private void layoutItem(View child, Rect frame) {
        // Layout uses the unscaled frame. Scale is applied afterwards as a view transform, so it
        // never changes decorated bounds.
        int left = frame.left - mOffsetAll;
        layoutDecorated(child, left, frame.top, frame.right - mOffsetAll, frame.bottom);
        // 离中心的距离，以间距为单位
        float distance = Math.abs(left - mStartX) * 1.0f / Math.max(1, getIntervalDistance());
        // With interval 200, a child at mStartX gets scale 1, one interval away gets 0.85, and two
        // or more intervals away gets 0.7.
        float scale = Math.max(MIN_SCALE, 1 - SCALE_STEP * distance);
        child.setScaleX(scale);
        child.setScaleY(scale);
        if (mItemGradualGrey) {
            // Brightness falls by 0.5 per interval and reaches its floor of 0.5 one interval away.
            // It is applied through a hardware layer whose paint carries a colour filter that
            // scales RGB and leaves alpha at 1.
            float brightness = Math.max(MIN_BRIGHTNESS, 1 - (1 - MIN_BRIGHTNESS) * distance);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setScale(brightness, brightness, brightness, 1);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            child.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else if (child.getLayerType() != View.LAYER_TYPE_NONE) {
            child.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    /**
     * 条目获得焦点时不滚动：居中的位置只由滑动和选中决定
     */
    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
                                                 boolean immediate, boolean focusedChildVisible) {
        return false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            fixOffsetWhenFinishScroll();
        }
    }

    /**
     * 停止滑动后对齐到最近的条目；已对齐时回调选中项
     */
    private void fixOffsetWhenFinishScroll() {
        int interval = getIntervalDistance();
        // Before the first measurement the interval is 0, so there is nothing to snap to.
        if (interval <= 0 || getItemCount() <= 0) {
            return;
        }
        // Nearest item's offset: offset 660 with interval 200 rounds to position 3 and target 600,
        // so a −60 smooth scroll follows. When that scroll goes idle, this runs again, finds the
        // target equal to the offset and reports the selection.
        int target = calculateSelectedPos() * interval;
        if (target != mOffsetAll && mRecyclerView != null) {
            mRecyclerView.smoothScrollBy(target - mOffsetAll, 0);
        } else {
            onSelectedCallBack();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Out-of-range positions are ignored.
        if (position < 0 || position > getItemCount() - 1) {
            return;
        }
        // Before the first layout the interval is unknown, so the position is kept for
        // onLayoutChildren.
        if (mItemsFrames.size() == 0) {
            mPendingPosition = position;
            return;
        }
        // Jumps without animation. The next layout clamps the offset and places children, while
        // the callback computes the selection from the new offset right away.
        mOffsetAll = position * getIntervalDistance();
        requestLayout();
        onSelectedCallBack();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || position > getItemCount() - 1) {
            return;
        }
        if (mItemsFrames.size() == 0) {
            // 还没布局过，布局时直接停到这里
            mPendingPosition = position;
            recyclerView.requestLayout();
            return;
        }
        // Distance to the item's offset. The resulting scroll ends idle, and
        // fixOffsetWhenFinishScroll then reports the selection; a zero distance reports at once.
        int dx = position * getIntervalDistance() - mOffsetAll;
        if (dx != 0) {
            recyclerView.smoothScrollBy(dx, 0);
        } else {
            onSelectedCallBack();
        }
    }

    private void onSelectedCallBack() {
        mSelectPosition = calculateSelectedPos();
        // The listener fires only when the position differs from the one last reported, so
        // repeated snaps to the same item stay silent.
        if (mSelectedListener != null && mSelectPosition != mLastSelectPosition) {
            mSelectedListener.onItemSelected(mSelectPosition);
        }
        mLastSelectPosition = mSelectPosition;
    }

    private int calculateSelectedPos() {
        int interval = getIntervalDistance();
        if (interval <= 0) {
            return 0;
        }
        // Rounds to the nearest item and clamps to valid positions: 290 / 200 = 1.45 gives 1, and
        // 300 / 200 = 1.5 gives 2.
        int position = Math.round(mOffsetAll * 1.0f / interval);
        return Math.max(0, Math.min(position, getItemCount() - 1));
    }

    private int getMaxOffset() {
        // Offset that centres the last item: 5 items at interval 200 give 800. One item, or none,
        // gives 0.
        return Math.max(0, (getItemCount() - 1) * getIntervalDistance());
    }

    private int getIntervalDistance() {
        // Item width 400 × ratio 0.5 = 200 px between neighbouring items.
        return Math.round(mDecoratedChildWidth * mIntervalRatio);
    }

    private int getHorizontalSpace() {
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    private int getVerticalSpace() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    /**
     * 当前居中条目的位置
     */
    public int getSelectedPos() {
        return mSelectPosition;
    }

    /**
     * 居中条目在子 View 中的下标，用于决定绘制顺序；没有子 View 时为 -1
     */
    public int getCenterChildIndex() {
        // Picks the child whose unscaled left edge is nearest mStartX; on a tie the lower index is
        // kept.
        int index = -1;
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            int distance = Math.abs(getDecoratedLeft(getChildAt(i)) - mStartX);
            if (distance < min) {
                min = distance;
                index = i;
            }
        }
        return index;
    }

    public void setGreyItem(boolean greyItem) {
        mItemGradualGrey = greyItem;
        // The relayout reapplies brightness, or clears the layer, on every attached item.
        requestLayout();
    }

    public void setIntervalRatio(float intervalRatio) {
        mIntervalRatio = intervalRatio;
        // The relayout rebuilds all frames with the new spacing.
        requestLayout();
    }

    public void setOnSelectedListener(OnSelected listener) {
        mSelectedListener = listener;
    }
}
