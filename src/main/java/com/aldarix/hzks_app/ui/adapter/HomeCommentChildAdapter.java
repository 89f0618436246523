/*
 * Renders the replies under a comment: a user label, plus a line of HTML that colours the names
 * blue ahead of the reply text. Names and text are HTML-escaped before being joined into the
 * markup, so a character such as < in user input shows as text rather than as a tag. A reply to
 * another reply names both users, while a direct reply names only the commenter.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.SelectDetailsInfo;

import java.util.List;

public class HomeCommentChildAdapter extends BaseQuickAdapter<SelectDetailsInfo.ResBean.CommentsListBean.ChildBean, BaseViewHolder> {

    public HomeCommentChildAdapter(int layoutResId, List<SelectDetailsInfo.ResBean.CommentsListBean.ChildBean> data) {
        super(layoutResId, data);
    }

    public void setNewData(List<SelectDetailsInfo.ResBean.CommentsListBean.ChildBean> list) {
        super.setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectDetailsInfo.ResBean.CommentsListBean.ChildBean item) {
        item.isAnonymityFlag();

        helper.setText(R.id.reply_item_user, item.getCommentUserName() + ":");

        // 用户输入的内容先转义，再拼进 HTML
        String commentUserName = TextUtils.htmlEncode(String.valueOf(item.getCommentUserName()));
        // For an object field, String.valueOf turns null into the text "null" instead of throwing.
        String replyUserName = TextUtils.htmlEncode(String.valueOf(item.getReplyUserName()));
        String replyContent = TextUtils.htmlEncode(String.valueOf(item.getReplyContent()));

        String content = "<font color= \"" + "#0B85FF" + "\">" + commentUserName
                + " 回复 " + replyUserName + "：" + "</font>" + replyContent;

        String content2 = "<font color= \"" + "#0B85FF" + "\">" + commentUserName
                + "：" + "</font>" + replyContent;


        // A non-zero replyParentId picks the two-name form "A 回复 B：text", and zero picks the form
        // "A：text".
        if (item.getReplyParentId() != 0) {
            helper.setText(R.id.reply_item_content,Html.fromHtml(content) );
        }else {
            helper.setText(R.id.reply_item_content,Html.fromHtml(content2) );
        }
    }


}
