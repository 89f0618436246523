/*
 * Shows one photo path per page, loading it from its own URL or from a fixed host, and labels the
 * page with its place in the list.
 */
package com.aldarix.hzks_app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.List;

/**
 * 教练照片的全屏浏览，一页一张，并显示“第几张/共几张”。
 */
public class CoachProfileDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Set only by setNewData and read for the total in convert, so data must arrive through
     * setNewData or this stays null.
     */
    private List<String> mList;

    public CoachProfileDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void setNewData(List<String> data) {
        super.setNewData(data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Relative paths get the same host as the coach banner.
        if (item.startsWith("http")) {
            ImageLoadUtil.loadImage(mContext, item, helper.getView(R.id.photoview));
        } else {
            ImageLoadUtil.loadImage(mContext, "http://api.server.example" + item, helper.getView(R.id.photoview));
        }
        helper.addOnClickListener(R.id.photoview);
        // The layout position is zero-based, so the third of five photos shows "3/5".
        helper.setText(R.id.tv_pagination, (helper.getLayoutPosition() + 1) + "/" + mList.size());
    }
}
