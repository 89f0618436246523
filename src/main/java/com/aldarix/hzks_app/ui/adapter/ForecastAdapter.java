/*
 * Renders a row of diet phases where only the row at mPos is highlighted and all others share one
 * muted style. setBackground changes mPos and redraws every row. mPos starts at 0, so the first
 * row is highlighted before any call.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.DietPhaseInfo;

import java.util.List;

public class ForecastAdapter extends BaseQuickAdapter<DietPhaseInfo, BaseViewHolder> {

    private int mPos = 0;
    public static final int UPDATE_STATE = 101;
    public final static int UPDATE_NAME = 102;

    public ForecastAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setNewData(List<DietPhaseInfo> list) {
        super.setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DietPhaseInfo item) {

        helper.setText(R.id.tv_English, item.getEnglish())
                .setText(R.id.tv_number, item.getNumber());

        LinearLayout ll_Layout = (LinearLayout) helper.getView(R.id.ll_Layout);

        TextView tv_English = (TextView) helper.getView(R.id.tv_English);

        TextView tv_number = (TextView) helper.getView(R.id.tv_number);

        // Each branch sets all four styles (row background, number badge and both text colours),
        // so a reused row never keeps the highlight from an earlier position.
        if (mPos == helper.getLayoutPosition()) {

            ll_Layout.setBackgroundResource(R.mipmap.time_bg);
            tv_number.setBackgroundResource(R.drawable.banner_point_10);
            tv_English.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_number.setTextColor(mContext.getResources().getColor(R.color.color_FF0B85FF));
        } else {
            ll_Layout.setBackgroundResource(R.drawable.diet_phase_item_bg2_shape);
            tv_number.setBackgroundResource(R.drawable.banner_point_6);
            tv_number.setTextColor(mContext.getResources().getColor(R.color.color_DFDFDF));
            tv_English.setTextColor(mContext.getResources().getColor(R.color.color_DFDFDF));
        }

    }

    /**
     * Any int is accepted. A value outside the list, such as -1, leaves no row highlighted.
     */
    public void setBackground(int pos) {
        mPos = pos;
        notifyDataSetChanged();
    }

}
