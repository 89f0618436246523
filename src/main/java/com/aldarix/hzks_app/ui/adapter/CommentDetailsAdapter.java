/*
 * Binds each reply in a comment-detail list with the commenter's name, the time, the content and
 * an avatar.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.MyCommentsReplyInfoDetailedInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

/**
 * 评论详情里的回复列表。回复另一条回复时内容前写“回复 某某：”。
 */
public class CommentDetailsAdapter extends BaseQuickAdapter<MyCommentsReplyInfoDetailedInfo.ResBean, BaseViewHolder> {

    public CommentDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommentsReplyInfoDetailedInfo.ResBean item) {
        String content = item.getReplyContent();
        // Both conditions are needed; with a parent but no name the content is shown bare. For
        // example, parent 12 and name "Li" give "回复 Li：" followed by the text.
        if (item.getReplyParentId() != 0 && !TextUtils.isEmpty(item.getReplyUserName())) {
            content = "回复 " + item.getReplyUserName() + "：" + content;
        }
        helper.setText(R.id.comment_item_userName, item.getCommentUserName())
                .setText(R.id.comment_item_time, item.getCreateTime())
                .setText(R.id.comment_item_content, content);

        // An empty avatar shows the touxiang2 resource; any other value is always prefixed with
        // the fixed host.
        if (TextUtils.isEmpty(item.getAvatar())) {
            ImageLoadUtil.loadImage(mContext, R.mipmap.touxiang2, (ImageView) helper.getView(R.id.comment_item_logo));
        } else {
            ImageLoadUtil.loadImage(mContext, "http://api.shop.example" + item.getAvatar(), (ImageView) helper.getView(R.id.comment_item_logo));
        }
    }
}
