/*
 * Draws a full-height vertical line through its horizontal center and, once a y has been set, a
 * ring on that line; sizes are dp values scaled by the screen density. Callers drive it only
 * through setCircleY, which stores the value and requests a redraw.
 */
package com.aldarix.hzks_app.ui.widget.ChartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 折线图中间的指示器：一条竖线和一个圆圈，圆圈跟随选中点的纵坐标。
 * 与 ScrollChartView 叠放且上边对齐，setCircleY 传入选中点的 y 即可。
 */
public class CircleIndicatorView extends View {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    /**
     * Starts at -1 so no ring is drawn until a position is set.
     */
    private float mCircleY = -1;

    public CircleIndicatorView(Context context) {
        this(context, null);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 6 dp radius, 1 dp line and 3 dp ring stroke; a density of 3 gives an 18 px radius.
        mRadius = 6 * density;
        mLinePaint.setColor(Color.parseColor("#330C84FF"));
        mLinePaint.setStrokeWidth(density);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(3 * density);
        mCirclePaint.setColor(Color.parseColor("#3F1AFE"));
    }

    /**
     * 圆圈的纵坐标（控件内坐标），小于 0 时不画圆圈
     */
    public void setCircleY(float circleY) {
        mCircleY = circleY;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        canvas.drawLine(centerX, 0, centerX, getHeight(), mLinePaint);
        if (mCircleY >= 0) {
            canvas.drawCircle(centerX, mCircleY, mRadius, mCirclePaint);
        }
    }
}
