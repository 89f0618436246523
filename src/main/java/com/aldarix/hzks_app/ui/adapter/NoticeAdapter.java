/*
 * Binds notice entries, setting each row's title and content text from its notice bean. setNewData
 * only forwards the list to the base adapter.
 */
package com.aldarix.hzks_app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.SccNoticeInfo;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<SccNoticeInfo.ResBean, BaseViewHolder>{


    public NoticeAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void setNewData(List<SccNoticeInfo.ResBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SccNoticeInfo.ResBean item) {
        helper.setText(R.id.tv_notice_title, item.getNoticeTitle())
                .setText(R.id.tv_notice_item, item.getNoticeContent());
    }
}
