/*
 * RecyclerView that installs CoverFlowLayoutManger in each constructor and passes settings and
 * selection through to it. It overrides the child drawing order using the manager's centre child
 * index, so items nearer the centre are drawn over those farther out.
 */
package com.aldarix.hzks_app.ui.widget.RecyclerCoverFlow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 画廊（Cover Flow）效果的 RecyclerView，布局交给 {@link CoverFlowLayoutManger}。
 * 居中的条目最后绘制，叠在两侧条目之上，点击也先落到它上面。
 */
public class RecyclerCoverFlow extends RecyclerView {

    private CoverFlowLayoutManger mLayoutManger;

    public RecyclerCoverFlow(Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerCoverFlow(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mLayoutManger = new CoverFlowLayoutManger();
        setLayoutManager(mLayoutManger);
        // Without this, RecyclerView never consults getChildDrawingOrder.
        setChildrenDrawingOrderEnabled(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 两侧条目是否变暗
     */
    public void setGreyItem(boolean greyItem) {
        mLayoutManger.setGreyItem(greyItem);
    }

    /**
     * 相邻条目的间距与条目宽度之比，越小叠压越多
     */
    public void setIntervalRatio(float intervalRatio) {
        mLayoutManger.setIntervalRatio(intervalRatio);
    }

    public void setOnItemSelectedListener(CoverFlowLayoutManger.OnSelected listener) {
        mLayoutManger.setOnSelectedListener(listener);
    }

    /**
     * 当前居中条目的位置，从 0 开始
     */
    public int getSelectedPos() {
        return mLayoutManger.getSelectedPos();
    }

    /**
     * 居中条目之前的按顺序绘制，之后的倒序绘制，居中条目最后绘制
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int center = mLayoutManger.getCenterChildIndex();
        // With no children or a stale index, drawing falls back to natural order.
        if (center < 0 || center >= childCount) {
            return i;
        }
        if (i < center) {
            return i;
        }
        // With 5 children and centre 2, iterations 0 to 4 draw children 0, 1, 4, 3, 2.
        return childCount - 1 - (i - center);
    }
}
