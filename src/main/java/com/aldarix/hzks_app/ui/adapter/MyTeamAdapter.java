/*
 * Binds invited team members, showing each one's name, invite time, points earned with a plus sign
 * and a round-cropped avatar, with a local placeholder image passed to the loader.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.MyGroupBeInviteUserInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.List;

public class MyTeamAdapter extends BaseQuickAdapter<MyGroupBeInviteUserInfo.ResBean.RowsBean, BaseViewHolder>{

    public MyTeamAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void setNewData(List<MyGroupBeInviteUserInfo.ResBean.RowsBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGroupBeInviteUserInfo.ResBean.RowsBean item) {
        // A null item leaves the row untouched, so a recycled view keeps whatever it last showed.
        if(item !=null){
            helper.setText(R.id.tv_item_name,item.getUserName())
                    .setText(R.id.tv_item_time, "邀请时间："+item.getInviteTime())
                    .setText(R.id.tv_item_integral,"+"+item.getMemberPoints());
                // An empty points value replaces the plus-prefixed text with "+0".
                if(TextUtils.isEmpty(item.getMemberPoints())){
                    helper.setText(R.id.tv_item_integral,"+0");
                }

            // Relative avatar paths get the backend host prepended; full URLs are loaded as given.
            if(item.getAvatar().startsWith("http")){
                ImageLoadUtil.loadRoundImageCrop(mContext,item.getAvatar(), helper.getView(R.id.iv_item_tx),R.mipmap.jiaolian);
            }else {
                ImageLoadUtil.loadRoundImageCrop(mContext,"http://api.backend.example"+item.getAvatar(), helper.getView(R.id.iv_item_tx),R.mipmap.jiaolian);
            }

        }
    }
}
