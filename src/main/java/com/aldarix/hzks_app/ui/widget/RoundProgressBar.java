/*
 * Custom View that draws a full background ring, then a round-capped progress arc starting at 12
 * o'clock, then the percentage text centred inside. setCurrentProgress clamps the value to 0–100
 * and invalidates. onDraw recomputes the ring geometry from the current size and padding on every
 * draw.
 */
package com.aldarix.hzks_app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：灰色底环上从 12 点方向顺时针画出进度，中间显示百分比。进度取值 0~100。
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mCurrentProgress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke width and text size are given in dp and multiplied by screen density; for
        // example, 8 dp at density 3 is 24 px.
        float density = getResources().getDisplayMetrics().density;
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(8 * density);
        mBackPaint.setColor(Color.parseColor("#DFDFDF"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(8 * density);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#0C84FF"));
        mTextPaint.setColor(Color.parseColor("#3F1AFE"));
        mTextPaint.setTextSize(16 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置当前进度，超出 0~100 的值按边界处理
     */
    public void setCurrentProgress(int progress) {
        mCurrentProgress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mBackPaint.getStrokeWidth();
        // The ring fits the smaller side of the padded content area and is centred along the other
        // side.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Inset by half the stroke because strokes are drawn centred on the path: a 300 px square
        // with a 24 px stroke gives an oval from 12 to 288.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + stroke / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + stroke / 2;
        mOval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(mOval, 0, 360, false, mBackPaint);
        // Sweep is proportional to progress: 25 gives 90°, running clockwise from −90 (top) to 0
        // (right).
        canvas.drawArc(mOval, -90, 360f * mCurrentProgress / MAX, false, mProgressPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Baseline that centres the glyphs vertically. Ascent is negative, so subtracting half of
        // ascent plus descent moves the baseline below the centre.
        float baseline = mOval.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(mCurrentProgress + "%", mOval.centerX(), baseline, mTextPaint);
    }
}
