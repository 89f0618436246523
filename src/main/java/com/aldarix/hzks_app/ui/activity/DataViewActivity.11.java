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
 * Screen of 18 selectable rows, with animated two-value bars for rows 7 to 10. Each bar row has
 * its own "p:" and "r:" labels and its own layout params field.
 */
public class DataViewActivity extends BaseActivity implements ForecastFragmentContract.View {
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;

    @BindView(R.id.ll_layout3)
    LinearLayout ll_layout3;

    @BindView(R.id.ll_layout4)
    LinearLayout ll_layout4;

    @BindView(R.id.ll_layout5)
    LinearLayout ll_layout5;

    @BindView(R.id.ll_layout6)
    LinearLayout ll_layout6;

    @BindView(R.id.ll_layout7)
    LinearLayout ll_layout7;

    @BindView(R.id.ll_layout8)
    LinearLayout ll_layout8;

    @BindView(R.id.ll_layout9)
    LinearLayout ll_layout9;

    @BindView(R.id.ll_layout10)
    LinearLayout ll_layout10;

    @BindView(R.id.ll_layout11)
    LinearLayout ll_layout11;

    @BindView(R.id.ll_layout12)
    LinearLayout ll_layout12;

    @BindView(R.id.ll_layout13)
    LinearLayout ll_layout13;

    @BindView(R.id.ll_layout14)
    LinearLayout ll_layout14;

    @BindView(R.id.ll_layout15)
    LinearLayout ll_layout15;

    @BindView(R.id.ll_layout16)
    LinearLayout ll_layout16;

    @BindView(R.id.ll_layout17)
    LinearLayout ll_layout17;

    @BindView(R.id.ll_layout18)
    LinearLayout ll_layout18;


    @BindView(R.id.tv_disease_data_p7)
    TextView disease_data_p7;

    @BindView(R.id.tv_disease_data_r7)
    TextView disease_data_r7;

    @BindView(R.id.tv_disease_data_p8)
    TextView disease_data_p8;

    @BindView(R.id.tv_disease_data_r8)
    TextView disease_data_r8;

    @BindView(R.id.tv_disease_data_p9)
    TextView disease_data_p9;

    @BindView(R.id.tv_disease_data_r9)
    TextView disease_data_r9;

    @BindView(R.id.tv_disease_data_p10)
    TextView disease_data_p10;

    @BindView(R.id.tv_disease_data_r10)
    TextView disease_data_r10;

