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
 * Screen that animates one horizontal bar per measure: four body measures (15 to 18) and two
 * disease-risk bars. Each bar first grows to its r value, then may move on to its p value.
 */
public class DataViewActivity extends BaseActivity implements ForecastFragmentContract.View {

    @BindView(R.id.tv_disease_data_p)
    TextView disease_data_p;
    @BindView(R.id.tv_disease_data_r)
    TextView disease_data_r;
    @BindView(R.id.tv_data_p15)
    TextView mData_p15;
    @BindView(R.id.tv_data_p16)
    TextView mData_p16;
    @BindView(R.id.tv_data_p17)
    TextView mData_p17;
    @BindView(R.id.tv_data_p18)
    TextView mData_p18;
    @BindView(R.id.tv_data_r15)
    TextView mData_r15;
    @BindView(R.id.tv_data_r16)
    TextView mData_r16;
    @BindView(R.id.tv_data_r17)
    TextView mData_r17;
    @BindView(R.id.tv_data_r18)
    TextView mData_r18;

    private RelativeLayout.LayoutParams layoutParamsPhysical15;
    private RelativeLayout.LayoutParams layoutParamsPhysical16;
    private RelativeLayout.LayoutParams layoutParamsPhysical17;
    private RelativeLayout.LayoutParams layoutParamsPhysical18;
    private RelativeLayout.LayoutParams layoutParamsDisease;
    private RelativeLayout.LayoutParams layoutParamsDisease2;
    /**
     * Gates the second (p) phase of every bar. While it is 0, each bar stops at its r value.
     */
    private int stage = 0;

