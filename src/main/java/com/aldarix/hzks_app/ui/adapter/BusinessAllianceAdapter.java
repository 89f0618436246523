/*
 * Binds one allied shop per row: the name, the discount text, an address prefixed with "地址：" and a
 * round-cornered logo whose source depends on the form of its path.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.SelectShopAlliedInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.List;

/**
 * 商家联盟：商家图标、名称、会员优惠和地址。
 */
public class BusinessAllianceAdapter extends BaseQuickAdapter<SelectShopAlliedInfo.ResBean.RowsBean, BaseViewHolder> {

    public BusinessAllianceAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only passes the list on to the base adapter; no extra state is kept.
     */
    @Override
    public void setNewData(List<SelectShopAlliedInfo.ResBean.RowsBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectShopAlliedInfo.ResBean.RowsBean item) {
        helper.setText(R.id.tv_allied_name, item.getAlliedName())
                .setText(R.id.tv_discount, item.getDiscount())
                .setText(R.id.tv_address, "地址：" + item.getAddress());
        // Relative paths get the image host, as the other shop pictures do.
        if (TextUtils.isEmpty(item.getAlliedLogo())) {
            // An empty logo shows the card_coupons resource directly, with the same corner radius
            // of 10 as the other branches.
            ImageLoadUtil.loadRoundImage(mContext, 10, R.mipmap.card_coupons, (ImageView) helper.getView(R.id.iv_allied_logo));
        } else if (item.getAlliedLogo().startsWith("http")) {
            // Any value starting with "http", "https" included, is used as given.
            ImageLoadUtil.loadRoundImage(mContext, 10, item.getAlliedLogo(), (ImageView) helper.getView(R.id.iv_allied_logo), R.mipmap.card_coupons);
        } else {
            // Any other value is appended to the fixed host, so "/img/a.png" becomes the host
            // followed by "/img/a.png"; card_coupons is the fallback image.
            ImageLoadUtil.loadRoundImage(mContext, 10, "http://api.fitness-shop.example" + item.getAlliedLogo(), (ImageView) helper.getView(R.id.iv_allied_logo), R.mipmap.card_coupons);
        }
    }
}
