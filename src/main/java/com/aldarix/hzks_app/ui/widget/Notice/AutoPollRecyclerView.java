/*
 * Scrolls a RecyclerView continuously by reposting a single Runnable that moves it a few pixels
 * each frame. start() and stop() control that chain, a touch pauses it until the finger lifts, and
 * detaching from the window stops it.
 */
package com.aldarix.hzks_app.ui.widget.Notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动滚动的公告列表：start() 后每隔一小段时间向前滚几个像素，手指按下时暂停。
 * It only keeps polling while it is attached and has rows, so an empty list leaves no timer
 * running.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long TIME_AUTO_POLL = 16;
    private static final int STEP = 2;
    /**
     * True while a poll chain is posted or running.
     */
    private boolean running;
    /**
     * Set by start() and never cleared by stop(), so lifting a finger resumes scrolling only after
     * start() has been called at least once.
     */
    private boolean canRun;

    private final Runnable mPollTask = new Runnable() {
        @Override
        public void run() {
            if (running && canRun && isAttachedToWindow() && getAdapter() != null && getAdapter().getItemCount() > 0) {
                // Both axes get the step, since RecyclerView ignores the axis its layout manager
                // can't scroll. The 16 ms delay gives about one step per frame at 60 Hz.
                scrollBy(STEP, STEP);
                postDelayed(this, TIME_AUTO_POLL);
            } else {
                running = false;
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始滚动
     */
    public void start() {
        canRun = true;
        if (running) {
            // Removing the pending task first keeps a single chain alive, so repeated start()
            // calls don't speed up the scroll.
            removeCallbacks(mPollTask);
        }
        running = true;
        postDelayed(mPollTask, TIME_AUTO_POLL);
    }

    /**
     * 停止滚动
     */
    public void stop() {
        running = false;
        removeCallbacks(mPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (canRun) {
                    start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
