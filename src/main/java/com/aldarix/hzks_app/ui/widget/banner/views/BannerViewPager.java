/*
 * Shows a row of images in a ViewPager with a row of dots laid over its bottom centre, and turns
 * pages on a main-thread Handler. initBanner replaces the item list and stops the timer, and the
 * add methods set sizes and behaviour. finishConfig builds a fresh adapter and new dots, marks dot
 * 0 and starts the timer. The timer runs only while the view is attached, the list has more than
 * one item and the interval is positive. A page change from either a swipe or the timer recolours
 * the dots.
 */
package com.aldarix.hzks_app.ui.widget.banner.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aldarix.hzks_app.ui.utils.DensityUtil;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：ViewPager 加底部圆点指示器，按设定的间隔自动翻页。
 * 用法：initBanner(list, isGallery).addXxx(...)...finishConfig().addBannerListener(...)。
 * Every add* call takes effect at once, also after finishConfig(); finishConfig() fills the pages
 * and starts the timer. Sizes are in dp, except the corner radius, which is in pixels.
 */
public class BannerViewPager extends FrameLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mPointLayout;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mList = new ArrayList<>();
    /**
     * Read by addPageMargin, so initBanner must come before it for the gallery side padding to
     * apply.
     */
    private boolean isGallery;
    private int mPointMargin;
    /**
     * Read each time a page is created and passed to ImageLoadUtil as is, without dp conversion.
     */
    private int mRoundCorners;
    /**
     * Milliseconds; 0 keeps startTimer from posting the task.
     */
    private long mInterval;
    private OnClickBannerListener mListener;

    /**
     * Advances one page and posts itself again; the modulo wraps the last page back to the first,
     * so with 3 items page 2 goes to 0. Once the list has one item or none, it stops posting
     * itself.
     */
    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (mList.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mList.size(), true);
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public BannerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public BannerViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        // With the side padding from addPageMargin, not clipping to padding lets the neighbouring
        // pages show in the padded strips.
        mViewPager.setClipToPadding(false);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPointLayout = new LinearLayout(context);
        mPointLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(mPointLayout, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
        // Defaults are 4 dp between dots and 10 dp above the bottom edge; addPointBottom needs the
        // FrameLayout params that addView has just set on mPointLayout.
        mPointMargin = dp(4);
        addPointBottom(10);
    }

    /**
     * @param list      图片地址，每张一页
     * @param isGallery true 时两侧露出相邻页
     */
    public BannerViewPager initBanner(List<Object> list, boolean isGallery) {
        // Stopping first keeps the old timer from turning pages while the list is replaced; the
        // new items show only after finishConfig sets an adapter.
        stopTimer();
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        this.isGallery = isGallery;
        return this;
    }

    /**
     * @param pageMargin 页与页的间距
     * @param sideMargin 画廊模式下两侧露出的宽度
     */
    public BannerViewPager addPageMargin(int pageMargin, int sideMargin) {
        mViewPager.setPageMargin(dp(pageMargin));
        // Outside gallery mode the side padding is reset to 0, so each page fills the width.
        int side = isGallery ? dp(sideMargin) : 0;
        mViewPager.setPadding(side, 0, side, 0);
        return this;
    }

    /**
     * 圆点之间的间距
     */
    public BannerViewPager addPointMargin(int margin) {
        mPointMargin = dp(margin);
        // Updates dots that already exist, and finishConfig reads mPointMargin for any dots it
        // makes later. Each dot gets half the margin on both sides, so neighbouring dots end up
        // one full margin apart.
        for (int i = 0; i < mPointLayout.getChildCount(); i++) {
            ((LinearLayout.LayoutParams) mPointLayout.getChildAt(i).getLayoutParams()).setMargins(mPointMargin / 2, 0, mPointMargin / 2, 0);
        }
        mPointLayout.requestLayout();
        return this;
    }

    /**
     * @param seconds 自动翻页间隔，0 为不自动翻页
     */
    public BannerViewPager addStartTimer(int seconds) {
        // Only stored: it takes effect at the next startTimer, from finishConfig or on attach, and
        // a running task also uses it from its next repost.
        mInterval = seconds * 1000L;
        return this;
    }

    /**
     * 圆点距底部的高度
     */
    public BannerViewPager addPointBottom(int bottom) {
        ((LayoutParams) mPointLayout.getLayoutParams()).bottomMargin = dp(bottom);
        mPointLayout.requestLayout();
        return this;
    }

    /**
     * 图片圆角半径
     */
    public BannerViewPager addRoundCorners(int radius) {
        mRoundCorners = radius;
        return this;
    }

    /**
     * 按当前配置生成页面和圆点，并开始自动翻页
     */
    public BannerViewPager finishConfig() {
        // A new adapter is set each time, so the ViewPager rebuilds all pages from mList.
        mViewPager.setAdapter(new BannerAdapter());
        mPointLayout.removeAllViews();
        // The size check in the condition creates no dots for a single image, so a lone page has
        // no indicator.
        for (int i = 0; i < mList.size() && mList.size() > 1; i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(mPointMargin / 2, 0, mPointMargin / 2, 0);
            mPointLayout.addView(point, lp);
        }
        selectPoint(0);
        startTimer();
        return this;
    }

    public void addBannerListener(OnClickBannerListener listener) {
        mListener = listener;
    }

    private void selectPoint(int position) {
        for (int i = 0; i < mPointLayout.getChildCount(); i++) {
            // Builds new drawables on every call: white for the selected index and translucent
            // white (alpha 120 of 255) for the rest. A position with no matching dot leaves all
            // the dots translucent.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.argb(120, 255, 255, 255));
            mPointLayout.getChildAt(i).setBackground(dot);
        }
    }

    private void startTimer() {
        // Clearing first leaves at most one pending task, so repeated calls never speed up the
        // turning.
        stopTimer();
        // The attach check lets finishConfig run before the view is attached; onAttachedToWindow
        // then starts the timer.
        if (mInterval > 0 && mList.size() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mTurnTask, mInterval);
        }
    }

    private void stopTimer() {
        mHandler.removeCallbacks(mTurnTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the queued task on detach stops the Handler from turning pages in a detached
        // view.
        stopTimer();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return DensityUtil.dip2px(getContext(), value);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The item becomes its String.valueOf form, so any object whose string is the image
            // address works, and a null item becomes the text "null".
            ImageLoadUtil.loadRoundImage(getContext(), mRoundCorners, String.valueOf(mList.get(position)), imageView, -1);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // position is the adapter index, which is the same as the index in mList.
                        mListener.onBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }
}
