/*
 * Lists sickness rates as a ranked table, one row per sickness, with its rank, name, highest
 * morbidity and the user's own rate.
 */
package com.aldarix.hzks_app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.AnalysisDataInfo;

import java.util.List;

public class ObesityDataAdapter extends BaseQuickAdapter<AnalysisDataInfo.ResBean.SicknessesBean, BaseViewHolder>{

    public ObesityDataAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void setNewData(List<AnalysisDataInfo.ResBean.SicknessesBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnalysisDataInfo.ResBean.SicknessesBean item) {
        // The rank is the 1-based layout position; highest morbidity gets a leading plus and both
        // rates a trailing percent sign, so position 0 with values 12.5 and 3 shows "1", "+12.5%"
        // and "3%".
        helper.setText(R.id.tv_order,(helper.getLayoutPosition() +1)+"")
                .setText(R.id.tv_sicknessName, item.getSicknessName())
                .setText(R.id.tv_highestMorbidity,"+"+ item.getHighestMorbidity()+"%")
                .setText(R.id.tv_userSicknessRate, item.getUserSicknessRate()+"%");
    }
}