    private int stage=0;
    /**
     * Bound to the main looper, so every posted runnable may touch views. It is used only for
     * postDelayed, and handleMessage adds no handling.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
    /**
     * Each field is reused on every frame of its row's animations. Two animations running on the
     * same row at once would both write this one object.
     */
    private RelativeLayout.LayoutParams layoutParamsDisease7;
    private RelativeLayout.LayoutParams layoutParamsDisease8;
    private RelativeLayout.LayoutParams layoutParamsDisease9;
    private RelativeLayout.LayoutParams layoutParamsDisease10;
    /**
     * Animates row 7's bar in two phases and places a marker at the end of the first phase. value
     * and value2 are pixel widths, already scaled.
     */
    private void initAnimation7(final LinearLayout mView, final float value, final float value2, final TextView mMark) {

        try {
            // First phase: the bar grows from 0 to value over 2000 ms at a constant rate, and the
            // "r:" label follows it. layoutParamsDisease7 must already hold mView's params, or
            // every frame throws and the exception is printed.
            ValueAnimator animator = ValueAnimator.ofFloat(0, value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float)animation.getAnimatedValue();
                        // Multiplying by 0.2 undoes the scale applied when the width was derived,
                        // so the label shows the input rather than pixels. For example, an end
                        // width of 62.5 shows "r:12.50". Unlike the Locale.US formatting used for
                        // parsing, this uses the default locale, because the text is only
                        // displayed.
                        disease_data_r7.setText("r:"+ String.format("%.2f", mValue*0.2));
                        Log.d("DataViewActivity", "initAnimation mValue="+mValue);
                        // The cast truncates, so 62.9 becomes a width of 62. The width is in
                        // pixels, not dp.
                        layoutParamsDisease7.width = (int) mValue;
                        // Writing the width into the shared params object does not relayout the
                        // view by itself. setLayoutParams is what requests the new layout.
                        mView.setLayoutParams(layoutParamsDisease7);

                        // This runs once, on the frame where the animated value equals the end
                        // value. Only then are the marker placed and the second phase scheduled.
                        if(mValue==value){
                            mMark.setVisibility(View.VISIBLE);
                            // The marker is a 2 x 24 pixel tick. Its left margin equals the
                            // first-phase end width, so it stays at that position while the second
                            // phase moves the bar on toward value2.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(layoutParams);
                            // The second phase runs only when stage is nonzero. With stage at 0,
                            // the bar stops at value and the "p:" label is never written.
                            if(stage!=0){
                                // The second phase starts 2000 ms after the first phase ends. The
                                // handler uses the main looper, so it runs on the UI thread.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo7(mView,value,value2);
                                    }
                                }, 2000);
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
     * Second phase: the bar moves from value to value2 over 1000 ms, and the "p:" label follows
     * the width times 0.2. value2 may be smaller than value, in which case the bar shrinks.
     */
    private void initAnimationTwo7(final LinearLayout mView, final float value, final float value2) {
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
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p7.setText("p:"+ String.format("%.2f", mValue2*0.2));
                        layoutParamsDisease7.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease7);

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
     * Converts row 8's two raw values to pixel widths, then starts its animation 500 ms later on
     * the main thread. Any exception is printed and swallowed, so a failure leaves the bar
     * unchanged rather than crashing the screen.
     */
    private void setProteinBarDisease8(float value, float value2, final LinearLayout mView,final TextView mMark) {

        try {
            // bar width = value / (100 / 500)
            BigDecimal size=new BigDecimal(100);
            BigDecimal MaxSize=new BigDecimal(500);

            BigDecimal bigDecimal1=new BigDecimal(value);
            BigDecimal bigDecimal2=new BigDecimal(value2);
            // The scale factor is 100/500 = 0.2, so each bar width is value / 0.2, that is value *
            // 5. For example, 12.5 becomes 62.50. Dividing by 0.2 always gives a terminating
            // decimal for a value that came from a float, so divide() without a MathContext does
            // not throw here.
            BigDecimal mDivide=size.divide(MaxSize);
            bigDecimal1=bigDecimal1.divide(mDivide);
            bigDecimal2=bigDecimal2.divide(mDivide);
            // Locale.US keeps '.' as the decimal separator. Float.parseFloat in the posted
            // runnable accepts only that form, so a locale that writes ',' would make the parse
            // throw and the bar would never animate.
            String format =  String.format(Locale.US, "%.2f", bigDecimal1);
            Log.d("DataViewActivity","format="+format);
            final String format2 =  String.format(Locale.US, "%.2f", bigDecimal2);
            // format and format2 are captured by the runnable. Only the rounded, two-decimal
            // widths reach the animation.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {

                        // This field must be assigned before initAnimation8 runs, because every
                        // update frame writes its width. The cast needs mView's parent to be a
                        // RelativeLayout. Otherwise it throws, the exception is printed, and no
                        // animation starts.
                        layoutParamsDisease8 = (RelativeLayout.LayoutParams)mView.getLayoutParams();
                        initAnimation8(mView,Float.parseFloat(format),Float.parseFloat(format2),mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same two-phase bar animation as row 7, for row 8. It uses layoutParamsDisease8, which
     * setProteinBarDisease8 assigns just before calling this.
     */
    private void initAnimation8(final LinearLayout mView, final float value, final float value2, final TextView mMark) {

        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0,value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float)animation.getAnimatedValue();
                        disease_data_r8.setText("r:"+ String.format("%.2f", mValue*0.2));
                        Log.d("DataViewActivity", "initAnimation mValue="+mValue);
                        layoutParamsDisease8.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsDisease8);

                        if(mValue==value){
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(layoutParams);
                            if(stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo8(mView,value,value2);
                                    }
                                }, 2000);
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
     * Second phase for row 8, from value to value2 over 1000 ms, updating the "p:" label.
     */
    private void initAnimationTwo8(final LinearLayout mView, final float value, final float value2) {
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
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p8.setText("p:"+ String.format("%.2f", mValue2*0.2));
                        layoutParamsDisease8.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease8);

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
     * Same scaling and 500 ms deferred start as row 8, for row 9.
     */
    private void setProteinBarDisease9(float value, float value2, final LinearLayout mView,final TextView mMark) {

        try {
            // bar width = value / (100 / 500)
            BigDecimal size=new BigDecimal(100);
            BigDecimal MaxSize=new BigDecimal(500);

            BigDecimal bigDecimal1=new BigDecimal(value);
            BigDecimal bigDecimal2=new BigDecimal(value2);
            BigDecimal mDivide=size.divide(MaxSize);
            bigDecimal1=bigDecimal1.divide(mDivide);
            bigDecimal2=bigDecimal2.divide(mDivide);
            String format =  String.format(Locale.US, "%.2f", bigDecimal1);
            Log.d("DataViewActivity","format="+format);
            final String format2 =  String.format(Locale.US, "%.2f", bigDecimal2);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {

                        // This must be assigned before initAnimation9 reads it on each frame. The
                        // cast requires a RelativeLayout parent.
                        layoutParamsDisease9 = (RelativeLayout.LayoutParams)mView.getLayoutParams();
                        initAnimation9(mView,Float.parseFloat(format),Float.parseFloat(format2),mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Two-phase bar animation for row 9. It writes layoutParamsDisease9 and the row 9 labels.
     */
    private void initAnimation9(final LinearLayout mView, final float value, final float value2, final TextView mMark) {

        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0,value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float)animation.getAnimatedValue();
                        disease_data_r9.setText("r:"+ String.format("%.2f", mValue*0.2));
                        Log.d("DataViewActivity", "initAnimation mValue="+mValue);
                        layoutParamsDisease9.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsDisease9);

                        if(mValue==value){
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(layoutParams);
                            if(stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo9(mView,value,value2);
                                    }
                                }, 2000);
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
     * Second phase for row 9, from value to value2 over 1000 ms.
     */
    private void initAnimationTwo9(final LinearLayout mView, final float value, final float value2) {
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
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p9.setText("p:"+ String.format("%.2f", mValue2*0.2));
                        layoutParamsDisease9.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease9);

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
     * Same scaling and 500 ms deferred start as row 8, for row 10.
     */
    private void setProteinBarDisease10(float value, float value2, final LinearLayout mView,final TextView mMark) {

        try {
            // bar width = value / (100 / 500)
            BigDecimal size=new BigDecimal(100);
            BigDecimal MaxSize=new BigDecimal(500);

            BigDecimal bigDecimal1=new BigDecimal(value);
            BigDecimal bigDecimal2=new BigDecimal(value2);
            BigDecimal mDivide=size.divide(MaxSize);
            bigDecimal1=bigDecimal1.divide(mDivide);
            bigDecimal2=bigDecimal2.divide(mDivide);
            String format =  String.format(Locale.US, "%.2f", bigDecimal1);
            Log.d("DataViewActivity","format="+format);
            final String format2 =  String.format(Locale.US, "%.2f", bigDecimal2);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {

                        // This must be assigned before initAnimation10 reads it on each frame. The
                        // cast requires a RelativeLayout parent.
                        layoutParamsDisease10 = (RelativeLayout.LayoutParams)mView.getLayoutParams();
                        initAnimation10(mView,Float.parseFloat(format),Float.parseFloat(format2),mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Two-phase bar animation for row 10. It writes layoutParamsDisease10 and the row 10 labels.
     */
    private void initAnimation10(final LinearLayout mView, final float value, final float value2, final TextView mMark) {

        try {
            ValueAnimator animator = ValueAnimator.ofFloat(0,value);
            animator.setDuration(2000);
            animator.setStartDelay(0);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float)animation.getAnimatedValue();
                        disease_data_r10.setText("r:"+ String.format("%.2f", mValue*0.2));
                        Log.d("DataViewActivity", "initAnimation mValue="+mValue);
                        layoutParamsDisease10.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsDisease10);

                        if(mValue==value){
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, 24);
                            layoutParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(layoutParams);
                            if(stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo10(mView,value,value2);
                                    }
                                }, 2000);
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
     * Second phase for row 10, from value to value2 over 1000 ms.
     */
    private void initAnimationTwo10(final LinearLayout mView, final float value, final float value2) {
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
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p10.setText("p:"+ String.format("%.2f", mValue2*0.2));
                        layoutParamsDisease10.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease10);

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
     * Highlights exactly one of the 18 rows. index 1 maps to ll_layout and 2 to 18 map to
     * ll_layout2 to ll_layout18. Any other index, including 0, leaves every row transparent.
     */
    private void setLayoutBg(int index) {
        // Clearing every row first means the previous highlight never lingers after a new index is
        // chosen.
        ll_layout.setBackgroundResource(R.color.color_transparent);
        ll_layout2.setBackgroundResource(R.color.color_transparent);
        ll_layout3.setBackgroundResource(R.color.color_transparent);
        ll_layout4.setBackgroundResource(R.color.color_transparent);
        ll_layout5.setBackgroundResource(R.color.color_transparent);
        ll_layout6.setBackgroundResource(R.color.color_transparent);

        ll_layout7.setBackgroundResource(R.color.color_transparent);
        ll_layout8.setBackgroundResource(R.color.color_transparent);
        ll_layout9.setBackgroundResource(R.color.color_transparent);
        ll_layout10.setBackgroundResource(R.color.color_transparent);
        ll_layout11.setBackgroundResource(R.color.color_transparent);
        ll_layout12.setBackgroundResource(R.color.color_transparent);

        ll_layout13.setBackgroundResource(R.color.color_transparent);
        ll_layout14.setBackgroundResource(R.color.color_transparent);
        ll_layout15.setBackgroundResource(R.color.color_transparent);
        ll_layout16.setBackgroundResource(R.color.color_transparent);
        ll_layout17.setBackgroundResource(R.color.color_transparent);
        ll_layout18.setBackgroundResource(R.color.color_transparent);

        if (index == 1) {
            ll_layout.setBackgroundResource(R.color.color_FF2C205F);
        } else if (index == 2) {
            ll_layout2.setBackgroundResource(R.color.color_FF2C205F);
        } else if (index ==3) {
            ll_layout3.setBackgroundResource(R.color.color_FF2C205F);
        } else if (index ==4) {
            ll_layout4.setBackgroundResource(R.color.color_FF2C205F);
        } else if (index == 5) {
            ll_layout5.setBackgroundResource(R.color.color_FF2C205F);
        } else if (index ==6) {
            ll_layout6.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==7) {
            ll_layout7.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==8) {
            ll_layout8.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==9) {
            ll_layout9.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==10) {
            ll_layout10.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==11) {
            ll_layout11.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==12) {
            ll_layout12.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==13) {
            ll_layout13.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==14) {
            ll_layout14.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==15) {
            ll_layout15.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==16) {
            ll_layout16.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==17) {
            ll_layout17.setBackgroundResource(R.color.color_FF2C205F);
        }else if (index ==18) {
            ll_layout18.setBackgroundResource(R.color.color_FF2C205F);
        }

    }
}
