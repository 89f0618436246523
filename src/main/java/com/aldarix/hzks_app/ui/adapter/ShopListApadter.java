/*
 * Binds store list rows: logo, store name, branch name, member count and full address. The join
 * area is registered as a child click for the adapter's callback.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.ShopListInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.Utils;

import java.util.List;

public class ShopListApadter extends BaseQuickAdapter<ShopListInfo.ResBean.RowsBean, BaseViewHolder> {


    public ShopListApadter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void setNewData(List<ShopListInfo.ResBean.RowsBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListInfo.ResBean.RowsBean item) {
        // A non-empty logo path is appended to the server prefix, with the bundled store image as
        // placeholder; a null or empty path loads the bundled image directly.
        if(!TextUtils.isEmpty(item.getDeptLogo())){
            ImageLoadUtil.loadRoundImageCrop(mContext,"http://api.fitness-app.example" + item.getDeptLogo(),(ImageView) helper.getView(R.id.iv_deptLogo), R.mipmap.dianpu);
        }else{
            ImageLoadUtil.loadRoundImageCrop(mContext,R.mipmap.dianpu,(ImageView) helper.getView(R.id.iv_deptLogo));
        }

        // Province, city and county each pass through Utils.orEmpty before joining. The street
        // address has its spaces removed, so "No 5 Road" becomes "No5Road", and getDeptAddress
        // must not be null. The minute address is appended as it is.
        helper.setText(R.id.tv_deptName,item.getDeptName())
                .setText(R.id.tv_deptBranchName,item.getDeptBranchName())
                .setText(R.id.tv_headcount,"加入人数: " + item.getHeadcount())
                .setText(R.id.tv_minuteAddress,Utils.orEmpty(item.getProvince())+Utils.orEmpty(item.getCity())+Utils.orEmpty(item.getCounty())+item.getDeptAddress().replace(" ","")+item.getMinuteAddress())
                .addOnClickListener(R.id.ll_Join_stores);

    }
}
