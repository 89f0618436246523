/*
 * Binds each composition entry of an analysis report to one list row, filling the name, the
 * checked value and the next value as plain text, and putting the scope into the standard column.
 * A row whose scope is missing shows a dash there, so that column never appears blank.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.AnalysisDataInfo;

import java.util.List;

public class DataReportAdapter extends BaseQuickAdapter<AnalysisDataInfo.ResBean.CompositionBean, BaseViewHolder> {


    public DataReportAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setNewData(List<AnalysisDataInfo.ResBean.CompositionBean> list) {
        super.setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnalysisDataInfo.ResBean.CompositionBean bean) {

        helper.setText(R.id.tv_name, bean.getName())
                .setText(R.id.tv_check, bean.getValue())
                .setText(R.id.tv_calculate, bean.getNext());

        // TextUtils.isEmpty treats null and "" the same, so both cases fall through to the dash.
        if (!TextUtils.isEmpty(bean.getScope())) {
            helper.setText(R.id.tv_standard, bean.getScope());
        } else {
            helper.setText(R.id.tv_standard, "—");
        }

    }
}
