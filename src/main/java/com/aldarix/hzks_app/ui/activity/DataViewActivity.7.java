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
 * Shows start (r) and present (p) readings for several body metrics as horizontal bars. Each bar's
 * width in pixels is the reading times 5, and the r/p labels undo that scaling. The second bar
 * stage runs only when stage is non-zero.
 */
public class DataViewActivity extends BaseActivity implements ForecastFragmentContract.View{
    @BindView(R.id.tv_data_r5)
    TextView mData_r5;
    @BindView(R.id.tv_data_r6)
    TextView mData_r6;
    @BindView(R.id.tv_data_r7)
    TextView mData_r7;
    @BindView(R.id.tv_data_r8)
    TextView mData_r8;
    @BindView(R.id.tv_data_r9)
    TextView mData_r9;
    @BindView(R.id.tv_data_p5)
    TextView mData_p5;
    @BindView(R.id.tv_data_p6)
    TextView mData_p6;
    @BindView(R.id.tv_data_p7)
    TextView mData_p7;
    @BindView(R.id.tv_data_p8)
    TextView mData_p8;
    @BindView(R.id.tv_data_p9)
    TextView mData_p9;
    /**
     * Layout params of each bar, one per metric. Every animation frame changes the width on this
     * shared object and sets it back on the bar, so each field must be assigned before its
     * animation starts.
     */
    private RelativeLayout.LayoutParams layoutParamsPhysical5;
    private RelativeLayout.LayoutParams layoutParamsPhysical6;
    private RelativeLayout.LayoutParams layoutParamsPhysical7;
    private RelativeLayout.LayoutParams layoutParamsPhysical8;
    private RelativeLayout.LayoutParams layoutParamsPhysical9;
    private RelativeLayout.LayoutParams layoutParamsPhysical10;

