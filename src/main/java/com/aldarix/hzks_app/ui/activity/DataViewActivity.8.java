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
 * Shows each measured value as a horizontal bar. A setProgressBarPhysicalN method scales the value
 * to a pixel width and, after 500 ms, starts a two-step animation. First the bar grows from 0 to
 * the first value with its r: label and a mark is placed there. Then, if stage is nonzero, the bar
 * slides to the second value with its p: label.
 */
public class DataViewActivity extends BaseActivity implements ForecastFragmentContract.View {

    @BindView(R.id.tv_data_r10)
    TextView mData_r10;
    @BindView(R.id.tv_data_r11)
    TextView mData_r11;
    @BindView(R.id.tv_data_r12)
    TextView mData_r12;
    @BindView(R.id.tv_data_r13)
    TextView mData_r13;
    @BindView(R.id.tv_data_r14)
    TextView mData_r14;
    @BindView(R.id.tv_data_p10)
    TextView mData_p10;
    @BindView(R.id.tv_data_p11)
    TextView mData_p11;
    @BindView(R.id.tv_data_p12)
    TextView mData_p12;
    @BindView(R.id.tv_data_p13)
    TextView mData_p13;
    @BindView(R.id.tv_data_p14)
    TextView mData_p14;
    /**
     * Zero keeps every bar at its first value. Any other value lets the second animation step run.
     */
    private int stage = 0;
    /**
     * Each field holds the params object of one bar, and its width is rewritten on every frame of
     * that bar's animations.
     */
    private RelativeLayout.LayoutParams layoutParamsPhysical10;
    private RelativeLayout.LayoutParams layoutParamsPhysical11;
    private RelativeLayout.LayoutParams layoutParamsPhysical12;
    private RelativeLayout.LayoutParams layoutParamsPhysical13;
    private RelativeLayout.LayoutParams layoutParamsPhysical14;
    private RelativeLayout.LayoutParams layoutParamsPhysical15;
    /**
     * The handler is bound to the main looper, so every posted runnable, and each animation it
     * starts, touches views on the UI thread. handleMessage adds nothing; the handler is used only
     * for postDelayed.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Grows mView from 0 to value pixels over 2000 ms, updates the r: label, and then places mMark
     * at the end of the bar. value2 is used only by the follow-up step.
     */
    private void initAnimationBoneWhr(LinearLayout mView, float value, float value2, TextView mMark) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0, value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        // This label shows width * 0.02, so a width of 250 displays as r:5.00.
                        mData_r10.setText("r:"+String.format("%.2f", mValue * 0.2/10));
                        Log.d("DataViewActivity", "initAnimation mValue="+mValue);
                        // layoutParamsPhysical10 must already hold mView's params, because this
                        // method does not fetch them. If it is null, every frame throws; the
                        // exception is printed and the animator keeps running.
                        layoutParamsPhysical10.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical10);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationWhr2(mView, value, value2);
                                    }
                                },2000);
                            }
                        }
                    } catch (Exception e) {
                        // An exception on one frame is printed, and the next frame still runs.
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The second step moves the bar from value to value2 pixels over 1000 ms and updates the p:
     * label. If value2 is below value, the bar shrinks.
     */
    private void initAnimationWhr2(LinearLayout mView, float value, float value2) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(value, value2);
            animator.setDuration(1000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2="+mValue2);
                        // Uses the same width * 0.02 scale as the r: label of this bar.
                        mData_p10.setText("p:"+String.format("%.2f", mValue2 * 0.2/10));
                        layoutParamsPhysical10.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * startValue and endValue are in display units, and both become pixel widths before the
     * animation starts.
     */
    private void setProgressBarPhysical11(float startValue, float endValue, LinearLayout mView, TextView mMark) {
        try {
            BigDecimal maxBg = new BigDecimal("100");
            BigDecimal maxRange = new BigDecimal("500");
            BigDecimal start = new BigDecimal(startValue);
            BigDecimal end = new BigDecimal(endValue);
            // ratio is 100 / 500 = 0.2 exactly, so this divide needs no MathContext. Dividing a
            // float's exact binary value by 0.2 multiplies it by 5, which always terminates, so no
            // ArithmeticException comes from the next two lines.
            BigDecimal ratio = maxBg.divide(maxRange);
            // The bar width is the input times 5. A startValue of 40 gives 200.00, and the r:
            // label later shows 200 * 0.2 = 40.00 again. A NaN or infinite float fails in the
            // BigDecimal constructor, the outer catch prints it, and nothing is posted.
            BigDecimal startValueScale = start.divide(ratio);
            BigDecimal endValueScale = end.divide(ratio);
            // Locale.US keeps the decimal point so Float.parseFloat can read the text back
            String format = String.format(Locale.US, "%.2f", startValueScale);
            Log.d("DataViewActivity", "format=" + format);
            String format2 = String.format(Locale.US, "%.2f", endValueScale);
            // The runnable captures both strings and starts the animation only after 500 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The params are read only when the runnable fires, 500 ms later, and are
                        // cast to RelativeLayout.LayoutParams, so mView's parent must be a
                        // RelativeLayout. Otherwise the ClassCastException is printed and no
                        // animation starts. The animators then rewrite the width of this same
                        // object on every frame.
                        layoutParamsPhysical11 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationMuscleRatio(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs the same grow, mark and follow-up sequence as initAnimationBoneWhr, with the label
     * scaled as width * 0.2.
     */
    private void initAnimationMuscleRatio(LinearLayout mView, float value, float value2, TextView mMark) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0, value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        // The label turns the width back into the input as width * 0.2 with two
                        // decimals. No Locale is passed here, so the decimal separator follows the
                        // device locale; this text is only displayed and never parsed.
                        mData_r11.setText("r:"+String.format("%.2f", mValue * 0.2));
                        Log.d("DataViewActivity", "initAnimation mValue="+mValue);
                        // The cast truncates, so 199.9 becomes a width of 199 pixels, while the
                        // label still shows the fractional value.
                        layoutParamsPhysical11.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical11);
                        // FloatEvaluator gives exactly 0 + 1 * value on the last frame, so this
                        // block runs once, at the end of the grow step. If value is 0, every frame
                        // matches and the block runs on each of them.
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            // The mark is 2 by 24 pixels, and its left margin equals the first
                            // width. It therefore stays at the first value while the second step
                            // moves the bar to value2.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            // With stage 0 the sequence ends here. Otherwise the bar moves from
                            // value to value2 two seconds later. The whole run is a 500 ms delay,
                            // a 2000 ms grow, a 2000 ms pause and a 1000 ms move.
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationMuscleRatio2(mView, value, value2);
                                    }
                                },2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the bar from value to value2 over 1000 ms; the p: label uses width * 0.2.
     */
    private void initAnimationMuscleRatio2(LinearLayout mView, float value, float value2) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(value, value2);
            animator.setDuration(1000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2="+mValue2);
                        mData_p11.setText("p:"+String.format("%.2f", mValue2 * 0.2));
                        layoutParamsPhysical11.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical11);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the input the same way as setProgressBarPhysical11, so a startValue of 40 gives a
     * width of 200.
     */
    private void setProgressBarPhysical12(float startValue, float endValue, LinearLayout mView, TextView mMark) {
        try {
            BigDecimal maxBg = new BigDecimal("100");
            BigDecimal maxRange = new BigDecimal("500");
            BigDecimal start = new BigDecimal(startValue);
            BigDecimal end = new BigDecimal(endValue);
            BigDecimal ratio = maxBg.divide(maxRange);
            BigDecimal startValueScale = start.divide(ratio);
            BigDecimal endValueScale = end.divide(ratio);
            String format = String.format(Locale.US, "%.2f", startValueScale);
            Log.d("DataViewActivity", "format=" + format);
            String format2 = String.format(Locale.US, "%.2f", endValueScale);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical12 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationMoistureRatio(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs the same sequence as initAnimationMuscleRatio on layoutParamsPhysical12.
     */
    private void initAnimationMoistureRatio(LinearLayout mView, float value, float value2, TextView mMark) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0, value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        mData_r12.setText("r:"+String.format("%.2f", mValue * 0.2));
                        layoutParamsPhysical12.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical12);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationMoistureRatio2(mView, value, value2);
                                    }
                                },2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAnimationMoistureRatio2(LinearLayout mView, float value, float value2) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(value, value2);
            animator.setDuration(1000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2="+mValue2);
                        mData_p12.setText("p:"+String.format("%.2f", mValue2 * 0.2));
                        layoutParamsPhysical12.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical12);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setProgressBarPhysical13(float startValue, float endValue, LinearLayout mView, TextView mMark) {
        try {
            BigDecimal maxBg = new BigDecimal("100");
            BigDecimal maxRange = new BigDecimal("500");
            BigDecimal start = new BigDecimal(startValue);
            BigDecimal end = new BigDecimal(endValue);
            BigDecimal ratio = maxBg.divide(maxRange);
            // This bar divides by 100 and then by 0.2, which means dividing by 20. A startValue of
            // 1500 gives a width of 75.00, and the label shows 75 * 0.2 * 100 = 1500.00. Both
            // divisions terminate for any finite float.
            BigDecimal startValueScale = start.divide((maxBg)).divide(ratio);
            BigDecimal endValueScale = end.divide((maxBg)).divide(ratio);
            String format = String.format(Locale.US, "%.2f", startValueScale);
            Log.d("DataViewActivity", "format=" + format);
            String format2 = String.format(Locale.US, "%.2f", endValueScale);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical13 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationBasalMetabolism(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs the same sequence, but the label reverses the divide-by-20 scaling as width * 20.
     */
    private void initAnimationBasalMetabolism(LinearLayout mView, float value, float value2, TextView mMark) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0, value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        // A width of 75 displays as r:1500.00.
                        mData_r13.setText("r:"+String.format("%.2f", mValue * 0.2*100));
                        Log.d("DataViewActivity", "initAnimation mValue="+mValue);
                        layoutParamsPhysical13.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical13);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationBasalMetabolism2(mView, value, value2);
                                    }
                                },2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
            
        }
    }

    /**
     * Moves the bar to value2 over 1000 ms; the p: label also uses width * 20.
     */
    private void initAnimationBasalMetabolism2(LinearLayout mView, float value, float value2) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(value, value2);
            animator.setDuration(1000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2="+mValue2);
                        mData_p13.setText("p:"+String.format("%.2f", mValue2 * 0.2*100));
                        layoutParamsPhysical13.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical13);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
            
        }
    }

    /**
     * Uses the same times-5 scaling as setProgressBarPhysical11.
     */
    private void setProgressBarPhysical14(float startValue, float endValue, LinearLayout mView, TextView mMark) {
        try {
            BigDecimal maxBg = new BigDecimal("100");
            BigDecimal maxRange = new BigDecimal("500");
            BigDecimal start = new BigDecimal(startValue);
            BigDecimal end = new BigDecimal(endValue);
            BigDecimal ratio = maxBg.divide(maxRange);
            BigDecimal startValueScale = start.divide(ratio);
            BigDecimal endValueScale = end.divide(ratio);
            String format = String.format(Locale.US, "%.2f", startValueScale);
            Log.d("DataViewActivity", "format=" + format);
            String format2 = String.format(Locale.US, "%.2f", endValueScale);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical14 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationIntracellularFluid(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs the same sequence as initAnimationMuscleRatio on layoutParamsPhysical14.
     */
    private void initAnimationIntracellularFluid(LinearLayout mView, float value, float value2, TextView mMark) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0, value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        mData_r14.setText("r:"+String.format("%.2f", mValue * 0.2));
                        Log.d("DataViewActivity", "initAnimation mValue="+mValue);
                        layoutParamsPhysical14.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical14);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationIntracellularFluid2(mView, value, value2);
                                    }
                                },2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAnimationIntracellularFluid2(LinearLayout mView, float value, float value2) {
        try {
            ValueAnimator animator = ValueAnimator.ofFloat(value, value2);
            animator.setDuration(1000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2="+mValue2);
                        mData_p14.setText("p:"+String.format("%.2f", mValue2 * 0.2));
                        layoutParamsPhysical14.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical14);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
            
        }
    }

    /**
     * Uses the same times-5 scaling, then starts the animation for layoutParamsPhysical15.
     */
    private void setProgressBarPhysical15(float startValue, float endValue, LinearLayout mView, TextView mMark) {
        try {
            BigDecimal maxBg = new BigDecimal("100");
            BigDecimal maxRange = new BigDecimal("500");
            BigDecimal start = new BigDecimal(startValue);
            BigDecimal end = new BigDecimal(endValue);
            BigDecimal ratio = maxBg.divide(maxRange);
            BigDecimal startValueScale = start.divide(ratio);
            BigDecimal endValueScale = end.divide(ratio);
            String format = String.format(Locale.US, "%.2f", startValueScale);
            Log.d("DataViewActivity", "format=" + format);
            String format2 = String.format(Locale.US, "%.2f", endValueScale);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical15 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationExtracellularFluid(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
