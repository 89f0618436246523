/*
 * Binds advertising entries to rows of a BaseQuickAdapter list. Each row shows title and intro
 * text, a time range or a fixed label, and a picture loaded through Glide with a corner
 * transformation and no caching.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.GlideApp;
import com.aldarix.hzks_app.ui.bean.SelectDetailsInfo;
import com.aldarix.hzks_app.ui.utils.DensityUtil;
import com.aldarix.hzks_app.ui.widget.CornerTransform;

import java.util.List;

public class SpecialOfferAdapter extends BaseQuickAdapter<SelectDetailsInfo.ResBean.AdvertisingInfoBean, BaseViewHolder> {

    public SpecialOfferAdapter(int layoutResId, List<SelectDetailsInfo.ResBean.AdvertisingInfoBean> data) {
        super(layoutResId, data);
    }

    public SpecialOfferAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void setNewData(List<SelectDetailsInfo.ResBean.AdvertisingInfoBean> data) {
        // Only delegates to the base class, which replaces the data and refreshes the list.
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectDetailsInfo.ResBean.AdvertisingInfoBean item) {
        helper.setText(R.id.tv_title, item.getTitle())//文章标题
                .setText(R.id.tv_introduce, item.getIntro());//文章简介
        // A null or empty start time shows the fixed 永久 label. Otherwise the start and end times
        // are joined with ~, and the end time is appended as returned.
        if (!TextUtils.isEmpty(item.getStartTime())) {
            helper.setText(R.id.tv_time, "活动时间：" + item.getStartTime() + "~" + item.getEndTime());
        } else {
            helper.setText(R.id.tv_time, "永久");
        }
        // The corner radius is 12dp converted to pixels for this device's density.
        CornerTransform transformation = new CornerTransform(mContext, DensityUtil.dip2px(mContext, 12.0F));
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        // Memory and disk caching are both turned off, so the picture is loaded again on every
        // bind.
        GlideApp.with(mContext)
                .load(item.getPicture())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(transformation)
                .into(((ImageView) helper.getView(R.id.iv_placard)));
    }
}
