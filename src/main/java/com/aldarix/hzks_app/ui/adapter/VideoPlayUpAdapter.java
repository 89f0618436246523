/*
 * Binds each VideoPresentationInfo into a list row by copying its title and content into two text
 * views, with no other per-row logic.
 */
package com.aldarix.hzks_app.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.VideoPresentationInfo;

import java.util.List;

public class VideoPlayUpAdapter extends BaseQuickAdapter<VideoPresentationInfo, BaseViewHolder> {
    private int mPos;

    public VideoPlayUpAdapter(int layoutResId, List<VideoPresentationInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoPresentationInfo item) {
        // The calls can be chained because each setText returns the same holder.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent());
    }
}
