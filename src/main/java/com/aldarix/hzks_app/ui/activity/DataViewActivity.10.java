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

/**
 * Shows a bar for each of disease rows 2 to 7. Each row animates a LinearLayout's width and writes
 * its own r and p TextViews, and each row has its own layout params field.
 */
public class DataViewActivity extends BaseActivity implements ForecastFragmentContract.View {

    @BindView(R.id.tv_disease_data_r2)
    TextView disease_data_r2;
    @BindView(R.id.tv_disease_data_p2)
    TextView disease_data_p2;
    @BindView(R.id.tv_disease_data_r3)
    TextView disease_data_r3;
    @BindView(R.id.tv_disease_data_p3)
    TextView disease_data_p3;
    @BindView(R.id.tv_disease_data_r4)
    TextView disease_data_r4;
    @BindView(R.id.tv_disease_data_p4)
    TextView disease_data_p4;
    @BindView(R.id.tv_disease_data_r5)
    TextView disease_data_r5;
    @BindView(R.id.tv_disease_data_p5)
    TextView disease_data_p5;
    @BindView(R.id.tv_disease_data_r6)
    TextView disease_data_r6;
    @BindView(R.id.tv_disease_data_p6)
    TextView disease_data_p6;

    /**
     * Gates the second animation phase in every initAnimation method. While it is 0, a bar only
     * grows and shows its marker.
     */
    private int stage = 0;
    /**
     * One params object per bar. Each is shared by that bar's setProteinBarDisease, initAnimation
     * and initAnimationTwo methods, so every frame writes into the same instance.
     */
    private RelativeLayout.LayoutParams layoutParamsDisease2,layoutParamsDisease3,layoutParamsDisease4,
            layoutParamsDisease5,layoutParamsDisease6,layoutParamsDisease7;

