/*
 * Draws a vertical wheel of text: the selected entry at the centre and up to three neighbours on
 * each side, sized and faded by their distance. mMoveLen holds the drag offset. onTouchEvent adds
 * finger travel to it and shifts mCurrentSelected whenever it passes half a row, and onDraw
 * offsets every row by it. On release the offset snaps to zero without animation.
 */
package com.aldarix.hzks_app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：选中项居中显示，上下各显示几项，越远字越小越淡。上下拖动换项，
 * 松手时停在最近的一项并通过 OnSelectListener 回调选中的文字。
 */
public class PickerView extends View {

    /**
     * 行距与最大字号之比
     */
    private static final float SPACE_RATE = 2.0f;
    /**
     * 选中项上下各画几项
     */
    private static final int SHOW_COUNT = 3;

    private List<String> mDataList = new ArrayList<>();
    /**
     * 选中项在 mDataList 中的下标
     */
    private int mCurrentSelected;
    private Paint mPaint;
    private float mMaxTextSize;
    private float mMinTextSize;
    private int mColorText = Color.parseColor("#333333");
    private float mLastDownY;
    /**
     * 拖动中的偏移，松手后归零
     */
    private float mMoveLen = 0;
    private OnSelectListener mSelectListener;

    public interface OnSelectListener {
        void onSelect(View view, String text);
    }

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Fallback sizes, which onSizeChanged replaces once the view has a height.
        mMaxTextSize = 22 * density;
        mMinTextSize = 14 * density;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(mColorText);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * 设置数据，选中第一项
     */
    public void setDataList(List<String> datas) {
        // The list is stored as given, not copied; null becomes an empty list, which turns off
        // drawing and touch.
        mDataList = datas == null ? new ArrayList<String>() : datas;
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * 选中第 selected 项（越界时取最近的一项），不回调 OnSelectListener
     */
    public void setSelected(int selected) {
        if (mDataList.isEmpty()) {
            return;
        }
        mCurrentSelected = Math.max(0, Math.min(selected, mDataList.size() - 1));
        mMoveLen = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h > 0) {
            // 可见的 2 * SHOW_COUNT + 1 行正好占满高度
            mMaxTextSize = h / ((2 * SHOW_COUNT + 1) * SPACE_RATE);
            mMinTextSize = mMaxTextSize / 2f;
        }
    }

    private float getSpace() {
        return SPACE_RATE * mMaxTextSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        float x = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        for (int i = -SHOW_COUNT; i <= SHOW_COUNT; i++) {
            int index = mCurrentSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float distance = Math.abs(i * getSpace() + mMoveLen);
            // Size and opacity fall linearly and would reach zero four rows out. With pitch 100
            // and no drag, the next row has scale 0.75, text size 43.75 with the 50/25 sizes and
            // alpha 191; three rows out the scale is 0.25.
            float scale = Math.max(0f, 1f - distance / (getSpace() * (SHOW_COUNT + 1)));
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            // Opacity never drops below 0.2, which is alpha 51.
            mPaint.setAlpha((int) (255 * Math.max(0.2f, scale)));
            float y = centerY + i * getSpace() + mMoveLen;
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // 文字基线使文字在 y 处垂直居中
            canvas.drawText(mDataList.get(index), x, y - (fm.top + fm.bottom) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                float half = getSpace() / 2f;
                // 向下拖超过半行换到上一项，向上拖超过半行换到下一项，到头则停住
                while (mMoveLen > half) {
                    if (mCurrentSelected == 0) {
                        // At the first entry the offset is held at half a row, so the wheel can't
                        // be pulled any farther.
                        mMoveLen = half;
                        break;
                    }
                    mCurrentSelected--;
                    mMoveLen -= getSpace();
                }
                while (mMoveLen < -half) {
                    if (mCurrentSelected == mDataList.size() - 1) {
                        mMoveLen = -half;
                        break;
                    }
                    mCurrentSelected++;
                    mMoveLen += getSpace();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The listener is called on every release, even when the selection hasn't changed.
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null) {
                    mSelectListener.onSelect(this, mDataList.get(mCurrentSelected));
                }
                break;
        }
        return true;
    }
}
