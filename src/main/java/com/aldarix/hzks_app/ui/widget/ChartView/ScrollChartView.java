/*
 * Lays the values out as points one item width apart, starting at half the view width, so point i
 * sits in the middle exactly when scrollX equals i item widths. Dragging, the snap after release,
 * smoothScrollTo and setData all change scrollX, and onScrollChanged turns scrollX into the
 * nearest index and reports it when it changes. Point positions depend on the view size, so they
 * are recomputed on setData, on size change and on invalidateView, replacing mList each time.
 */
package com.aldarix.hzks_app.ui.widget.ChartView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 可左右滑动的折线图。每个数据点占 mItemWidth 宽，滑到中间的点即为选中点，
 * 选中点变化时通过 OnScaleListener 回调其下标；停手后吸附到最近的点。
 * 数值按百分比画：0 在底部，100（或更大的最大值）在顶部。
 */
public class ScrollChartView extends View {

    /**
     * LINE 直线相连，ARC 用三次贝塞尔曲线平滑相连
     */
    public enum LineType {
        LINE, ARC
    }

    /**
     * Called from onScrollChanged with the index nearest the middle on each change, during drags
     * and animations as well as after the snap.
     */
    public interface OnScaleListener {
        void onScaleChanged(int position);
    }

    /**
     * 数据点在内容坐标里的位置（x 含滚动偏移前的位置，y 为控件内的纵坐标）
     */
    public static class Point {
        public float x;
        public float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    private LineType mLineType = LineType.LINE;
    private OnScaleListener mOnScaleListener;
    private List<String> mTimeList = new ArrayList<>();
    private List<Double> mDataList = new ArrayList<>();
    private List<Point> mList = new ArrayList<>();

    private final int mItemWidth;
    private final float mTextSize;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    /**
     * Index last reported to the listener; -1 means none yet.
     */
    private int mPosition = -1;
    private float mLastX;
    private ValueAnimator mScrollAnimator;

    public ScrollChartView(Context context) {
        this(context, null);
    }

    public ScrollChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mItemWidth = (int) (60 * density);
        mTextSize = 11 * density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * density);
        mLinePaint.setColor(Color.parseColor("#0C84FF"));
        mPointPaint.setColor(Color.parseColor("#3F1AFE"));
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLineType(LineType lineType) {
        mLineType = lineType;
    }

    public void setOnScaleListener(OnScaleListener onScaleListener) {
        mOnScaleListener = onScaleListener;
    }

    /**
     * 设置横轴文字与数值，两者一一对应；回到第一个点
     */
    public void setData(List<String> timeList, List<Double> dataList) {
        // Cancelling stops an old animation from scrolling over the new data.
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        // The caller's lists are kept by reference, so later edits to them show after
        // invalidateView.
        mTimeList = timeList == null ? new ArrayList<String>() : timeList;
        mDataList = dataList == null ? new ArrayList<Double>() : dataList;
        computePoints();
        // Reset so the next scroll is reported even if it settles on the old index; scrollTo(0, 0)
        // only calls onScrollChanged when scrollX was not already 0.
        mPosition = -1;
        scrollTo(0, 0);
        invalidate();
    }

    /**
     * 当前数据点的位置，下标与 setData 的数值一致
     */
    public List<Point> getList() {
        return mList;
    }

    /**
     * 重新计算数据点并重绘
     */
    public void invalidateView() {
        computePoints();
        invalidate();
    }

    /**
     * 平滑滚动到第 position 个点，使其位于中间
     */
    public void smoothScrollTo(int position) {
        if (mDataList.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(position, mDataList.size() - 1));
        // The scroll target is index times item width because of where computePoints places the
        // points.
        animateScrollTo(position * mItemWidth, 500);
    }

