/*
 * Binds video entries into list rows showing title, time, description and a rounded cover image,
 * and marks one row as the one playing. The caller picks that row through setPresent, which stores
 * the index and rebinds every row so convert can show or hide the playing overlay.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.ViewVideoInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.List;

public class VideoPlayAdapter extends BaseQuickAdapter<ViewVideoInfo.ResBean.ListBean.VideosBean, BaseViewHolder> {
    private int mPos;

    public VideoPlayAdapter(int layoutResId) {
        super(layoutResId);
    }

    public VideoPlayAdapter(int layoutResId, @Nullable List<ViewVideoInfo.ResBean.ListBean.VideosBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void setNewData(@Nullable List<ViewVideoInfo.ResBean.ListBean.VideosBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ViewVideoInfo.ResBean.ListBean.VideosBean item) {
        // The playing animation is loaded into every row; the visibility check below decides
        // whether it is seen.
        ImageLoadUtil.loadGitImage(mContext, R.mipmap.palying, (ImageView) helper.getView(R.id.iv_palying), 0);
        helper.setText(R.id.tv_title, item.getVideoTitle())
                .setText(R.id.tv_time, item.getVideoTime())
                .setText(R.id.tv_sub_title, item.getVideoDescription());
        // Cover paths that do not start with http are treated as relative and prefixed with the
        // API host, so both absolute and relative sources load.
        if (item.getVideoCoverSrc().startsWith("http")){
            ImageLoadUtil.loadRoundImage(mContext, 30, item.getVideoCoverSrc(), ((ImageView) helper.getView(R.id.iv_shade)),R.mipmap.kehu_zhanw);
        }else {
            ImageLoadUtil.loadRoundImage(mContext, 30,"http://api.videoapp.example" + item.getVideoCoverSrc(), ((ImageView) helper.getView(R.id.iv_shade)),R.mipmap.kehu_zhanw);
        }
        //标记当前播放的条目
        if (mPos == helper.getLayoutPosition() - 1) {
            // The match uses layout position minus one, so setPresent(0) highlights the row at
            // layout position 1; since mPos starts at 0, that row is marked even before setPresent
            // is called.
            helper.getView(R.id.iv_shade_bg).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_palying).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_shade_bg).setVisibility(View.GONE);
            helper.getView(R.id.iv_palying).setVisibility(View.GONE);
        }
    }

    public void setPresent(int mPos) {
        this.mPos = mPos;
        notifyDataSetChanged();
    }
}
