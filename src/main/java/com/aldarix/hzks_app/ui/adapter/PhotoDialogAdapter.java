/*
 * Shows photos in a dialog list with a page counter; each item's string form is a full URL or a
 * path on the backend host.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.List;

public class PhotoDialogAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Kept from setNewData to give the total for the page counter.
     */
    List<Object> mList;
    public PhotoDialogAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void setNewData(List<Object> data) {
        super.setNewData(data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Strings that start with http load as given; others get the backend host prepended.
        if(item.toString().startsWith("http")){
            ImageLoadUtil.loadImage(mContext,item.toString(),helper.getView(R.id.photoview));
        }else {
            ImageLoadUtil.loadImage(mContext,"http://api.backend.example"+item.toString(),helper.getView(R.id.photoview));
        }
        // Taps on the photo go to the base adapter's child click listener.
        helper.addOnClickListener(R.id.photoview);
        // The counter is the 1-based position over the list size; for example the third of five
        // photos shows "3/5".
        helper.setText(R.id.tv_pagination,helper.getLayoutPosition()+1+"/"+mList.size());
    }
}
