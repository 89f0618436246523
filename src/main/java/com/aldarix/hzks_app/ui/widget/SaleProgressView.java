/*
 * View that draws a pill-shaped bar filled in proportion to the booked count over the quota, with
 * a text label centred on top. setTotalAndCurrentCount clamps its input and invalidates, and
 * onDraw reads the same fields, including through getText.
 */
package com.aldarix.hzks_app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.aldarix.hzks_app.R;

/**
 * 预约进度条：按已预约人数占名额的比例填充，并写出“已预约 x/y”，约满时写“已约满”。
 */
public class SaleProgressView extends View {

    private int mTotal;
    private int mCurrent;
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SaleProgressView(Context context) {
        this(context, null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.color_999999));
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.color_0B85FF));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.white));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Text size uses scaledDensity, so 12 follows the user's font scale like sp.
        mTextPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param total   名额
     * @param current 已预约人数；超出名额时按约满画
     */
    public void setTotalAndCurrentCount(int total, int current) {
        mTotal = total;
        // Clamped to [0, total]: total 10 with current 12 stores 10, and a negative total stores
        // 0.
        mCurrent = Math.max(0, Math.min(current, total));
        invalidate();
    }

    /**
     * 进度条上显示的文字
     */
    public String getText() {
        // Counts as full only with a positive quota; total 0 shows the count form 0/0.
        if (mTotal > 0 && mCurrent >= mTotal) {
            return "已约满";
        }
        return "已预约 " + mCurrent + "/" + mTotal;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        // The fill is skipped when there is no quota or no booking, so total 0 never divides.
        if (mTotal > 0 && mCurrent > 0) {
            // Float division: width 300, current 3 and total 10 give a 90 px fill.
            mRect.set(0, 0, getWidth() * mCurrent / (float) mTotal, getHeight());
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
        float baseline = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(getText(), getWidth() / 2f, baseline, mTextPaint);
    }
}
