/*
 * Lists replies to the user's comments. Each row shows the replier's avatar, name and time, the
 * reply text and the original comment, plus an unread dot driven by the item's own readFlag.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.MyCommentsInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

/**
 * 消息通知-评论我的：别人对我的评论的回复，未读的带一个圆点，右侧“回复”进入评论详情。
 */
public class CommentOnMyAdapter extends BaseQuickAdapter<MyCommentsInfo.ResBean, BaseViewHolder> {

    public CommentOnMyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommentsInfo.ResBean item) {
        // The reply text fills the main content line and the original comment fills the quoted
        // line; taps on iv_reply are reported as item-child clicks.
        helper.setText(R.id.comment_item_userName, item.getCommentUserName())
                .setText(R.id.comment_item_time, item.getCommentTime())
                .setText(R.id.comment_item_content, item.getReplyContent())
                .setText(R.id.reply_item_content, item.getContent())
                .addOnClickListener(R.id.iv_reply);

        // An empty avatar falls back to touxiang2; otherwise the value is prefixed with the fixed
        // host.
        if (TextUtils.isEmpty(item.getReplyUserAvatar())) {
            ImageLoadUtil.loadImage(mContext, R.mipmap.touxiang2, (ImageView) helper.getView(R.id.comment_item_logo));
        } else {
            ImageLoadUtil.loadImage(mContext, "http://api.fitness-app.example" + item.getReplyUserAvatar(), (ImageView) helper.getView(R.id.comment_item_logo));
        }
        // 读没读记在条目自己身上，列表变动时不会错位
        helper.getView(R.id.iv_dot).setVisibility(item.isReadFlag() ? View.GONE : View.VISIBLE);
    }

    /**
     * 把第 position 条标为已读（flag 为 true）或未读，并刷新列表
     */
    public void isNotResad(int position, boolean flag) {
        // A null list or an out-of-range position is ignored without notice; with three items, for
        // example, position 3 does nothing.
        if (mData != null && position >= 0 && position < mData.size()) {
            mData.get(position).setReadFlag(flag);
            notifyDataSetChanged();
        }
    }
}
