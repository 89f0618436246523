/*
 * Lays out child views as a looping carousel whose position, mPosition, is counted in images and
 * may be fractional. Each layout pass places every child at its wrapped distance from the centre
 * times the spacing. getChildDrawingOrder draws the nearest child last, and drawChild skews and
 * shrinks the side images with a perspective matrix. Drags change mPosition directly; on release
 * switchToNearest picks a whole target and scrollToImage animates there, then wraps the value into
 * 0..count-1 and notifies the listener.
 */
package com.aldarix.hzks_app.ui.widget.Image3D;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Comparator;

/**
 * 3D 图片切换：子 View（图片）围成一圈，当前图片居中，左右两张向两侧转开（透视成梯形）并缩小。
 * 左右拖动切换图片，松手后停在最近的一张；拖过间距的四分之一即切到下一张。
 * 切换后回调 {@link OnImageSwitchListener}，参数为当前图片的下标。子 View 的点击照常生效。
 */
public class Image3DSwitchView extends ViewGroup {

    /**
     * 图片宽度占控件宽度的比例
     */
    private static final float IMAGE_WIDTH_RATIO = 0.6f;

    /**
     * 相邻图片的间距占图片宽度的比例
     */
    private static final float SPACING_RATIO = 0.75f;

    /**
     * 两侧图片外侧边上下各缩进其高度的比例，看起来像向两侧转开
     */
    private static final float PERSPECTIVE = 0.12f;

    /**
     * 两侧图片的缩放比例
     */
    private static final float SIDE_SCALE = 0.8f;

    /**
     * 切换动画时长
     */
    private static final long SWITCH_DURATION = 300;

    public interface OnImageSwitchListener {
        /**
         * @param currentImage 当前居中图片的下标（子 View 的顺序）
         */
        void onImageSwitch(int currentImage);
    }

    private OnImageSwitchListener mListener;

    /**
     * 当前居中的图片
     */
    private int mCurrentImage = 0;

    /**
     * 当前位置（以图片为单位），拖动和动画过程中带小数
     */
    private float mPosition = 0;

    private int mImageWidth;
    private int mSpacing;

    private final int mTouchSlop;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    private final Matrix mMatrix = new Matrix();

    public Image3DSwitchView(Context context) {
        this(context, null);
    }

    public Image3DSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Image3DSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Without this the framework ignores getChildDrawingOrder and draws children in index
        // order.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnImageSwitchListener(OnImageSwitchListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With a 1000 px wide view and no padding, images are 600 wide and spaced 450 apart.
        mImageWidth = (int) ((width - getPaddingLeft() - getPaddingRight()) * IMAGE_WIDTH_RATIO);
        mSpacing = (int) (mImageWidth * SPACING_RATIO);
        int childHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(mImageWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
        // Takes the full offered size whatever the measure mode.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutImages();
    }

