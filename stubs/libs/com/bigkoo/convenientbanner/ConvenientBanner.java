// Stand-in for the ConvenientBanner library: pages over a ViewPager, built by Holders, that turn
// by themselves on a timer (paused while touched), with an optional dot indicator.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

    /** 圆点指示器的位置 */
    public enum PageIndicatorAlign {
        /**
         * Only CENTER_HORIZONTAL exists in this stub, while the library's enum also offers left
         * and right alignment.
         */
        CENTER_HORIZONTAL
    }

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    private final List<ImageView> mPointViews = new ArrayList<>();
    private List<T> mData = new ArrayList<>();
    private CBViewHolderCreator<? extends Holder<T>> mHolderCreator;
    /** [未选中, 选中] 两个圆点图片 */
    private int[] mIndicatorIds;
    private OnItemClickListener mOnItemClickListener;

    private long mTurningTime;
    /** 调用了 startTurning 且没有 stopTurning */
    private boolean mCanTurn;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, mTurningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        int margin = dp(10);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.setMargins(margin, margin, margin, margin);
        addView(mIndicatorLayout, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 设置页面：每页由 holderCreator 新建的 Holder 创建并填充。
     */
    public ConvenientBanner<T> setPages(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> data) {
        mHolderCreator = holderCreator;
        mData = data == null ? new ArrayList<T>() : data;
        mViewPager.setAdapter(new BannerPagerAdapter());
        buildIndicator();
        return this;
    }

    /**
     * 设置圆点指示器的图片：[未选中, 选中]。
     */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        mIndicatorIds = pageIndicatorIds;
        buildIndicator();
        return this;
    }

    /**
     * 指示器在构造时已放在底部居中，CENTER_HORIZONTAL 是唯一的位置。
     */
    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        // This stub ignores the align argument and keeps the dots at bottom centre, whereas the
        // library moves the indicator to the chosen side.
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    /**
     * 每隔 autoTurningTime 毫秒翻到下一页，最后一页之后回到第一页。
     */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        removeCallbacks(mTurnTask);
        mCanTurn = true;
        mTurningTime = autoTurningTime;
        postDelayed(mTurnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mCanTurn = false;
        removeCallbacks(mTurnTask);
    }

    private void buildIndicator() {
        mIndicatorLayout.removeAllViews();
        mPointViews.clear();
        if (mIndicatorIds == null || mIndicatorIds.length < 2) {
            return;
        }
        int margin = dp(4);
        for (int i = 0; i < mData.size(); i++) {
            ImageView point = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            mIndicatorLayout.addView(point, lp);
            mPointViews.add(point);
        }
        updateIndicator(mViewPager.getCurrentItem());
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < mPointViews.size(); i++) {
            mPointViews.get(i).setImageResource(mIndicatorIds[i == selected ? 1 : 0]);
        }
    }

    /**
     * 手指按住时暂停翻页，松开后继续。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mTurnTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mCanTurn) {
            startTurning(mTurningTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCanTurn) {
            startTurning(mTurningTime);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            Holder<T> holder = mHolderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, mData.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
