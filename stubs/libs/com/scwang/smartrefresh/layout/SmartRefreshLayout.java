// Stand-in for the SmartRefreshLayout library: a layout around one content view. Pulling the
// content down while it is at its top reports a refresh, pulling it up while it is at its end
// reports a load-more; a text header and footer show the state.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The stub takes part in touches only through onInterceptTouchEvent and onTouchEvent. The
 * library's SmartRefreshLayout also implements Android's nested scrolling interfaces, so there a
 * nested-scrolling child can drive the pull, while here it depends on touch interception alone.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_PULL_UP = 4;
    private static final int STATE_RELEASE_TO_LOAD = 5;
    private static final int STATE_LOADING = 6;
    private static final int STATE_FINISHING = 7;

    /** 手指移动距离与内容移动距离之比 */
    private static final float DRAG_RATE = 0.5f;
    private static final int INDICATOR_HEIGHT_DP = 60;
    private static final long ANIMATION_DURATION = 250;

    private final TextView mHeaderView;
    private final TextView mFooterView;
    private final int mIndicatorHeight;
    private final int mTouchSlop;
    private View mContentView;

    private int mState = STATE_NONE;
    /** 内容的偏移：大于 0 露出头部，小于 0 露出底部 */
    private int mSpinner;
    private float mDownX;
    private float mDownY;
    private float mDragStartY;
    private boolean mDragging;
    private boolean mPullingDown;
    private ValueAnimator mAnimator;

    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    private final Runnable mFinishRefresh = new Runnable() {
        @Override
        public void run() {
            if (mState == STATE_REFRESHING) {
                mHeaderView.setText("刷新完成");
                finish();
            }
        }
    };

    private final Runnable mFinishLoadMore = new Runnable() {
        @Override
        public void run() {
            if (mState == STATE_LOADING) {
                mFooterView.setText("加载完成");
                finish();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Beyond what ViewGroup itself reads, attrs is ignored here, so srl-prefixed XML attributes
     * such as srlEnableLoadMore have no effect, whereas the library applies them.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                INDICATOR_HEIGHT_DP, getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Header and footer are fixed text views in this stub. The library lets them be replaced,
        // for instance with setRefreshHeader and setRefreshFooter.
        mHeaderView = createIndicator(context, "下拉可以刷新");
        mFooterView = createIndicator(context, "上拉加载更多");
        addView(mHeaderView);
        addView(mFooterView);
    }

    private TextView createIndicator(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#666666"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setText(text);
        return view;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(mFinishRefresh);
        postDelayed(mFinishRefresh, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        removeCallbacks(mFinishLoadMore);
        postDelayed(mFinishLoadMore, Math.max(0, delayed));
        return this;
    }

    /**
     * 内容视图：头部和底部以外的第一个子视图。
     */
    private View getContentView() {
        // Here each child other than the two text views is a candidate for content, and the first
        // one wins. The library instead recognizes a header or footer declared as a child in XML
        // and uses it as such.
        if (mContentView == null || mContentView.getParent() != this) {
            mContentView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderView && child != mFooterView) {
                    mContentView = child;
                    break;
                }
            }
        }
        return mContentView;
    }

    // ------------------------------------------------------------------ 测量与布局

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContentView();
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width += content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height += content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        int indicatorWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int indicatorHeight = MeasureSpec.makeMeasureSpec(mIndicatorHeight, MeasureSpec.EXACTLY);
        mHeaderView.measure(indicatorWidth, indicatorHeight);
        mFooterView.measure(indicatorWidth, indicatorHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        View content = getContentView();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        mHeaderView.layout(left, top, left + mHeaderView.getMeasuredWidth(), top + mIndicatorHeight);
        mFooterView.layout(left, bottom - mIndicatorHeight, left + mFooterView.getMeasuredWidth(), bottom);
        applySpinner(mSpinner);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    /**
     * 移动内容，头部贴在内容上方、底部贴在内容下方跟着移动（超出本布局的部分被裁掉）。
     */
    private void applySpinner(int spinner) {
        mSpinner = spinner;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(spinner);
        }
        mHeaderView.setTranslationY(spinner - mIndicatorHeight);
        mFooterView.setTranslationY(spinner + mIndicatorHeight);
    }

    // ------------------------------------------------------------------ 触摸

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    tryStartDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // 内容没有处理按下事件时由这里接着处理后续的移动
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !tryStartDrag(ev)) {
                    return true;
                }
                drag(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return mDragging;
        }
    }

    /**
     * 竖直移动超过阈值、内容已到顶（下拉）或到底（上拉）且设置了对应的监听时开始拖动。
     */
    private boolean tryStartDrag(MotionEvent ev) {
        View content = getContentView();
        if (!isEnabled() || content == null || mState != STATE_NONE) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        float x = ev.getX() - content.getLeft() - content.getTranslationX();
        float y = ev.getY() - content.getTop() - content.getTranslationY();
        if (dy > 0 && mOnRefreshListener != null && !canScroll(content, -1, x, y)) {
            mPullingDown = true;
        } else if (dy < 0 && mOnLoadMoreListener != null && !canScroll(content, 1, x, y)) {
            mPullingDown = false;
        } else {
            return false;
        }
        cancelAnimation();
        mDragging = true;
        mDragStartY = ev.getY();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /**
     * 视图本身或按下位置下的子视图还能在 direction 方向（-1 向上，1 向下）滚动时返回 true。
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0
                        && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void drag(float y) {
        int offset = (int) ((y - mDragStartY) * DRAG_RATE);
        if (mPullingDown) {
            offset = Math.max(0, offset);
            mState = offset >= mIndicatorHeight ? STATE_RELEASE_TO_REFRESH : STATE_PULL_DOWN;
            mHeaderView.setText(mState == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉可以刷新");
        } else {
            offset = Math.min(0, offset);
            mState = -offset >= mIndicatorHeight ? STATE_RELEASE_TO_LOAD : STATE_PULL_UP;
            mFooterView.setText(mState == STATE_RELEASE_TO_LOAD ? "释放立即加载" : "上拉加载更多");
        }
        applySpinner(offset);
    }

    /**
     * In this stub, load-more starts only from a released pull-up. The library by default also
     * starts it by itself when the content scrolls to its end (srlEnableAutoLoadMore).
     */
    private void release() {
        if (mState == STATE_RELEASE_TO_REFRESH) {
            mState = STATE_REFRESHING;
            mHeaderView.setText("正在刷新...");
            animateTo(mIndicatorHeight, STATE_REFRESHING);
            mOnRefreshListener.onRefresh(this);
        } else if (mState == STATE_RELEASE_TO_LOAD) {
            mState = STATE_LOADING;
            mFooterView.setText("正在加载...");
            animateTo(-mIndicatorHeight, STATE_LOADING);
            mOnLoadMoreListener.onLoadMore(this);
        } else {
            mState = STATE_FINISHING;
            animateTo(0, STATE_NONE);
        }
    }

    private void finish() {
        mState = STATE_FINISHING;
        animateTo(0, STATE_NONE);
    }

    // ------------------------------------------------------------------ 动画

    private void animateTo(int target, final int endState) {
        cancelAnimation();
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applySpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCanceled) {
                    return;
                }
                if (endState == STATE_NONE) {
                    mHeaderView.setText("下拉可以刷新");
                    mFooterView.setText("上拉加载更多");
                    mState = STATE_NONE;
                }
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        removeCallbacks(mFinishRefresh);
        removeCallbacks(mFinishLoadMore);
        if (mState != STATE_NONE) {
            mState = STATE_NONE;
            applySpinner(0);
        }
        super.onDetachedFromWindow();
    }
}
