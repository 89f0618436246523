/*
 * Toggle view drawn as a rounded track with a circular knob; its state is a single flag and its
 * colours come from resources. Touch input ends in performClick, which toggles and notifies the
 * listener, while setToggleOn and setToggleOff only redraw. onMeasure supplies a default size in
 * dp, and onDraw derives every shape from the current height.
 */
package com.aldarix.hzks_app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.aldarix.hzks_app.R;

/**
 * 开关按钮：圆角底条加一个圆点，开时蓝底、圆点在右，关时灰底、圆点在左。
 * 点一下切换并通知 {@link OnToggleChanged}；代码里的 setToggleOn/setToggleOff 只改显示，不通知。
 */
public class SwitchButton extends View {

    /**
     * 开关状态变化的回调（只在用户点击时调用）
     */
    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    /**
     * wrap_content 时的默认宽高（dp）
     */
    private static final int DEFAULT_WIDTH = 50;
    private static final int DEFAULT_HEIGHT = 30;
    /**
     * 圆点与底条边缘的间距（dp）
     */
    private static final int SPOT_PADDING = 2;

    private boolean mToggleOn = false;
    private OnToggleChanged mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mOnColor;
    private final int mOffColor;
    private final int mSpotColor;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOnColor = ContextCompat.getColor(context, R.color.color_0B85FF);
        mOffColor = ContextCompat.getColor(context, R.color.color_DFDFDF);
        mSpotColor = ContextCompat.getColor(context, R.color.white);
        // Marks the view clickable; onTouchEvent below does its own click detection.
        setClickable(true);
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        mListener = onToggleChanged;
    }

    /**
     * 显示为开，不回调
     */
    public void setToggleOn() {
        mToggleOn = true;
        invalidate();
    }

    /**
     * 显示为关，不回调
     */
    public void setToggleOff() {
        mToggleOn = false;
        invalidate();
    }

    /**
     * 用户点击：切换状态并回调
     */
    private void toggle() {
        mToggleOn = !mToggleOn;
        invalidate();
        if (mListener != null) {
            mListener.onToggle(mToggleOn);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch returns false and ignores the touch.
        if (!isEnabled()) {
            return false;
        }
        // Any release toggles, wherever the finger ends. Every action is consumed so that the
        // later events of the gesture keep arriving here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // super notifies any OnClickListener before toggle runs, so such a listener still sees the
        // old state. A click from any source that calls performClick toggles here.
        super.performClick();
        toggle();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default unless the parent gives an exact size or a smaller limit;
        // at density 3 the default is 150 × 90 px.
        int width = resolveSize((int) (DEFAULT_WIDTH * density), widthMeasureSpec);
        int height = resolveSize((int) (DEFAULT_HEIGHT * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // There is nothing to draw before the view has a size.
        if (width == 0 || height == 0) {
            return;
        }
        // Track corners use half the height, which makes the ends semicircles.
        float radius = height / 2f;
        mRect.set(0, 0, width, height);
        mPaint.setColor(mToggleOn ? mOnColor : mOffColor);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // The knob radius is 2 dp less than the track end's radius: height 90 at density 3 gives
        // radius 45 and knob radius 39.
        float spotRadius = radius - SPOT_PADDING * getResources().getDisplayMetrics().density;
        // The knob centre sits on the centre of the right or the left semicircle; its y is radius,
        // the track's vertical middle.
        float cx = mToggleOn ? width - radius : radius;
        mPaint.setColor(mSpotColor);
        canvas.drawCircle(cx, radius, spotRadius, mPaint);
    }
}
