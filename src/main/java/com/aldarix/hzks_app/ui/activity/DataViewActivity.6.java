package com.aldarix.hzks_app.ui.activity;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.presenter.ForecastFragmentPresenter.ForecastFragmentContract;
import com.aldarix.hzks_app.ui.base.BaseActivity;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Drives five pairs of animated bars. Values are scaled by 5 into bar widths, each bar grows to
 * its first value and drops a mark there, and when stage is non-zero it then moves on to its
 * second value.
 */
public class DataViewActivity extends BaseActivity implements ForecastFragmentContract.View{

    /**
     * One params object per bar: it is fetched just before its animation starts and then changed
     * and re-applied on every frame, so bars must not share one.
     */
    private RelativeLayout.LayoutParams layoutParamsPhysical;
    private RelativeLayout.LayoutParams layoutParamsPhysical2;
    private RelativeLayout.LayoutParams layoutParamsPhysical3;
    private RelativeLayout.LayoutParams layoutParamsPhysical4;
    private RelativeLayout.LayoutParams layoutParamsPhysical5;

    // Non-zero: after the first bar animation, continue with the second one
    private int stage = 0;

    /**
     * Nothing is sent to this handler as messages. It is only used for postDelayed, and the main
     * looper keeps the delayed view changes on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @BindView(R.id.tv_data_p)
    TextView mData_p;
    @BindView(R.id.tv_data_r)
    TextView mData_r;
    @BindView(R.id.tv_data_p2)
    TextView mData_p2;
    @BindView(R.id.tv_data_r2)
    TextView mData_r2;
    @BindView(R.id.tv_data_p3)
    TextView mData_p3;
    @BindView(R.id.tv_data_r3)
    TextView mData_r3;
    @BindView(R.id.tv_data_p4)
    TextView mData_p4;
    @BindView(R.id.tv_data_r4)
    TextView mData_r4;

    @BindView(R.id.ll_layout14)
    LinearLayout ll_layout14;
    @BindView(R.id.ll_layout15)
    LinearLayout ll_layout15;
    @BindView(R.id.ll_layout7)
    LinearLayout ll_layout7;
    @BindView(R.id.ll_layout11)
    LinearLayout ll_layout11;

    @BindView(R.id.ll_layout_disease9)
    LinearLayout ll_layout_disease9;
    @BindView(R.id.ll_layout_disease10)
    LinearLayout ll_layout_disease10;

    /**
     * Shows or hides all six sections together. If any of them is unbound (null), none of them
     * changes.
     */
    private void setDataDiffer(boolean flag){
        if(this.ll_layout7 != null && this.ll_layout11 != null
                && this.ll_layout14 != null && this.ll_layout15 != null
                && this.ll_layout_disease9 != null && this.ll_layout_disease10 != null){
            if(!flag){
                this.ll_layout7.setVisibility(View.GONE);
                this.ll_layout11.setVisibility(View.GONE);
                this.ll_layout14.setVisibility(View.GONE);
                this.ll_layout15.setVisibility(View.GONE);
                this.ll_layout_disease9.setVisibility(View.GONE);
                this.ll_layout_disease10.setVisibility(View.GONE);
            }else{
                this.ll_layout7.setVisibility(View.VISIBLE);
                this.ll_layout11.setVisibility(View.VISIBLE);
                this.ll_layout14.setVisibility(View.VISIBLE);
                this.ll_layout15.setVisibility(View.VISIBLE);
                this.ll_layout_disease9.setVisibility(View.VISIBLE);
                this.ll_layout_disease10.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * First bar. Both values are given in source units and become widths at 5 per unit. The
     * TextView argument named view is not read here.
     */
    private void setProgressBarPhysical(float mData_p, float mData_r, LinearLayout mView, TextView view, TextView mMark) {
        try {
            // Scale the values to bar widths (100 / 500 = 0.2 per unit)
            BigDecimal big1 = new BigDecimal(100);
            BigDecimal big2 = new BigDecimal(500);
            BigDecimal data_p = new BigDecimal(mData_p);
            BigDecimal data_r = new BigDecimal(mData_r);

            // 100 / 500 is exactly 0.2. Dividing by 0.2 always gives a terminating decimal, so
            // divide() without a MathContext cannot throw here. For example, 36.5 becomes 182.5.
            BigDecimal radix = big1.divide(big2);
            // new BigDecimal(float) keeps the float's exact binary value, so the quotient can
            // carry many digits. The %.2f below rounds it to two places.
            BigDecimal result1 = data_p.divide(radix);
            BigDecimal result2 = data_r.divide(radix);
            // Locale.US keeps the decimal point a dot, so the Float.parseFloat in the delayed task
            // can read it back under any default locale.
            final String format = String.format(Locale.US, "%.2f", result1);
            Log.d("DataViewActivity", "format=" + format);
            final String formatted2 = String.format(Locale.US, "%.2f", result2);

            // Starts after 500 ms. The layout params are read only inside the task, so the bar's
            // params are fetched when the animation is about to begin.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // This throws ClassCastException if the bar is not inside a
                        // RelativeLayout. The catch below then skips this bar's animation and the
                        // others go on.
                        layoutParamsPhysical = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationPhysical(mView, Float.parseFloat(format), Float.parseFloat(formatted2), mMark);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First phase: width goes from 0 to P over 2 s. The "r:" label converts width back to source
     * units (x 0.2), e.g. width 182.5 shows "r:36.50".
     */
    private void initAnimationPhysical(final LinearLayout mView, final float P, final float R, final TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, P);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (Float) animation.getAnimatedValue();
                        mData_r.setText("r:" + String.format("%.2f", mValue * 0.2));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        // Truncates toward zero, so 182.9 draws 182 px wide.
                        layoutParamsPhysical.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical);
                        // An exact float compare is enough. On the last frame the evaluator yields
                        // 0 + 1.0 * (P - 0), which is exactly P, so this branch runs once, at the
                        // end. If P is 0 the values never change and it fires at the start.
                        if (mValue == P) {
                            mMark.setVisibility(View.VISIBLE);
                            // A 2 x 24 marker. These new params carry no RelativeLayout rules, so
                            // its position comes only from the left margin set next.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            // The mark stays at the first value (truncated to int) while the
                            // second phase moves the bar away from it.
                            params.setMargins((int) P, 0, 0, 0);
                            mMark.setLayoutParams(params);
                            mData_r.setText("r:" + String.format("%.2f", mValue * 0.2));
                            // The second phase starts 2 s after the first ends. With stage 0 the
                            // bar stays at P.
                            if (stage != 0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationPhysicalTwo(mView, P, R);
                                    }
                                }, 2000);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase: width goes from the first value to R over 1 s, and the "p:" label shows the
     * width x 0.2. It reuses layoutParamsPhysical, so it must follow initAnimationPhysical on the
     * same bar.
     */
    private void initAnimationPhysicalTwo(final LinearLayout mView, final float mValue, final float R) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, R);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (Float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p.setText("p:" + String.format("%.2f", mValue2 * 0.2));
                        layoutParamsPhysical.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as setProgressBarPhysical for the second bar, using layoutParamsPhysical2 and the
     * labels ending in 2.
     */
    private void setProgressBarPhysical2(float mData_p, float mData_r, LinearLayout mView, TextView mMark) {
        try {
            // Scale the values to bar widths (100 / 500 = 0.2 per unit)
            BigDecimal big1 = new BigDecimal(100);
            BigDecimal big2 = new BigDecimal(500);
            BigDecimal data_p = new BigDecimal(mData_p);
            BigDecimal data_r = new BigDecimal(mData_r);

            BigDecimal radix = big1.divide(big2);
            BigDecimal result1 = data_p.divide(radix);
            BigDecimal result2 = data_r.divide(radix);
            final String format = String.format(Locale.US, "%.2f", result1);
            Log.d("DataViewActivity", "format=" + format);
            final String formatted2 = String.format(Locale.US, "%.2f", result2);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical2 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationPhysical2(mView, Float.parseFloat(format), Float.parseFloat(formatted2), mMark);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First phase for the second bar. It chains into initAnimationPhysicalTwo2 when stage is
     * non-zero.
     */
    private void initAnimationPhysical2(final LinearLayout mView, final float P, final float R, final TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, P);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (Float) animation.getAnimatedValue();
                        mData_r2.setText("r:" + String.format("%.2f", mValue * 0.2));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsPhysical2.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical2);
                        if (mValue == P) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            params.setMargins((int) P, 0, 0, 0);
                            mMark.setLayoutParams(params);
                            mData_r2.setText("r:" + String.format("%.2f", mValue * 0.2));
                            if (stage != 0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationPhysicalTwo2(mView, P, R);
                                    }
                                }, 2000);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for the second bar: width goes from the first value to R over 1 s, updating the
     * "p:" label in mData_p2.
     */
    private void initAnimationPhysicalTwo2(final LinearLayout mView, final float mValue, final float R) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, R);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (Float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p2.setText("p:" + String.format("%.2f", mValue2 * 0.2));
                        layoutParamsPhysical2.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical2);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Third bar. Widths use the same 5-per-unit scale, but its labels divide by a further 10.
     */
    private void setProgressBarPhysical3(float mData_p, float mData_r, LinearLayout mView, TextView mMark) {
        try {
            // Scale the values to bar widths (100 / 500 = 0.2 per unit)
            BigDecimal big1 = new BigDecimal(100);
            BigDecimal big2 = new BigDecimal(500);
            BigDecimal data_p = new BigDecimal(mData_p);
            BigDecimal data_r = new BigDecimal(mData_r);

            BigDecimal radix = big1.divide(big2);
            BigDecimal result1 = data_p.divide(radix);
            BigDecimal result2 = data_r.divide(radix);
            final String format = String.format(Locale.US, "%.2f", result1);
            Log.d("DataViewActivity", "format=" + format);
            final String formatted2 = String.format(Locale.US, "%.2f", result2);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical3 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationPhysical3(mView, Float.parseFloat(format), Float.parseFloat(formatted2), mMark);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAnimationPhysical3(final LinearLayout mView, final float P, final float R, final TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, P);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (Float) animation.getAnimatedValue();
                        // Label is width x 0.02, so width 182.5 shows "r:3.65". The bar width
                        // itself is not divided by 10.
                        mData_r3.setText("r:" + String.format("%.2f", mValue * 0.2 / 10));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsPhysical3.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical3);
                        if (mValue == P) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            params.setMargins((int) P, 0, 0, 0);
                            mMark.setLayoutParams(params);
                            mData_r3.setText("r:" + String.format("%.2f", mValue * 0.2 / 10));
                            if (stage != 0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This calls the three-argument overload below, which is
                                        // the second phase for this bar.
                                        initAnimationPhysical3(mView, P, R);
                                    }
                                }, 2000);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for the third bar: width goes from the first value to R over 1 s, with the "p:"
     * label also at width x 0.02.
     */
    private void initAnimationPhysical3(final LinearLayout mView, final float mValue, final float R) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, R);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (Float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p3.setText("p:" + String.format("%.2f", mValue2 * 0.2 / 10));
                        layoutParamsPhysical3.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical3);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fourth bar, scaled like the first and animated by initAnimationFat and initAnimationFat2
     * with layoutParamsPhysical4.
     */
    private void setProgressBarPhysical4(float mData_p, float mData_r, LinearLayout mView, TextView mMark) {
        try {
            // Scale the values to bar widths (100 / 500 = 0.2 per unit)
            BigDecimal big1 = new BigDecimal(100);
            BigDecimal big2 = new BigDecimal(500);
            BigDecimal data_p = new BigDecimal(mData_p);
            BigDecimal data_r = new BigDecimal(mData_r);

            BigDecimal radix = big1.divide(big2);
            BigDecimal result1 = data_p.divide(radix);
            BigDecimal result2 = data_r.divide(radix);
            final String format = String.format(Locale.US, "%.2f", result1);
            Log.d("DataViewActivity", "format=" + format);
            final String formatted2 = String.format(Locale.US, "%.2f", result2);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical4 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationFat(mView, Float.parseFloat(format), Float.parseFloat(formatted2), mMark);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First phase for the fourth bar. At the end it does not rewrite the label; the last frame's
     * update has already set it to P x 0.2.
     */
    private void initAnimationFat(final LinearLayout mView, final float P, final float R, final TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, P);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (Float) animation.getAnimatedValue();
                        mData_r4.setText("r:" + String.format("%.2f", mValue * 0.2));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsPhysical4.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical4);
                        if (mValue == P) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            params.setMargins((int) P, 0, 0, 0);
                            mMark.setLayoutParams(params);

                            if (stage != 0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationFat2(mView, P, R);
                                    }
                                }, 2000);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase for the fourth bar: width goes from the first value to R over 1 s, updating the
     * "p:" label in mData_p4.
     */
    private void initAnimationFat2(final LinearLayout mView, final float mValue, final float R) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, R);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (Float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p4.setText("p:" + String.format("%.2f", mValue2 * 0.2));
                        layoutParamsPhysical4.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical4);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fifth bar. It goes through the same scaling and 500 ms delay, then fills
     * layoutParamsPhysical5 before handing both widths to initAnimationFatFreeWeight.
     */
    private void setProgressBarPhysical5(float mData_p, float mData_r, LinearLayout mView, TextView mMark) {
        try {
            // Scale the values to bar widths (100 / 500 = 0.2 per unit)
            BigDecimal big1 = new BigDecimal(100);
            BigDecimal big2 = new BigDecimal(500);
            BigDecimal data_p = new BigDecimal(mData_p);
            BigDecimal data_r = new BigDecimal(mData_r);

            BigDecimal radix = big1.divide(big2);
            BigDecimal result1 = data_p.divide(radix);
            BigDecimal result2 = data_r.divide(radix);
            final String format = String.format(Locale.US, "%.2f", result1);
            Log.d("DataViewActivity", "format=" + format);
            final String formatted2 = String.format(Locale.US, "%.2f", result2);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical5 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationFatFreeWeight(mView, Float.parseFloat(format), Float.parseFloat(formatted2), mMark);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