    private void layoutImages() {
        // Left edge that centres an image: 200 in the 1000 px example, so a neighbour at distance
        // 1 starts at 650 and one at -1 at -250.
        int centerLeft = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - mImageWidth) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = centerLeft + Math.round(distanceOf(i) * mSpacing);
            child.layout(left, getPaddingTop(), left + mImageWidth, getPaddingTop() + child.getMeasuredHeight());
        }
    }

    /**
     * 第 index 张图片离中心的距离（以图片为单位），取首尾相接后较近的一边
     */
    private float distanceOf(int index) {
        int count = getChildCount();
        if (count == 0) {
            return 0;
        }
        // Java's % keeps the sign of the dividend, and the result is then folded into roughly half
        // the count either side. With 5 images at position 0, image 4 gives 4, folded to -1, so it
        // shows left of centre. At position 6.3, image 0 gives -1.3, which is why mPosition may
        // run past the child count during a drag.
        float distance = (index - mPosition) % count;
        if (distance < -count / 2f) {
            distance += count;
        } else if (distance >= count / 2f) {
            distance -= count;
        }
        return distance;
    }

    /**
     * 离中心近的后画，盖在远的上面
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        Integer[] order = new Integer[childCount];
        for (int k = 0; k < childCount; k++) {
            order[k] = k;
        }
        Arrays.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                // Sorted by descending absolute distance: farther images are drawn first and the
                // centred one last, on top.
                return Float.compare(Math.abs(distanceOf(b)), Math.abs(distanceOf(a)));
            }
        });
        return order[i];
    }

    /**
     * 两侧图片画成转开的样子：外侧边缩短成梯形（透视），整体再缩小
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Clamped to one step, so images farther out get the same skew and scale as the direct
        // neighbours.
        float distance = Math.max(-1f, Math.min(1f, distanceOf(indexOfChild(child))));
        float left = child.getLeft();
        float top = child.getTop();
        float right = child.getRight();
        float bottom = child.getBottom();
        // 外侧边上下各缩进的距离
        float inset = (bottom - top) * PERSPECTIVE * Math.abs(distance);
        // Corners run clockwise from top-left; in the target shape only the edge facing away from
        // the centre is pulled in. A 400 px tall image at distance 1 gets an inset of 48, or 24 at
        // 0.5.
        float[] src = {left, top, right, top, right, bottom, left, bottom};
        float[] dst = distance >= 0
                ? new float[]{left, top, right, top + inset, right, bottom - inset, left, bottom}
                : new float[]{left, top + inset, right, top, right, bottom, left, bottom - inset};
        mMatrix.setPolyToPoly(src, 0, dst, 0, 4);
        // Scale falls from 1 at the centre to 0.8 at one step, for example 0.9 at distance 0.5,
        // applied around the child's centre after the skew.
        float scale = 1 - (1 - SIDE_SCALE) * Math.abs(distance);
        mMatrix.postScale(scale, scale, (left + right) / 2f, (top + bottom) / 2f);
        // Save and restore confine the matrix to this child, since mMatrix is reused for every
        // child.
        canvas.save();
        canvas.concat(mMatrix);
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mLastX = ev.getX();
                mDragging = false;
                // A touch during a switch animation stops it where it is and takes the gesture at
                // once, so the carousel can be caught mid-move.
                if (mAnimator != null && mAnimator.isRunning()) {
                    mAnimator.cancel();
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    // Resetting the last position here makes the drag start from this point
                    // instead of jumping by the slop distance.
                    mLastX = ev.getX();
                }
                break;
        }
        // Once this is true, children receive a cancel and the rest of the gesture goes to
        // onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Zero spacing means the view hasn't been measured yet; returning early avoids dividing by
        // it below.
        if (getChildCount() == 0 || mSpacing == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event; returning true keeps the following
                // events coming here.
                mDownX = event.getX();
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // 手指向左拖，后面的图片移到中间
                    mPosition -= (event.getX() - mLastX) / mSpacing;
                    mLastX = event.getX();
                    layoutImages();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    switchToNearest();
                }
                return true;
        }
        return true;
    }

    /**
     * 松手后停到最近的图片；拖过间距的四分之一时至少切换一张
     */
    private void switchToNearest() {
        float moved = mPosition - mCurrentImage;
        int target = Math.round(mPosition);
        // Rounding alone needs half a step. From image 2, position 2.3 rounds to 2 but has moved
        // 0.3, so the target becomes 3; position 2.2 returns to 2, and 2.7 rounds to 3 directly.
        if (target == mCurrentImage && Math.abs(moved) > 0.25f) {
            target += moved > 0 ? 1 : -1;
        }
        scrollToImage(target);
    }

    private void scrollToImage(final int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The target isn't wrapped and may be -1 or count, so the animation keeps moving in the
        // direction of the drag.
        mAnimator = ValueAnimator.ofFloat(mPosition, target);
        mAnimator.setDuration(SWITCH_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPosition = (float) animation.getAnimatedValue();
                layoutImages();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // ValueAnimator.cancel also calls onAnimationEnd, and this flag stops a cancelled
                // animation from snapping to its target and notifying the listener.
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCanceled) {
                    return;
                }
                int count = getChildCount();
                // Wraps the target into 0..count-1; with five images, 5 becomes 0 and -1 becomes
                // 4. Distances are taken modulo count, so the layout doesn't visibly jump.
                int current = ((target % count) + count) % count;
                mPosition = current;
                layoutImages();
                invalidate();
                if (current != mCurrentImage) {
                    mCurrentImage = current;
                    if (mListener != null) {
                        mListener.onImageSwitch(mCurrentImage);
                    }
                }
            }
        });
        mAnimator.start();
    }
}
