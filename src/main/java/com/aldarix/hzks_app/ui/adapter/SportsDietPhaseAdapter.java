/*
 * Draws diet phases as a stepper. Each row shows a label and a number, coloured by where its
 * position sits relative to one selected position, mPos. Rows before mPos get blue text, the row
 * at mPos gets the highlighted background with a white label, and rows after it get grey text.
 * setBackground moves the selection and redraws every row.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.DietPhaseInfo;

import java.util.List;

public class SportsDietPhaseAdapter extends BaseQuickAdapter<DietPhaseInfo, BaseViewHolder> {
    public static final int UPDATE_STATE = 101;
    public static final int UPDATE_NAME = 102;
    /**
     * -1 means no row is selected. Every position is then greater than mPos, so all rows draw
     * grey.
     */
    private int mPos = -1;

    public SportsDietPhaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SportsDietPhaseAdapter(int layoutResId, List<DietPhaseInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void setNewData(List<DietPhaseInfo> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DietPhaseInfo item) {
        helper.setText(R.id.tv_English, item.getEnglish()).setText(R.id.tv_number, item.getNumber());
        LinearLayout ll_Layout = helper.getView(R.id.ll_Layout);
        TextView tv_English = helper.getView(R.id.tv_English);
        TextView tv_number = helper.getView(R.id.tv_number);

        // Only the backgrounds from this block last; the label colour is set again below in every
        // case.
        if (mPos == helper.getLayoutPosition()){
            ll_Layout.setBackgroundResource(R.drawable.diet_phase_item_bg_shape);
            tv_number.setBackgroundResource(R.drawable.banner_point_5);
            tv_English.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            ll_Layout.setBackgroundResource(R.drawable.diet_phase_item_bg2_shape);
            tv_number.setBackgroundResource(R.drawable.banner_point_5);
            tv_English.setTextColor(mContext.getResources().getColor(R.color.color_FF0B85FF));
        }
        // With mPos = 2, rows 0 and 1 draw blue text, row 2 has a white label and a blue number,
        // and rows 3 and up draw grey.
        if(helper.getLayoutPosition()>mPos){
            tv_English.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tv_number.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }else if(helper.getLayoutPosition()<mPos){
            tv_English.setTextColor(mContext.getResources().getColor(R.color.color_0B85FF));
            tv_number.setTextColor(mContext.getResources().getColor(R.color.color_0B85FF));
        }else{
            tv_English.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_number.setTextColor(mContext.getResources().getColor(R.color.color_0B85FF));
        }
    }

    /**
     * The argument becomes the selected position mPos. All rows are redrawn because any row's
     * colours may change when the selection moves.
     */
    public void setBackground(int isBackground) {
        this.mPos = isBackground;
        notifyDataSetChanged();
    }
}