    /**
     * Bound to the main looper so the delayed runnables run on the UI thread, where view params
     * and text may be changed. It handles no messages beyond the default.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Two-phase animation for bar 2, the same as initAnimation3. It writes into
     * layoutParamsDisease2, so that field must be assigned before this is called.
     */
    private void initAnimation2(final LinearLayout mView, final float value,
                                final float value2, final TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        disease_data_r2.setText(String.format("r:%.2f", 0.2 * mValue));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsDisease2.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsDisease2);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams(2, 24);
                            markParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(markParams);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo2(mView, value, value2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initAnimationTwo2(final LinearLayout mView, final float mValue,
                                   final float preValue) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, preValue);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p2.setText("p:" + String.format("%.2f", 0.2 * mValue2));
                        layoutParamsDisease2.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Converts both inputs to bar widths at five units per percent and formats each to two
     * decimals. After 500 ms on the main thread, it starts the animation. The first phase grows to
     * the width from percent_p, and the optional second phase moves to the width from percent_r.
     */
    private void setProteinBarDisease3(final float percent_p, final float percent_r,
                                       final LinearLayout mView, final TextView mMark) {
        try {
            BigDecimal bigPercent_r = new BigDecimal(100);
            BigDecimal bigDenominator = new BigDecimal(500);
            BigDecimal bigPreValue = new BigDecimal(percent_p);
            BigDecimal bigPercentR = new BigDecimal(percent_r);
            //比例 100/500，数值除以比例得到条形图宽度
            BigDecimal scale = bigPercent_r.divide(bigDenominator);
            // Dividing by the 0.2 scale multiplies by five, so 12.5 becomes 62.5 and 8 becomes 40.
            // Because 0.2 is an exact decimal, this divide without a rounding mode always
            // terminates and does not throw.
            BigDecimal mPreValue = bigPreValue.divide(scale);
            BigDecimal mPercentR = bigPercentR.divide(scale);
            // %.2f rounds the BigDecimal half up to two places, so 62.503 becomes "62.50". The
            // string is parsed back to a float inside the runnable.
            String format = String.format("%.2f", mPreValue);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format("%.2f", mPercentR);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The params must be read here, before the animation starts, because every
                        // frame of both phases sets its width on this object. If this field were
                        // still null, each frame would throw and only print the trace.
                        layoutParamsDisease3 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimation3(mView, Float.parseFloat(format),
                                Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Grows the bar from 0 to value over 2000 ms at constant speed. When it finishes, it places a
     * marker at that width and, if stage is nonzero, queues the second phase.
     */
    private void initAnimation3(final LinearLayout mView, final float value,
                                final float value2, final TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        // Any exception in a frame is printed and that frame is skipped. The
                        // animator keeps running.
                        float mValue = (float) animation.getAnimatedValue();
                        // Multiplying by 0.2 undoes the five-fold scaling, so the label counts up
                        // to the original number. A width of 62.5 shows "r:12.50".
                        disease_data_r3.setText("r:" + String.format("%.2f", 0.2 * mValue));
                        // The cast truncates, so a width of 62.5 is applied as 62 pixels.
                        layoutParamsDisease3.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsDisease3);
                        // The float evaluator returns exactly the end value on the last frame (0 +
                        // 1.0 × value), so this matches when growth finishes. If value is 0, every
                        // frame matches.
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            // The marker is a 2 by 24 pixel line whose left margin is the peak
                            // width truncated to int. It stays at the peak after the second phase
                            // moves the bar.
                            RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams(2, 24);
                            markParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(markParams);
                            // The second phase starts 2000 ms after growth ends, and only when
                            // stage is nonzero.
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo3(mView, value, value2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Moves the bar from the peak width to the second width over 1000 ms. With 62.5 and 40, the
     * width shrinks to 40 and the p label runs from 12.50 down to 8.00.
     */
    private void initAnimationTwo3(final LinearLayout mView, final float mValue,
                                   final float preValue) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, preValue);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p3.setText("p:" + String.format("%.2f", 0.2 * mValue2));
                        // The same truncation as in the growth phase applies, so 40.9 is applied
                        // as 40 pixels.
                        layoutParamsDisease3.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The same conversion and 500 ms delayed start as setProteinBarDisease3, for bar 4.
     */
    private void setProteinBarDisease4(final float percent_p, final float percent_r,
                                       final LinearLayout mView, final TextView mMark) {
        try {
            BigDecimal bigPercent_r = new BigDecimal(100);
            BigDecimal bigDenominator = new BigDecimal(500);
            BigDecimal bigPreValue = new BigDecimal(percent_p);
            BigDecimal bigPercentR = new BigDecimal(percent_r);
            BigDecimal scale = bigPercent_r.divide(bigDenominator);
            BigDecimal mPreValue = bigPreValue.divide(scale);
            BigDecimal mPercentR = bigPercentR.divide(scale);
            String format = String.format("%.2f", mPreValue);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format("%.2f", mPercentR);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Read before initAnimation4 starts, because both phases of bar 4 set
                        // their width on this object.
                        layoutParamsDisease4 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimation4(mView, Float.parseFloat(format),
                                Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Growth phase for bar 4. It works like initAnimation3: the label is 0.2 × width, and the
     * marker and optional second phase trigger on the exact end frame.
     */
    private void initAnimation4(final LinearLayout mView, final float value,
                                final float value2, final TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        disease_data_r4.setText("r:" + String.format("%.2f", 0.2 * mValue));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsDisease4.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsDisease4);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams(2, 24);
                            markParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(markParams);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo4(mView, value, value2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Second phase for bar 4. It moves from the peak width to the second width over 1000 ms and
     * updates the p label.
     */
    private void initAnimationTwo4(final LinearLayout mView, final float mValue,
                                   final float preValue) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, preValue);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p4.setText("p:" + String.format("%.2f", 0.2 * mValue2));
                        layoutParamsDisease4.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The same conversion and delayed start as setProteinBarDisease3, for bar 5.
     */
    private void setProteinBarDisease5(final float percent_p, final float percent_r,
                                       final LinearLayout mView, final TextView mMark) {
        try {
            BigDecimal bigPercent_r = new BigDecimal(100);
            BigDecimal bigDenominator = new BigDecimal(500);
            BigDecimal bigPreValue = new BigDecimal(percent_p);
            BigDecimal bigPercentR = new BigDecimal(percent_r);
            BigDecimal scale = bigPercent_r.divide(bigDenominator);
            BigDecimal mPreValue = bigPreValue.divide(scale);
            BigDecimal mPercentR = bigPercentR.divide(scale);
            String format = String.format("%.2f", mPreValue);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format("%.2f", mPercentR);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Read before initAnimation5 starts, because both phases of bar 5 set
                        // their width on this object.
                        layoutParamsDisease5 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimation5(mView, Float.parseFloat(format),
                                Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Growth phase for bar 5, with the same end-frame marker and stage check as initAnimation3.
     */
    private void initAnimation5(final LinearLayout mView, final float value,
                                final float value2, final TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        disease_data_r5.setText("r:" + String.format("%.2f", 0.2 * mValue));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsDisease5.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsDisease5);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams(2, 24);
                            markParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(markParams);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo5(mView, value, value2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Second phase for bar 5. It runs from the peak width to the second width over 1000 ms.
     */
    private void initAnimationTwo5(final LinearLayout mView, final float mValue,
                                   final float preValue) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, preValue);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p5.setText("p:" + String.format("%.2f", 0.2 * mValue2));
                        layoutParamsDisease5.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The same conversion and delayed start as setProteinBarDisease3, for bar 6.
     */
    private void setProteinBarDisease6(final float percent_p, final float percent_r,
                                       final LinearLayout mView, final TextView mMark) {
        try {
            BigDecimal bigPercent_r = new BigDecimal(100);
            BigDecimal bigDenominator = new BigDecimal(500);
            BigDecimal bigPreValue = new BigDecimal(percent_p);
            BigDecimal bigPercentR = new BigDecimal(percent_r);
            BigDecimal scale = bigPercent_r.divide(bigDenominator);
            BigDecimal mPreValue = bigPreValue.divide(scale);
            BigDecimal mPercentR = bigPercentR.divide(scale);
            String format = String.format("%.2f", mPreValue);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format("%.2f", mPercentR);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Read before initAnimation6 starts, because both phases of bar 6 set
                        // their width on this object.
                        layoutParamsDisease6 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimation6(mView, Float.parseFloat(format),
                                Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Growth phase for bar 6, with the same end-frame marker and stage check as initAnimation3.
     */
    private void initAnimation6(final LinearLayout mView, final float value,
                                final float value2, final TextView mMark) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        disease_data_r6.setText("r:" + String.format("%.2f", 0.2 * mValue));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsDisease6.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsDisease6);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams(2, 24);
                            markParams.setMargins((int) value, 0, 0, 0);
                            mMark.setLayoutParams(markParams);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo6(mView, value, value2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Second phase for bar 6. It runs from the peak width to the second width over 1000 ms.
     */
    private void initAnimationTwo6(final LinearLayout mView, final float mValue,
                                   final float preValue) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mValue, preValue);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p6.setText("p:" + String.format("%.2f", 0.2 * mValue2));
                        layoutParamsDisease6.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease6);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * The same conversion and 500 ms delayed start as setProteinBarDisease3, for bar 7. Both
     * widths are passed to initAnimation7 in the same order: the percent_p width first, then the
     * percent_r width.
     */
    private void setProteinBarDisease7(final float percent_p, final float percent_r,
                                       final LinearLayout mView, final TextView mMark) {
        try {
            BigDecimal bigPercent_r = new BigDecimal(100);
            BigDecimal bigDenominator = new BigDecimal(500);
            BigDecimal bigPreValue = new BigDecimal(percent_p);
            BigDecimal bigPercentR = new BigDecimal(percent_r);
            BigDecimal scale = bigPercent_r.divide(bigDenominator);
            BigDecimal mPreValue = bigPreValue.divide(scale);
            BigDecimal mPercentR = bigPercentR.divide(scale);
            String format = String.format("%.2f", mPreValue);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format("%.2f", mPercentR);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Read before initAnimation7 starts, so its frames have a params object to
                        // set widths on.
                        layoutParamsDisease7 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimation7(mView, Float.parseFloat(format),
                                Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
