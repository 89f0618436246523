/*
 * Turns every touch on the video area into three callbacks: a tap, horizontal slide steps, and the
 * end of a slide. Intercepting all events keeps child views from receiving touches. Once the
 * finger passes the touch slop horizontally, the parent is told not to intercept, so a scrolling
 * parent cannot take over the gesture. mDownX fixes the point the slop is measured from, and
 * mLastX gives the step since the previous move.
 */
package com.aldarix.hzks_app.ui.widget.Video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 视频区域的触摸层：轻点回调 onClick；左右拖动时每次移动回调 onSlide（向右为正的像素差），
 * 松手时回调 onUp。
 */
public class VideoTouchView extends FrameLayout {

    public interface OnTouchSlideListener {
        void onSlide(float distanceX);

        void onUp();

        void onClick();
    }

    private OnTouchSlideListener mListener;
    private final int mTouchSlop;
    private float mDownX;
    private float mLastX;
    private boolean isSliding;

    public VideoTouchView(Context context) {
        this(context, null);
    }

    public VideoTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnTouchSlideListener(OnTouchSlideListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 子控件只负责显示，触摸都由这里处理
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mLastX = mDownX;
                isSliding = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel counts, so a vertical drag never starts a slide; if no
                // parent takes the gesture, it ends as onClick on release.
                if (!isSliding && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    isSliding = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (isSliding) {
                    if (mListener != null) {
                        // The first step is measured from the down point, so it includes the slop:
                        // with a slop of 16 and a move to 20 px right, onSlide gets 20.
                        mListener.onSlide(event.getX() - mLastX);
                    }
                    mLastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    if (isSliding) {
                        mListener.onUp();
                    } else {
                        mListener.onClick();
                    }
                }
                isSliding = false;
                return true;
            // A cancel ends a slide the same way a release does, but it never reports a click.
            case MotionEvent.ACTION_CANCEL:
                if (isSliding && mListener != null) {
                    mListener.onUp();
                }
                isSliding = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
