package com.aldarix.hzks_app.ui.activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.presenter.ForecastFragmentPresenter.ForecastFragmentContract;
import com.aldarix.hzks_app.ui.base.BaseActivity;

/**
 * Shows two groups of bound text views whose visibility is switched together by setPDisplay.
 */
public class DataViewActivity extends BaseActivity implements ForecastFragmentContract.View {

    //数据展示

    @BindView(R.id.tv_data_p)
    TextView mData_p;
    @BindView(R.id.tv_data_p2)
    TextView mData_p2;
    @BindView(R.id.tv_data_p3)
    TextView mData_p3;
    @BindView(R.id.tv_data_p4)
    TextView mData_p4;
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
    @BindView(R.id.tv_data_p15)
    TextView mData_p15;
    @BindView(R.id.tv_data_p16)
    TextView mData_p16;
    @BindView(R.id.tv_data_p17)
    TextView mData_p17;
    @BindView(R.id.tv_data_p18)
    TextView mData_p18;

    /**
     * These ten views form a second group that setPDisplay switches along with, but separately
     * from, the mData_p fields. ButterKnife assigns them at bind time, so they must not be made
     * private.
     */
    @BindView(R.id.tv_disease_data_p)
    TextView disease_data_p;
    @BindView(R.id.tv_disease_data_p2)
    TextView disease_data_p2;
    @BindView(R.id.tv_disease_data_p3)
    TextView disease_data_p3;
    @BindView(R.id.tv_disease_data_p4)
    TextView disease_data_p4;
    @BindView(R.id.tv_disease_data_p5)
    TextView disease_data_p5;
    @BindView(R.id.tv_disease_data_p6)
    TextView disease_data_p6;
    @BindView(R.id.tv_disease_data_p7)
    TextView disease_data_p7;
    @BindView(R.id.tv_disease_data_p8)
    TextView disease_data_p8;
    @BindView(R.id.tv_disease_data_p9)
    TextView disease_data_p9;
    @BindView(R.id.tv_disease_data_p10)
    TextView disease_data_p10;

    /** Hides both groups of data views when {@code i} is 0, shows them otherwise. */
    private void setPDisplay(int i) {
        // All eighteen views must be bound. If any one is null, for example before binding or
        // after unbind, this whole group is skipped and none of its views change. A view added to
        // this group needs an entry here and in both branches below.
        if (mData_p != null && mData_p2 != null && mData_p3 != null && mData_p4 != null && mData_p5 != null && mData_p6 != null && mData_p7 != null && mData_p8 != null && mData_p9 != null && mData_p10 != null && mData_p11 != null && mData_p12 != null && mData_p13 != null && mData_p14 != null && mData_p15 != null && mData_p16 != null && mData_p17 != null && mData_p18 != null) {
            // Only 0 hides the views; any other value, negatives included, shows them. GONE also
            // removes the views from layout, so neighbouring rows close up instead of leaving
            // blank space.
            if (i == 0) {
                mData_p.setVisibility(View.GONE);
                mData_p2.setVisibility(View.GONE);
                mData_p3.setVisibility(View.GONE);
                mData_p4.setVisibility(View.GONE);
                mData_p5.setVisibility(View.GONE);
                mData_p6.setVisibility(View.GONE);
                mData_p7.setVisibility(View.GONE);
                mData_p8.setVisibility(View.GONE);
                mData_p9.setVisibility(View.GONE);
                mData_p10.setVisibility(View.GONE);
                mData_p11.setVisibility(View.GONE);
                mData_p12.setVisibility(View.GONE);
                mData_p13.setVisibility(View.GONE);
                mData_p14.setVisibility(View.GONE);
                mData_p15.setVisibility(View.GONE);
                mData_p16.setVisibility(View.GONE);
                mData_p17.setVisibility(View.GONE);
                mData_p18.setVisibility(View.GONE);
            } else {
                mData_p.setVisibility(View.VISIBLE);
                mData_p2.setVisibility(View.VISIBLE);
                mData_p3.setVisibility(View.VISIBLE);
                mData_p4.setVisibility(View.VISIBLE);
                mData_p5.setVisibility(View.VISIBLE);
                mData_p6.setVisibility(View.VISIBLE);
                mData_p7.setVisibility(View.VISIBLE);
                mData_p8.setVisibility(View.VISIBLE);
                mData_p9.setVisibility(View.VISIBLE);
                mData_p10.setVisibility(View.VISIBLE);
                mData_p11.setVisibility(View.VISIBLE);
                mData_p12.setVisibility(View.VISIBLE);
                mData_p13.setVisibility(View.VISIBLE);
                mData_p14.setVisibility(View.VISIBLE);
                mData_p15.setVisibility(View.VISIBLE);
                mData_p16.setVisibility(View.VISIBLE);
                mData_p17.setVisibility(View.VISIBLE);
                mData_p18.setVisibility(View.VISIBLE);
            }
        }

        // This group is checked separately from the first one, so a null among these ten does not
        // stop the first group from being toggled, and the reverse holds too.
        if (disease_data_p != null && disease_data_p2 != null && disease_data_p3 != null && disease_data_p4 != null && disease_data_p5 != null && disease_data_p6 != null && disease_data_p7 != null && disease_data_p8 != null && disease_data_p9 != null && disease_data_p10 != null) {
            if (i == 0) {
                disease_data_p.setVisibility(View.GONE);
                disease_data_p2.setVisibility(View.GONE);
                disease_data_p3.setVisibility(View.GONE);
                disease_data_p4.setVisibility(View.GONE);
                disease_data_p5.setVisibility(View.GONE);
                disease_data_p6.setVisibility(View.GONE);
                disease_data_p7.setVisibility(View.GONE);
                disease_data_p8.setVisibility(View.GONE);
                disease_data_p9.setVisibility(View.GONE);
                disease_data_p10.setVisibility(View.GONE);
            } else {
                disease_data_p.setVisibility(View.VISIBLE);
                disease_data_p2.setVisibility(View.VISIBLE);
                disease_data_p3.setVisibility(View.VISIBLE);
                disease_data_p4.setVisibility(View.VISIBLE);
                disease_data_p5.setVisibility(View.VISIBLE);
                disease_data_p6.setVisibility(View.VISIBLE);
                disease_data_p7.setVisibility(View.VISIBLE);
                disease_data_p8.setVisibility(View.VISIBLE);
                disease_data_p9.setVisibility(View.VISIBLE);
                disease_data_p10.setVisibility(View.VISIBLE);
            }
        }
    }
}