    /**
     * Bound to the main looper so that posted runnables change views on the UI thread.
     * handleMessage adds nothing; the handler is only used for postDelayed.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 细胞外液
     */
    private void initAnimationExtracellularFluid(final LinearLayout mView, final float mValue, final float mValue2, final TextView mMark) {
        try {
            // First phase: the bar grows from 0 to mValue pixels over 2 seconds at constant speed.
            // mValue must already be scaled by 5. layoutParamsPhysical15 must be set before this
            // starts, because each frame writes its width.
            ValueAnimator va = ValueAnimator.ofFloat(0, mValue);
            va.setDuration(2000);
            va.setStartDelay(0);
            va.setInterpolator(new LinearInterpolator());
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float floatValue = (float) animation.getAnimatedValue();
                        // floatValue is a float and 0.2 is a double, so the product is computed as
                        // a double before formatting. For example, 61.5 shows "r:12.30".
                        mData_r15.setText("r:" + String.format("%.2f", floatValue * 0.2)); //显示进度
                        Log.d("DataViewActivity", "initAnimation mValue=" + floatValue);
                        // Width is truncated to whole pixels, so 61.5 becomes 61. A negative value
                        // gives a negative width, and -1 and -2 are the MATCH_PARENT and
                        // WRAP_CONTENT constants.
                        layoutParamsPhysical15.width = (int) floatValue; //设置进度宽度
                        mView.setLayoutParams(layoutParamsPhysical15); //重新设置宽度，重绘
                        // Exact float comparison works here because the animation runs from 0 and
                        // its last frame delivers mValue itself. The marker is placed only on that
                        // frame.
                        if (floatValue == mValue) {
                            mMark.setVisibility(View.VISIBLE); //设置提示符可见
                            // The marker is 2 px wide and 24 px tall. Its left margin is the
                            // first-phase end width, so it stays at the r position while the
                            // second phase moves the bar.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            params.setMargins((int) mValue, 0, 0, 0);
                            mMark.setLayoutParams(params);
                            // stage starts at 0, so the p phase runs only once something has set
                            // it to non-zero. It starts 2 seconds after the r phase ends.
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationExtracellularFluid2(mView, mValue, mValue2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second phase: moves the same bar from the r width to the p width over 1 second. It reuses
     * layoutParamsPhysical15, so that field must still be set.
     */
    private void initAnimationExtracellularFluid2(final LinearLayout mView, final float mValue, final float mValue2) {
        try {
            ValueAnimator va2 = ValueAnimator.ofFloat(mValue, mValue2);
            va2.setDuration(1000);
            va2.setStartDelay(0);
            va2.setInterpolator(new LinearInterpolator());
            va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        // This local shadows the mValue2 parameter and holds the current frame
                        // value, not the target.
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        // Shows the current width times 0.2, so 75 px shows "p:15.00".
                        mData_p15.setText("p:" + String.format("%.2f", mValue2 * 0.2)); //显示进度
                        layoutParamsPhysical15.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical15); //重新设置宽度，重绘
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 体内脂肪
     */
    private void setProgressBarPhysical16(float mValue, float mValue2, final LinearLayout mView, final TextView mMark) {
        try {
            BigDecimal bigDecimal100 = new BigDecimal(100);
            BigDecimal bigDecimal500 = new BigDecimal(500);
            // new BigDecimal(float) keeps the exact binary value of the float. A NaN or infinite
            // input throws here; the catch below swallows it, so no animation is scheduled for
            // this bar.
            BigDecimal dataBdr = new BigDecimal(mValue);
            BigDecimal dataBdp = new BigDecimal(mValue2);
            // 100 / 500 is exactly 0.2, so dividing by it is the same as multiplying by 5. The
            // result always terminates, so divide() without a MathContext does not throw.
            BigDecimal bdprop = bigDecimal100.divide(bigDecimal500); //计算阀值比例
            // Scales the reading to a bar width in pixels. A reading of 12.3 becomes about 61.50
            // here, and the animation labels multiply by 0.2 to show 12.30 again.
            BigDecimal newDataBdr = dataBdr.divide(bdprop);
            BigDecimal newDataBdp = dataBdp.divide(bdprop);
            // Rounded to two decimals and handed over as a string. Float.parseFloat reads it back
            // inside the posted runnable.
            final String format = String.format("%.2f", newDataBdr);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format("%.2f", newDataBdp);
            // Waits 500 ms before reading the layout params and starting. With stage non-zero, the
            // bar reaches its p width after 0.5 + 2 + 2 + 1 = 5.5 seconds.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The cast requires mView's parent to be a RelativeLayout. Any other
                        // parent throws ClassCastException, which is caught, and the bar never
                        // animates. This field must be set before initAnimationBodyFat runs,
                        // because every frame writes its width.
                        layoutParamsPhysical16 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationBodyFat(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same first phase as initAnimationExtracellularFluid, driving mData_r16 through
     * layoutParamsPhysical16. It expects values already scaled by setProgressBarPhysical16.
     */
    private void initAnimationBodyFat(final LinearLayout mView, final float mValue, final float mValue2, final TextView mMark) {
        try {
            ValueAnimator va = ValueAnimator.ofFloat(0, mValue);
            va.setDuration(2000);
            va.setStartDelay(0);
            va.setInterpolator(new LinearInterpolator());
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float floatValue = (float) animation.getAnimatedValue();
                        mData_r16.setText("r:" + String.format("%.2f", floatValue * 0.2)); //显示进度
                        Log.d("DataViewActivity", "initAnimation mValue=" + floatValue);
                        layoutParamsPhysical16.width = (int) floatValue; //设置进度宽度
                        mView.setLayoutParams(layoutParamsPhysical16); //重新设置宽度，重绘
                        if (floatValue == mValue) {
                            mMark.setVisibility(View.VISIBLE); //设置提示符可见
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            params.setMargins((int) mValue, 0, 0, 0);
                            mMark.setLayoutParams(params);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationBodyFat2(mView, mValue, mValue2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Body-fat p phase. It moves from the r width to the p width over 1 second and updates
     * mData_p16.
     */
    private void initAnimationBodyFat2(final LinearLayout mView, final float mValue, final float mValue2) {
        try {
            ValueAnimator va2 = ValueAnimator.ofFloat(mValue, mValue2);
            va2.setDuration(1000);
            va2.setStartDelay(0);
            va2.setInterpolator(new LinearInterpolator());
            va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p16.setText("p:" + String.format("%.2f", mValue2 * 0.2)); //显示进度
                        layoutParamsPhysical16.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical16); //重新设置宽度，重绘
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 身体肌肉
     */
    private void setProgressBarPhysical17(float mValue, float mValue2, final LinearLayout mView, final TextView mMark) {
        try {
            BigDecimal bigDecimal100 = new BigDecimal(100);
            BigDecimal bigDecimal500 = new BigDecimal(500);
            BigDecimal dataBdr = new BigDecimal(mValue);
            BigDecimal dataBdp = new BigDecimal(mValue2);
            BigDecimal bdprop = bigDecimal100.divide(bigDecimal500); //计算阀值比例
            BigDecimal newDataBdr = dataBdr.divide(bdprop);
            BigDecimal newDataBdp = dataBdp.divide(bdprop);
            final String format = String.format("%.2f", newDataBdr);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format("%.2f", newDataBdp);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Same cast precondition as the body-fat bar: mView's parent must be a
                        // RelativeLayout, or nothing animates.
                        layoutParamsPhysical17 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationBodyMuscle(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same first phase, driving mData_r17 through layoutParamsPhysical17, which
     * setProgressBarPhysical17 must set first.
     */
    private void initAnimationBodyMuscle(final LinearLayout mView, final float mValue, final float mValue2, final TextView mMark) {
        try {
            ValueAnimator va = ValueAnimator.ofFloat(0, mValue);
            va.setDuration(2000);
            va.setStartDelay(0);
            va.setInterpolator(new LinearInterpolator());
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float floatValue = (float) animation.getAnimatedValue();
                        mData_r17.setText("r:" + String.format("%.2f", floatValue * 0.2)); //显示进度
                        Log.d("DataViewActivity", "initAnimation mValue=" + floatValue);
                        layoutParamsPhysical17.width = (int) floatValue; //设置进度宽度
                        mView.setLayoutParams(layoutParamsPhysical17); //重新设置宽度，重绘
                        if (floatValue == mValue) {
                            mMark.setVisibility(View.VISIBLE); //设置提示符可见
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            params.setMargins((int) mValue, 0, 0, 0);
                            mMark.setLayoutParams(params);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationBodyMuscle2(mView, mValue, mValue2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Body-muscle p phase, updating mData_p17 through the same layoutParamsPhysical17.
     */
    private void initAnimationBodyMuscle2(final LinearLayout mView, final float mValue, final float mValue2) {
        try {
            ValueAnimator va2 = ValueAnimator.ofFloat(mValue, mValue2);
            va2.setDuration(1000);
            va2.setStartDelay(0);
            va2.setInterpolator(new LinearInterpolator());
            va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p17.setText("p:" + String.format("%.2f", mValue2 * 0.2)); //显示进度
                        layoutParamsPhysical17.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical17); //重新设置宽度，重绘
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 内脏脂肪等级
     */
    private void setProgressBarPhysical18(float mValue, float mValue2, final LinearLayout mView, final TextView mMark) {
        try {
            BigDecimal bigDecimal100 = new BigDecimal(100);
            BigDecimal bigDecimal500 = new BigDecimal(500);
            BigDecimal dataBdr = new BigDecimal(mValue);
            BigDecimal dataBdp = new BigDecimal(mValue2);
            BigDecimal bdprop = bigDecimal100.divide(bigDecimal500); //计算阀值比例
            BigDecimal newDataBdr = dataBdr.divide(bdprop);
            BigDecimal newDataBdp = dataBdp.divide(bdprop);
            final String format = String.format("%.2f", newDataBdr);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format("%.2f", newDataBdp);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Same cast precondition; a failure here leaves layoutParamsPhysical18
                        // unset and the bar still.
                        layoutParamsPhysical18 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationVisceralFatGrade(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same first phase, driving mData_r18 through layoutParamsPhysical18.
     */
    private void initAnimationVisceralFatGrade(final LinearLayout mView, final float mValue, final float mValue2, final TextView mMark) {
        try {
            ValueAnimator va = ValueAnimator.ofFloat(0, mValue);
            va.setDuration(2000);
            va.setStartDelay(0);
            va.setInterpolator(new LinearInterpolator());
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float floatValue = (float) animation.getAnimatedValue();
                        mData_r18.setText("r:" + String.format("%.2f", floatValue * 0.2)); //显示进度
                        Log.d("DataViewActivity", "initAnimation mValue=" + floatValue);
                        layoutParamsPhysical18.width = (int) floatValue; //设置进度宽度
                        mView.setLayoutParams(layoutParamsPhysical18); //重新设置宽度，重绘
                        if (floatValue == mValue) {
                            mMark.setVisibility(View.VISIBLE); //设置提示符可见
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            params.setMargins((int) mValue, 0, 0, 0);
                            mMark.setLayoutParams(params);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationVisceralFatGrade2(mView, mValue, mValue2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Visceral-fat p phase, updating mData_p18.
     */
    private void initAnimationVisceralFatGrade2(final LinearLayout mView, final float mValue, final float mValue2) {
        try {
            ValueAnimator va2 = ValueAnimator.ofFloat(mValue, mValue2);
            va2.setDuration(1000);
            va2.setStartDelay(0);
            va2.setInterpolator(new LinearInterpolator());
            va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p18.setText("p:" + String.format("%.2f", mValue2 * 0.2)); //显示进度
                        layoutParamsPhysical18.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical18); //重新设置宽度，重绘
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置大病风险数据1
     */
    private void setProteinBarDisease1(float mValue, float mValue2, final LinearLayout mView, final TextView mMark) {
        try {
            BigDecimal bigDecimal100 = new BigDecimal(100);
            BigDecimal bigDecimal500 = new BigDecimal(500);
            BigDecimal dataBdr = new BigDecimal(mValue);
            BigDecimal dataBdp = new BigDecimal(mValue2);
            // The same 0.2 ratio as the body bars, so disease readings use 5 px per unit too.
            BigDecimal bdprop = bigDecimal100.divide(bigDecimal500); //计算阀值比例
            BigDecimal newDataBdr = dataBdr.divide(bdprop);
            BigDecimal newDataBdp = dataBdp.divide(bdprop);
            final String format = String.format("%.2f", newDataBdr);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format("%.2f", newDataBdp);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Same cast precondition: mView's parent must be a RelativeLayout, or the
                        // disease bar never animates.
                        layoutParamsDisease = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimation1(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same first phase as the body bars but without per-frame logging. It drives disease_data_r
     * through layoutParamsDisease.
     */
    private void initAnimation1(final LinearLayout mView, final float mValue, final float mValue2, final TextView mMark) {
        try {
            ValueAnimator va = ValueAnimator.ofFloat(0, mValue);
            va.setDuration(2000);
            va.setStartDelay(0);
            va.setInterpolator(new LinearInterpolator());
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float floatValue = (float) animation.getAnimatedValue();
                        disease_data_r.setText("r:" + String.format("%.2f", floatValue * 0.2)); //显示进度
                        layoutParamsDisease.width = (int) floatValue; //设置进度宽度
                        mView.setLayoutParams(layoutParamsDisease); //重新设置宽度，重绘
                        // As for the body bars, this relies on the last frame delivering mValue
                        // exactly, so the marker is placed once.
                        if (floatValue == mValue) {
                            mMark.setVisibility(View.VISIBLE); //设置提示符可见
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(2, 24);
                            params.setMargins((int) mValue, 0, 0, 0);
                            mMark.setLayoutParams(params);
                            if (stage != 0) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationTwo1(mView, mValue, mValue2);
                                    }
                                }, 2000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * p phase of the first disease bar. It moves from the r width to the p width over 1 second and
     * shows the value times 0.2 in disease_data_p.
     */
    private void initAnimationTwo1(final LinearLayout mView, final float mValue, final float mValue2) {
        try {
            ValueAnimator va2 = ValueAnimator.ofFloat(mValue, mValue2);
            va2.setDuration(1000);
            va2.setStartDelay(0);
            va2.setInterpolator(new LinearInterpolator());
            va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        disease_data_p.setText("p:" + String.format("%.2f", mValue2 * 0.2)); //显示进度
                        layoutParamsDisease.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsDisease); //重新设置宽度，重绘
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            va2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置大病风险数据2
     */
    private void setProteinBarDisease2(float mValue, float mValue2, final LinearLayout mView, final TextView mMark) {
        try {
            BigDecimal bigDecimal100 = new BigDecimal(100);
            BigDecimal bigDecimal500 = new BigDecimal(500);
            BigDecimal dataBdr = new BigDecimal(mValue);
            BigDecimal dataBdp = new BigDecimal(mValue2);
            BigDecimal bdprop = bigDecimal100.divide(bigDecimal500); //计算阀值比例
            BigDecimal newDataBdr = dataBdr.divide(bdprop);
            BigDecimal newDataBdp = dataBdp.divide(bdprop);
            final String format = String.format("%.2f", newDataBdr);
            Log.d("DataViewActivity", "format=" + format);
            final String format2 = String.format("%.2f", newDataBdp);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // layoutParamsDisease2 is assigned only here, after the 500 ms delay.
                        // initAnimation2 receives the widths already scaled by 5.
                        layoutParamsDisease2 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimation2(mView, Float.parseFloat(format), Float.parseFloat(format2), mMark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