    /**
     * Gate for the second animation stage: 0 stops after the start reading, any other value goes
     * on to the present reading.
     */
    private int stage = 0;
    /**
     * Bound to the main looper, so the delayed runnables below touch views on the UI thread. Only
     * postDelayed is used; handleMessage adds nothing to the default.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    /**
     * 无脂肪体重动画
     */
    private void initAnimationFatFreeWeight(LinearLayout mView, float value, float value2,TextView mMark) {
        // First stage: grows the bar from 0 to value px over 2 s. layoutParamsPhysical5 must
        // already be set, or every frame throws and only a stack trace is printed.
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        // ofFloat values come back boxed as Float, so this cast unboxes them.
                        float mValue = (float) animation.getAnimatedValue();
                        // The width is the reading times 5, so times 0.2 shows the reading again.
                        // For example, 227.5 px shows "r:45.50".
                        mData_r5.setText("r:"+String.format("%.2f", mValue*0.2));
                        // Truncated to whole pixels, so 227.5 becomes 227 px.
                        layoutParamsPhysical5.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical5);
                        // The evaluator computes 0 + 1.0 × value on the last frame, so this
                        // matches exactly there. If value is 0, every frame matches, and the
                        // marker and second stage are triggered on each one.
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            // A 2×24 px tick that marks where the start reading ends. These new
                            // params replace any rules the marker had, so the marker must sit in a
                            // RelativeLayout.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    2, 24
                            );
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            // The tick stays at the start position while the second stage moves
                            // the bar on.
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Starts 2 s after the first stage ends and keeps the same
                                        // start and present values.
                                        initAnimationFatFreeWeight2(mView, value, value2);
                                    }
                                },2000);
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Second stage: moves the bar from the start width to the present width over 1 s. It reuses
     * the same params object, so the bar continues from where stage one left it. The width can
     * shrink if value2 is less than value.
     */
    private void initAnimationFatFreeWeight2(LinearLayout mView, float value, float value2) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(value, value2);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        // The present reading goes to the p label; the r label keeps the start
                        // reading.
                        mData_p5.setText("p:"+String.format("%.2f", mValue2*0.2));
                        layoutParamsPhysical5.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical5);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 计算肌肉量进度条
     */
    private void setProgressBarPhysical6(float initWeight,float presentWeight,LinearLayout mView,TextView mMark){
        try {
            // Scale factor 100 / 500 = 0.2. That quotient ends in a finite decimal, so divide
            // without a MathContext does not throw.
            BigDecimal dr_old_day_tot = new BigDecimal(100);
            BigDecimal dr_tollerance = new BigDecimal(500);
            // new BigDecimal widens the float to double and keeps its exact binary value;
            // String.format rounds it back to 2 places. A NaN or infinite input throws here, and
            // then nothing is posted.
            BigDecimal dr_init=new BigDecimal(initWeight);
            BigDecimal dr_present=new BigDecimal(presentWeight);
            BigDecimal dr_percent=dr_old_day_tot.divide(dr_tollerance);
            // Dividing by 0.2 means reading × 5 px. For example, an initial 45.5 gives 227.5 and a
            // present 50 gives 250. Dividing a finite decimal by 0.2 always ends, so this cannot
            // throw either.
            BigDecimal dr_old_day_tot_a=dr_init.divide(dr_percent);
            BigDecimal dr_tollerance_a=dr_present.divide(dr_percent);
            // Rounded to 2 decimals as text, then parsed back to float for the animator. For
            // example, 227.5 becomes "227.50", which becomes 227.5.
            String format1 = String.format("%.2f", dr_old_day_tot_a);
            Log.d("DataViewActivity","format="+format1);
            String format2 = String.format("%.2f", dr_tollerance_a);
            // After 500 ms on the main thread, the bar's current params are read and the animation
            // starts. Both steps must happen in this order, because the animators write straight
            // into the captured field.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The cast requires the bar to sit in a RelativeLayout. Otherwise the
                        // ClassCastException is caught here and no animation runs for this metric.
                        layoutParamsPhysical6 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationMuscle(mView, Float.parseFloat(format1),Float.parseFloat(format2),mMark);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 肌肉量动画效果
     */
    private void initAnimationMuscle(LinearLayout mView, float value, float value2,TextView mMark) {
        try {
            // Same two-stage pattern as fat-free weight, driven through layoutParamsPhysical6 and
            // the r6/p6 labels.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        mData_r6.setText("r:"+String.format("%.2f", mValue*0.2));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsPhysical6.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical6);
                        // Exact float match on the last frame only, for the same reason as in the
                        // fat-free weight stage.
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    2, 24
                            );
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationMuscle2(mView, value, value2);

                                    }
                                },2000);
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void initAnimationMuscle2(LinearLayout mView, float value, float value2) {
        try {
            // Runs from the start width to the present width over 1 s on the same params object
            // used by stage one.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(value, value2);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p6.setText("p:"+String.format("%.2f", mValue2*0.2));
                        layoutParamsPhysical6.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical6);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 计算骨矿质含量百分比
     */
    private void setProgressBarPhysical7(float initMineral,float presentMineral,LinearLayout mView,TextView mMark){
        try {
            BigDecimal dr_old_day_tot = new BigDecimal(100);
            BigDecimal dr_tollerance = new BigDecimal(500);
            BigDecimal dr_init=new BigDecimal(initMineral);
            BigDecimal dr_present=new BigDecimal(presentMineral);
            BigDecimal dr_percent=dr_old_day_tot.divide(dr_tollerance);
            BigDecimal dr_old_day_tot_a=dr_init.divide(dr_percent);
            BigDecimal dr_tollerance_a=dr_present.divide(dr_percent);
            String format1 = String.format("%.2f", dr_old_day_tot_a);
            Log.d("DataViewActivity","format="+format1);
            String format2 = String.format("%.2f", dr_tollerance_a);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical7 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationBoneMineralContent(mView, Float.parseFloat(format1),Float.parseFloat(format2),mMark);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 骨质含量动画
     */
    private void initAnimationBoneMineralContent(LinearLayout mView, float value, float value2,TextView mMark) {
        try {
            // Same two stages, with the label scale being the one difference.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, value);
            valueAnimator.setDuration(2000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue = (float) animation.getAnimatedValue();
                        // Bone mineral labels divide by 10 again: width × 0.02. For example, an
                        // input of 2.4 gives a 12 px bar and the label "r:0.24".
                        mData_r7.setText("r:"+String.format("%.2f", mValue*0.2/10));

                        layoutParamsPhysical7.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical7);
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    2, 24
                            );
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);


                            mData_r7.setText("r:"+String.format("%.2f", mValue*0.2/10));
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationBoneMineralContent2(mView, value, value2);
                                    }
                                },2000);
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void initAnimationBoneMineralContent2(LinearLayout mView, float value, float value2) {
        try {
            // The present stage keeps the same one-tenth label scale as the start stage.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(value, value2);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        // Present label at one tenth of the input. For example, an input of 3.0
                        // gives a 15 px bar and the label "p:0.30".
                        mData_p7.setText("p:"+String.format("%.2f", mValue2*0.2/10));
                        layoutParamsPhysical7.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical7);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 计算BMI百分比
     */
    private void setProgressBarPhysical8(float initBmi,float presentBmi,LinearLayout mView,TextView mMark){
        try {
            BigDecimal dr_old_day_tot = new BigDecimal(100);
            BigDecimal dr_tollerance = new BigDecimal(500);
            BigDecimal dr_init=new BigDecimal(initBmi);
            BigDecimal dr_present=new BigDecimal(presentBmi);
            // The same 0.2 factor gives BMI bars of BMI × 5 px. For example, a BMI of 22 gives a
            // 110 px bar.
            BigDecimal dr_percent=dr_old_day_tot.divide(dr_tollerance);
            BigDecimal dr_old_day_tot_a=dr_init.divide(dr_percent);
            BigDecimal dr_tollerance_a=dr_present.divide(dr_percent);
            String format1 = String.format("%.2f", dr_old_day_tot_a);
            Log.d("DataViewActivity","format="+format1);
            String format2 = String.format("%.2f", dr_tollerance_a);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical8 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationBmi(mView, Float.parseFloat(format1),Float.parseFloat(format2),mMark);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * BMI动画效果
     */
    private void initAnimationBmi(LinearLayout mView, float value, float value2,TextView mMark) {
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
                        mData_r8.setText("r:"+String.format("%.2f", mValue*0.2));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsPhysical8.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical8);
                        // Fires once, on the final frame, unless value is 0.
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    2, 24
                            );
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            mData_r8.setText("r:"+String.format("%.2f", mValue*0.2));
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationBmi2(mView, value, value2);

                                    }
                                },2000);
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    private void initAnimationBmi2(LinearLayout mView, float value, float value2) {
        try {
            // BMI second stage: from value to value2 over 1 s.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(value, value2);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p8.setText("p:"+String.format("%.2f", mValue2*0.2));
                        layoutParamsPhysical8.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical8);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 计算体脂率百分比
     */
    private void setProgressBarPhysical9(float initPbf,float presentPbf,LinearLayout mView,TextView mMark){
        try {
            BigDecimal dr_old_day_tot = new BigDecimal(100);
            BigDecimal dr_tollerance = new BigDecimal(500);
            BigDecimal dr_init=new BigDecimal(initPbf);
            BigDecimal dr_present=new BigDecimal(presentPbf);
            // The same 0.2 factor gives body-fat bars of reading × 5 px. For example, 18.2 gives a
            // 91 px bar after truncation.
            BigDecimal dr_percent=dr_old_day_tot.divide(dr_tollerance);
            BigDecimal dr_old_day_tot_a=dr_init.divide(dr_percent);
            BigDecimal dr_tollerance_a=dr_present.divide(dr_percent);
            String format1 = String.format("%.2f", dr_old_day_tot_a);
            Log.d("DataViewActivity","format="+format1);
            String format2 = String.format("%.2f", dr_tollerance_a);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        layoutParamsPhysical9 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationPbf(mView, Float.parseFloat(format1),Float.parseFloat(format2),mMark);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 体脂率动画效果
     */
    private void initAnimationPbf(LinearLayout mView, float value, float value2,TextView mMark) {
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
                        mData_r9.setText("r:"+String.format("%.2f", mValue*0.2));
                        Log.d("DataViewActivity", "initAnimation mValue=" + mValue);
                        layoutParamsPhysical9.width = (int) mValue;
                        mView.setLayoutParams(layoutParamsPhysical9);
                        // Exact match on the last frame: the tick is placed and the optional
                        // second stage is queued.
                        if (mValue == value) {
                            mMark.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    2, 24
                            );
                            layoutParams.setMargins((int) value,0,0,0);
                            mMark.setLayoutParams(layoutParams);
                            if (stage!=0){
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initAnimationPbf2(mView, value, value2);

                                    }
                                },2000);
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Body-fat second stage over 1 s; the tick from stage one stays where it is.
     */
    private void initAnimationPbf2(LinearLayout mView, float value, float value2) {
        try {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(value, value2);
            valueAnimator.setDuration(1000);
            valueAnimator.setStartDelay(0);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float mValue2 = (float) animation.getAnimatedValue();
                        Log.d("DataViewActivity", "initAnimation2 mValue2=" + mValue2);
                        mData_p9.setText("p:"+String.format("%.2f", mValue2*0.2));
                        layoutParamsPhysical9.width = (int) mValue2;
                        mView.setLayoutParams(layoutParamsPhysical9);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 计算腰臀比百分比
     */
    private void setProgressBarPhysical10(float initWhr,float presentWhr,LinearLayout mView,TextView mMark){
        try {
            BigDecimal dr_old_day_tot = new BigDecimal(100);
            BigDecimal dr_tollerance = new BigDecimal(500);
            BigDecimal dr_init=new BigDecimal(initWhr);
            BigDecimal dr_present=new BigDecimal(presentWhr);
            // The same factor, so a ratio such as 0.9 gives a bar only 4.5 px wide (4 px once
            // truncated).
            BigDecimal dr_percent=dr_old_day_tot.divide(dr_tollerance);
            BigDecimal dr_old_day_tot_a=dr_init.divide(dr_percent);
            BigDecimal dr_tollerance_a=dr_present.divide(dr_percent);
            String format1 = String.format("%.2f", dr_old_day_tot_a);
            Log.d("DataViewActivity","format="+format1);
            String format2 = String.format("%.2f", dr_tollerance_a);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Captured before the animation starts, because the animator writes widths
                        // into this field.
                        layoutParamsPhysical10 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
                        initAnimationBoneWhr(mView, Float.parseFloat(format1),Float.parseFloat(format2),mMark);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
