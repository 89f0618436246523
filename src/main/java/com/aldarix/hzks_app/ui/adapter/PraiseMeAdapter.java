/*
 * Binds a list of people who liked the user's comments: the liker's name and avatar, the time, the
 * commented user's name, the content, and a dot for unread entries. Read state lives in a
 * position-keyed map, not in the items. setNewData seeds the map and isZanReadFlag changes one
 * entry. convert reads the map, so setNewData must run before any row is bound.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.MyCommentsZanInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.HashMap;
import java.util.List;

public class PraiseMeAdapter extends BaseQuickAdapter<MyCommentsZanInfo.ResBean, BaseViewHolder> {
    /**
     * Read flags keyed by adapter position, so a row's flag can change without touching its bean.
     */
    private HashMap<Integer, Boolean> hashMap;

    public PraiseMeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void setNewData(List<MyCommentsZanInfo.ResBean> data) {
        super.setNewData(data);
        // A new map on each load keeps flags from an earlier list from carrying over; entry i
        // mirrors item i.
        hashMap = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            hashMap.put(i,data.get(i).isZanReadFlag());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommentsZanInfo.ResBean item) {
        helper.setText(R.id.comment_item_userName, item.getZanUserName())
                .setText(R.id.comment_item_time, item.getCommentTime())
                .setText(R.id.reply_item_user, item.getUserName())
                .setText(R.id.reply_item_content, item.getContent());

        // A null or empty avatar path falls back to the bundled image; any other path is appended
        // to the fixed server prefix.
        if (TextUtils.isEmpty(item.getZanAvatar())) {
            ImageLoadUtil.loadImage(mContext,R.mipmap.touxiang2,(ImageView) helper.getView(R.id.comment_item_logo));
        } else {
            ImageLoadUtil.loadImage(mContext,"http://api.fitness-app.example" + item.getZanAvatar(),(ImageView) helper.getView(R.id.comment_item_logo));
        }
        ImageView iv_dot = helper.getView(R.id.iv_dot);
        // A true flag hides the dot and a false one shows it; both branches set visibility because
        // recycled row views keep the last row's state.
        if(hashMap.get(helper.getLayoutPosition())){
            iv_dot.setVisibility(View.GONE);
        }else{
            iv_dot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the flag for one position, then rebinds every visible row so the dot follows the new
     * value.
     */
    public void isZanReadFlag(int possion,boolean flag){
        hashMap.put(possion,flag);
        this.notifyDataSetChanged();
    }
}
