/*
 * Lists coaches, each with a round cropped avatar, a name and an introduction. An avatar starting
 * with "http" loads as given, and any other non-empty value gets a fixed host prefix. An empty or
 * null avatar shows the bundled default picture, which is also passed to the URL loads as their
 * fallback image.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.SelectDetailsInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.List;

public class HomeIntroductionAdapter extends BaseQuickAdapter<SelectDetailsInfo.ResBean.CoachListBean, BaseViewHolder> {


    public HomeIntroductionAdapter(int layoutResId) {
        super(layoutResId);
    }


    public void setNewData(List<SelectDetailsInfo.ResBean.CoachListBean> list) {
        super.setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectDetailsInfo.ResBean.CoachListBean item) {

        if (!TextUtils.isEmpty(item.getAvatar())) {
            // The match is case-sensitive and also accepts https. Any value not starting with
            // lowercase http gets the prefix; for example, a path "/a.png" becomes the host
            // followed by "/a.png".
            if (item.getAvatar().startsWith("http")) {
                ImageLoadUtil.loadRoundImageCrop(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.jiaolian);
            } else {
                ImageLoadUtil.loadRoundImageCrop(mContext, "http://api.fitness-app.example" + item.getAvatar(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.jiaolian);

            }
        } else {
            ImageLoadUtil.loadRoundImageCrop(mContext, R.mipmap.jiaolian, (ImageView) helper.getView(R.id.iv_head));

        }

        helper.setText(R.id.tv_coach, item.getUserName())
                .setText(R.id.tv_intro, item.getIntro());
    }
}
