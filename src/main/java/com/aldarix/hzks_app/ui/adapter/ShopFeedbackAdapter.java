/*
 * Binds store feedback rows: the content, a thank-you title with the submitter's name, and up to
 * three photos taken from a comma-separated image list. The photo block is hidden when the list is
 * empty. The three photo views are registered for child clicks.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.SccDeptFeedbackInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.List;

public class ShopFeedbackAdapter extends BaseQuickAdapter<SccDeptFeedbackInfo.ResBean.RowsBean, BaseViewHolder> {

    public ShopFeedbackAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void setNewData(List<SccDeptFeedbackInfo.ResBean.RowsBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SccDeptFeedbackInfo.ResBean.RowsBean item) {
        // addOnClickListener routes taps on the three photos to the adapter's child-click
        // callback.
        helper.setText(R.id.tv_item_content, item.getContent())
                .setText(R.id.tv_item_title, "感谢" + item.getName() + "提出的宝贵意见")
                .addOnClickListener(R.id.iv_photo)
                .addOnClickListener(R.id.iv_photo2)
                .addOnClickListener(R.id.iv_photo3);
        // A null or empty image list hides the whole photo block.
        if (!TextUtils.isEmpty(item.getImages())) {
            helper.getView(R.id.ll_Shop_Pictures).setVisibility(View.VISIBLE);
            // Java's split drops trailing empty strings, so "a.jpg,b.jpg," gives two entries: the
            // first two views load and the third is cleared.
            String[] split = item.getImages().split(",");
            if (split.length > 0 && split != null && split[0] != null) {
                if (split[0].startsWith("http")) {
                    // Paths that start with "http" load as they are; others get the server prefix,
                    // and all use the same placeholder.
                    ImageLoadUtil.loadImage(mContext,split[0],(ImageView) helper.getView(R.id.iv_photo),R.mipmap.kehu_zhanw);
                } else {
                    ImageLoadUtil.loadImage(mContext,"http://api.fitness-app.example" + split[0],(ImageView) helper.getView(R.id.iv_photo),R.mipmap.kehu_zhanw);
                }
            }
            if (split.length > 1 && split != null && split[1] != null) {
                if (split[1].startsWith("http")) {
                    ImageLoadUtil.loadImage(mContext,split[1],(ImageView) helper.getView(R.id.iv_photo2),R.mipmap.kehu_zhanw);
                } else {
                    ImageLoadUtil.loadImage(mContext,"http://api.fitness-app.example" + split[1],(ImageView) helper.getView(R.id.iv_photo2),R.mipmap.kehu_zhanw);
                }
            } else {
                ((ImageView) helper.getView(R.id.iv_photo2)).setImageDrawable(null);
            }
            if (split.length > 2 && split != null && split[2] != null) {
                if (split[2].startsWith("http")) {
                    ImageLoadUtil.loadImage(mContext,split[2],(ImageView) helper.getView(R.id.iv_photo3),R.mipmap.kehu_zhanw);
                } else {
                    ImageLoadUtil.loadImage(mContext,"http://api.fitness-app.example" + split[2],(ImageView) helper.getView(R.id.iv_photo3),R.mipmap.kehu_zhanw);
                }
            } else {
                ((ImageView) helper.getView(R.id.iv_photo3)).setImageDrawable(null);
            }
        } else {
            // Hides the block; the images from an earlier bind stay in the hidden views.
            helper.getView(R.id.ll_Shop_Pictures).setVisibility(View.GONE);
        }
    }
}
