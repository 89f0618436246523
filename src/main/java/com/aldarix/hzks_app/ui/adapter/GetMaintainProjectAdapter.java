/*
 * Shows a list of image resource ids as rounded pictures, each labelled with its place in the
 * list. setNewData keeps its own reference to the list so that convert can print the total count.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class GetMaintainProjectAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private Context context;

    private List<Integer> mList = new ArrayList<>();

    public GetMaintainProjectAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setNewData(List<Integer> list) {
        super.setNewData(list);
        mList = list;
    }


    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

        // Layout positions start at zero, hence the +1; for example, the third of five images
        // reads 3/5.
        helper.setText(R.id.tv_getmaintain_project_number, (helper.getLayoutPosition() + 1) + "/" + mList.size());
        ImageLoadUtil.loadRoundImage(mContext, 20, item.intValue(), (ImageView) helper.getView(R.id.iv_maintain_project_image));

    }
}
