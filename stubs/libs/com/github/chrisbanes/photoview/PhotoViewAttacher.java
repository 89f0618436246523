// Stand-in for the PhotoView library: adds pinch-zoom and drag to an ImageView through its image
// matrix. A tap that does not zoom or drag still reaches the view's click listener.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * This stub handles only pinch-zoom and one-finger drag, while the library also zooms on double
 * tap, flings the image after a drag and offers scale, tap and matrix listeners.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final ImageView mImageView;
    private final ScaleGestureDetector mScaleDetector;
    private final int mTouchSlop;
    /** 把图片居中缩放到视图内的基础矩阵 */
    private final Matrix mBaseMatrix = new Matrix();
    /** 用户缩放、拖动的矩阵 */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mRect = new RectF();

    private float mLastX;
    private float mLastY;
    private float mDownX;
    private float mDownY;
    /** 本次手势缩放或拖动过，不再当作点击 */
    private boolean mMoved;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        mImageView.setOnTouchListener(this);
        mImageView.addOnLayoutChangeListener(this);
        mTouchSlop = ViewConfiguration.get(imageView.getContext()).getScaledTouchSlop();
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        float scale = getScale();
                        if (scale * factor > MAX_SCALE) {
                            factor = MAX_SCALE / scale;
                        }
                        mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        mMoved = true;
                        applyMatrix();
                        return true;
                    }
                });
        if (imageView instanceof PhotoView) {
            ((PhotoView) imageView).setAttacher(this);
        }
        update();
    }

    /**
     * 图片或视图大小变了之后调用：重新计算适配视图的基础矩阵，并回到原始大小。
     */
    public void update() {
        Drawable drawable = mImageView.getDrawable();
        int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    void detach() {
        mImageView.removeOnLayoutChangeListener(this);
    }

    private float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (mImageView.getDrawable() == null) {
            return false;
        }
        mScaleDetector.onTouchEvent(ev);
        ViewParent parent = v.getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMoved = false;
                mDownX = mLastX = ev.getX();
                mDownY = mLastY = ev.getY();
                // 放大后拖动图片，不让外层（如 ViewPager）抢走事件
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
                }
                // 不可点击的视图也要接着收到后续事件
                return !v.isClickable();
            case MotionEvent.ACTION_POINTER_DOWN:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mScaleDetector.isInProgress() || ev.getPointerCount() > 1) {
                    mLastX = ev.getX();
                    mLastY = ev.getY();
                    return true;
                }
                float dx = ev.getX() - mLastX;
                float dy = ev.getY() - mLastY;
                mLastX = ev.getX();
                mLastY = ev.getY();
                if (getScale() > MIN_SCALE) {
                    if (mMoved || Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > mTouchSlop) {
                        mMoved = true;
                        mSuppMatrix.postTranslate(dx, dy);
                        applyMatrix();
                    }
                    return true;
                }
                return mMoved;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Below the minimum scale this stub snaps straight back to the fitted size, while
                // the library animates the return.
                if (getScale() < MIN_SCALE) {
                    mSuppMatrix.reset();
                    applyMatrix();
                }
                if (mMoved) {
                    // 缩放或拖动过：让视图取消按下状态，不触发点击
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    v.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                return false;
            default:
                return mMoved;
        }
    }

    /**
     * 合成显示矩阵；放大后不让图片边缘离开视图，比视图小的方向保持居中。
     */
    private void applyMatrix() {
        Drawable drawable = mImageView.getDrawable();
        if (drawable != null) {
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
            mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mDrawMatrix.mapRect(mRect);
            int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
            int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
            float deltaX = fitDelta(mRect.left, mRect.right, viewWidth);
            float deltaY = fitDelta(mRect.top, mRect.bottom, viewHeight);
            mSuppMatrix.postTranslate(deltaX, deltaY);
            mDrawMatrix.postTranslate(deltaX, deltaY);
        } else {
            mDrawMatrix.reset();
        }
        mImageView.setImageMatrix(mDrawMatrix);
    }

    private static float fitDelta(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
