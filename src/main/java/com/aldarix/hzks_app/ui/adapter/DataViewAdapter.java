/*
 * Feeds a list of strings to BaseQuickAdapter, which inflates the given layout once for each
 * string.
 */
package com.aldarix.hzks_app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DataViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DataViewAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Replaces the whole data set through the base class, which then refreshes the list.
     */
    public void setNewData(List<String> list) {
        super.setNewData(list);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
