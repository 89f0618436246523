/*
 * Binds each video list entry to a card showing a title, a subtitle and a rounded cover. The cover
 * loads from the entry's cover source with a placeholder image. A second rounded image draws a
 * fixed background shape behind it.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.ViewVideoInfo;
import com.aldarix.hzks_app.ui.utils.DensityUtil;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.List;

public class FitnessVideoAdapter extends BaseQuickAdapter<ViewVideoInfo.ResBean.ListBean, BaseViewHolder> {

    public FitnessVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setNewData(List<ViewVideoInfo.ResBean.ListBean> list) {
        super.setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViewVideoInfo.ResBean.ListBean item) {

        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_sub_title,item.getSubtitle());

        // Both images use the same 12dp corner radius, converted to pixels for the screen density,
        // so the cover and its backdrop have matching corners.
        ImageLoadUtil.loadRoundImage(mContext, DensityUtil.dip2px(mContext,12),item.getCoverSrc(),(ImageView) helper.getView(R.id.image),R.mipmap.kehu_zhanw);
        ImageLoadUtil.loadRoundImage(mContext, DensityUtil.dip2px(mContext,12),R.drawable.video_list_bg_shape,(ImageView) helper.getView(R.id.image_bg));
    }


}
