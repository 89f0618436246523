/*
 * Renders a row of diet phases in which one position is the current phase, and the phases before
 * and after it are tinted differently. setBackground stores that position in mPos and redraws
 * every row. convert compares each row's layout position with mPos to pick the background and text
 * colours. Until setBackground is called, mPos is -1, so every row counts as coming after it and
 * is greyed.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.DietPhaseInfo;

import java.util.List;

public class DietPhaseAdapter extends BaseQuickAdapter<DietPhaseInfo, BaseViewHolder> {

    private int mPos=-1;
    private int mClickPos=-1;

    public DietPhaseAdapter(int layoutResId) {
        super(layoutResId);

    }
    public DietPhaseAdapter(int layoutResId, List<DietPhaseInfo> dataList) {
        super(layoutResId,dataList);

    }

    public void setNewData(List<DietPhaseInfo> list) {
        super.setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DietPhaseInfo item) {

        helper.setText(R.id.tv_English,item.getEnglish())
                .setText(R.id.tv_number,item.getNumber());

        LinearLayout ll_Layout = (LinearLayout)helper.getView(R.id.ll_Layout);

        TextView tv_English =(TextView)helper.getView(R.id.tv_English);

        TextView tv_number = (TextView) helper.getView(R.id.tv_number);



        // This check sets the row background and a first English colour. The comparison below then
        // overrides the text colours, so the current row ends with white English text and a blue
        // number.
        if (mPos == helper.getLayoutPosition()){

            ll_Layout.setBackgroundResource(R.drawable.diet_phase_item_bg_shape);
            tv_number.setBackgroundResource(R.drawable.banner_point_5);
            tv_English.setTextColor(mContext.getResources().getColor(R.color.white));

        }else {
            ll_Layout.setBackgroundResource(R.drawable.diet_phase_item_bg2_shape);
            tv_number.setBackgroundResource(R.drawable.banner_point_5);
            tv_English.setTextColor(mContext.getResources().getColor(R.color.color_FF0B85FF));

        }

        // Rows after mPos are grey and rows before it are blue. For example, with mPos 2, rows 0
        // and 1 are blue, row 2 is white and blue, and rows 3 onward are grey.
        if (helper.getLayoutPosition() >mPos){
            tv_English.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tv_number.setTextColor(mContext.getResources().getColor(R.color.color_999999));

        }else if (helper.getLayoutPosition() <mPos){
            tv_English.setTextColor(mContext.getResources().getColor(R.color.color_0B85FF));
            tv_number.setTextColor(mContext.getResources().getColor(R.color.color_0B85FF));
        }else {
            tv_English.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_number.setTextColor(mContext.getResources().getColor(R.color.color_0B85FF));
        }

    }

    /**
     * Redraws the whole list, not just the old and new rows, so a single call moves the highlight.
     */
    public void setBackground(int pos) {
        mPos = pos;
        notifyDataSetChanged();

    }

}
