/*
 * Renders each reply as one styled line, with the names in blue followed by the reply text, built
 * as HTML and turned into a Spanned by Html.fromHtml.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.CommentListInfo;

import java.util.List;

/**
 * 更多评论里一条评论下的回复：回复另一条回复时显示“A 回复 B：”，否则“A：”。
 */
public class CommentChildAdapter extends BaseQuickAdapter<CommentListInfo.ResBean.ChildBean, BaseViewHolder> {

    public CommentChildAdapter(int layoutResId, List<CommentListInfo.ResBean.ChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListInfo.ResBean.ChildBean item) {
        // 用户输入的内容先转义，再拼进 HTML
        String commentUserName = TextUtils.htmlEncode(item.getCommentUserName());
        String replyUserName = TextUtils.htmlEncode(item.getReplyUserName());
        String replyContent = TextUtils.htmlEncode(item.getReplyContent());

        // A nonzero replyParentId picks the two-name form: A replying to B with "hi" gives "A 回复
        // B：hi", while zero gives "A：hi".
        String name = item.getReplyParentId() != 0
                ? commentUserName + " 回复 " + replyUserName + "："
                : commentUserName + "：";
        // Because every part was escaped first, text such as "<b>" shows literally instead of
        // changing the markup.
        helper.setText(R.id.reply_item_content,
                Html.fromHtml("<font color=\"#0B85FF\">" + name + "</font>" + replyContent));
    }
}