    private void animateScrollTo(int targetX, long duration) {
        // One animation at a time; each frame calls scrollTo, which fires onScrollChanged and thus
        // the listener.
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        mScrollAnimator = ValueAnimator.ofInt(getScrollX(), targetX);
        mScrollAnimator.setDuration(duration);
        mScrollAnimator.setInterpolator(new DecelerateInterpolator());
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((int) animation.getAnimatedValue(), 0);
            }
        });
        mScrollAnimator.start();
    }

    private void computePoints() {
        mList = new ArrayList<>();
        // Leaves one text size above the chart and two below it for the time labels.
        float top = getPaddingTop() + mTextSize;
        float bottom = getHeight() - getPaddingBottom() - mTextSize * 2;
        // The scale tops at 100 unless a larger value exists; null values count as 0.
        double max = 100;
        for (Double value : mDataList) {
            if (value != null && value > max) {
                max = value;
            }
        }
        float chartHeight = Math.max(0, bottom - top);
        for (int i = 0; i < mDataList.size(); i++) {
            double value = mDataList.get(i) == null ? 0 : mDataList.get(i);
            float x = getWidth() / 2f + i * mItemWidth;
            // Example: height 400, no padding and text size 22 give top 22, bottom 356 and chart
            // height 334; a value of 50 with max 100 lands at y = 22 + 0.5 * 334 = 189.
            float y = (float) (top + (1 - value / max) * chartHeight);
            mList.add(new Point(x, y));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before layout the width and height are 0, so points computed in setData are redone here
        // with the real size.
        computePoints();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mDataList.isEmpty()) {
            return;
        }
        // Nearest index with halves rounded up: with 120 px items, scrollX 170 gives 1 and 180
        // gives 2.
        int position = Math.round(l * 1f / mItemWidth);
        position = Math.max(0, Math.min(position, mDataList.size() - 1));
        if (position != mPosition) {
            mPosition = position;
            if (mOnScaleListener != null) {
                mOnScaleListener.onScaleChanged(position);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int maxScroll = (mDataList.size() - 1) * mItemWidth;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mScrollAnimator != null) {
                    mScrollAnimator.cancel();
                }
                mLastX = event.getX();
                // Keeps a parent from taking the horizontal drag; returning true makes this view
                // receive the MOVE and UP events.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Content follows the finger: dragging right lowers scrollX, clamped so the middle
                // stays between the first and last point.
                int x = (int) (getScrollX() + mLastX - event.getX());
                scrollTo(Math.max(0, Math.min(x, maxScroll)), 0);
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 停手后吸附到最近的点
                int position = Math.round(getScrollX() * 1f / mItemWidth);
                animateScrollTo(Math.max(0, Math.min(position * mItemWidth, maxScroll)), 200);
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mList.isEmpty()) {
            return;
        }
        mPath.reset();
        // Drawn in content coordinates; the view's scroll offset already shifts the canvas.
        mPath.moveTo(mList.get(0).x, mList.get(0).y);
        for (int i = 1; i < mList.size(); i++) {
            Point prev = mList.get(i - 1);
            Point point = mList.get(i);
            if (mLineType == LineType.ARC) {
                float midX = (prev.x + point.x) / 2;
                // Both control points sit at the horizontal midpoint, one at each endpoint's
                // height, so the curve is flat at every data point and its y stays between the two
                // neighbors' values.
                mPath.cubicTo(midX, prev.y, midX, point.y, point.x, point.y);
            } else {
                mPath.lineTo(point.x, point.y);
            }
        }
        canvas.drawPath(mPath, mLinePaint);
        float radius = mLinePaint.getStrokeWidth() * 1.5f;
        float textY = getHeight() - getPaddingBottom() - mTextSize / 2;
        for (int i = 0; i < mList.size(); i++) {
            Point point = mList.get(i);
            canvas.drawCircle(point.x, point.y, radius, mPointPaint);
            // A label is drawn only where the time list has a non-null entry at that index, so it
            // may be shorter than the data.
            if (i < mTimeList.size() && mTimeList.get(i) != null) {
                canvas.drawText(mTimeList.get(i), point.x, textY, mTextPaint);
            }
        }
    }
}
