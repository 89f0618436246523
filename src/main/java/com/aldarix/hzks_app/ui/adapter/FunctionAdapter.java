/*
 * Fills the rows of feature entries, each with a name, a local icon resource and an unread badge.
 * The badge shows the unread text when it is non-empty and is hidden otherwise, so a null or empty
 * value hides it.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.FunctionInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.List;

public class FunctionAdapter extends BaseQuickAdapter<FunctionInfo, BaseViewHolder> {

    public FunctionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setNewData(List<FunctionInfo> list) {
        super.setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionInfo item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageLoadUtil.loadImage(mContext, item.getImageId(), (ImageView) helper.getView(R.id.iv_icon));
        TextView iv_dot = (TextView) helper.getView(R.id.iv_dot);
        // The unread value is a string shown as it is, so "3" and "99+" both display unchanged; it
        // is never parsed as a number.
        if (!TextUtils.isEmpty(item.getUnread())) {
            iv_dot.setText(item.getUnread());
            iv_dot.setVisibility(View.VISIBLE);
        } else {
            iv_dot.setVisibility(View.GONE);
        }
    }
}
