/*
 * Binds store comments with their reply lists nested below each one, and tracks like state outside
 * the beans. Two position-keyed maps are rebuilt on each setNewData: one decides whether the like
 * icon is lit, and the other decides whether the count gets the local plus one. After a like, the
 * screen calls setPraiseMe, which changes both maps and rebinds every row. convert reads both maps
 * by the holder's layout position.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.SelectDetailsInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 门店详情里的评论列表：头像、昵称、时间、内容、回复与点赞，回复列在评论下方。
 * Like and reply taps are reported as item-child clicks. The liked state is kept per position,
 * starting from the server's likesIf; a like made here shows the server count plus one.
 */
public class CommentListAdapter extends BaseQuickAdapter<SelectDetailsInfo.ResBean.CommentsListBean, BaseViewHolder> {

    /**
     * Lit like icon per position, seeded from each comment's likesIf.
     */
    private HashMap<Integer, Boolean> praiseMeMap = new HashMap<>();
    /**
     * Whether to add one to the server count; always false right after setNewData.
     */
    private HashMap<Integer, Boolean> likesMap = new HashMap<>();

    public CommentListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void setNewData(List<SelectDetailsInfo.ResBean.CommentsListBean> data) {
        super.setNewData(data);
        // New maps are made rather than the old ones cleared, so state from the previous list
        // never carries over; a null list leaves both maps empty.
        praiseMeMap = new HashMap<>();
        likesMap = new HashMap<>();
        for (int i = 0; data != null && i < data.size(); i++) {
            praiseMeMap.put(i, data.get(i).isLikesIf());
            likesMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectDetailsInfo.ResBean.CommentsListBean item) {
        int position = helper.getLayoutPosition();
        // An empty reply count or like count shows "0"; the like text may be overwritten further
        // down.
        helper.setText(R.id.comment_item_userName, item.getUserName())
                .setText(R.id.comment_item_time, item.getCreateTime())
                .setText(R.id.comment_item_content, item.getContent())
                .setText(R.id.tv_comment_item_comments, TextUtils.isEmpty(item.getReplyCount()) ? "0" : item.getReplyCount())
                .setText(R.id.tv_comment_item_like, TextUtils.isEmpty(item.getLikesCount()) ? "0" : item.getLikesCount())
                .addOnClickListener(R.id.ll_comment_item_like)
                .addOnClickListener(R.id.ll_comment_item_comments);

        // The avatar is used without an empty check: a value starting with "http" is used as is,
        // and anything else is appended to the fixed host.
        if (item.getAvatar().startsWith("http")) {
            ImageLoadUtil.loadImage(mContext, item.getAvatar(), helper.getView(R.id.comment_item_logo));
        } else {
            ImageLoadUtil.loadImage(mContext, "http://api.backend.example" + item.getAvatar(), helper.getView(R.id.comment_item_logo));
        }

        // 回复列表
        RecyclerView childRecyclerView = helper.getView(R.id.childRecyclerView);
        // A fresh layout manager and child adapter are set on every bind, so a recycled row never
        // shows another comment's replies; an empty child list hides the nested list.
        if (item.getChild().size() > 0) {
            childRecyclerView.setVisibility(View.VISIBLE);
            childRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            childRecyclerView.setAdapter(new HomeCommentChildAdapter(R.layout.home_comment_child_item, item.getChild()));
        } else {
            childRecyclerView.setVisibility(View.GONE);
        }

        // 点赞
        if (Boolean.TRUE.equals(praiseMeMap.get(position))) {
            // Boolean.TRUE.equals treats a missing key as not liked, so this branch needs a stored
            // true.
            ImageLoadUtil.loadImage(mContext, R.mipmap.dianzan_icon_selected, helper.getView(R.id.comment_item_like));
        } else {
            ImageLoadUtil.loadImage(mContext, R.mipmap.dianzan_icon, helper.getView(R.id.comment_item_like));
        }
        // Example: a server count of "7" shows "8" once liked here.
        if (Boolean.TRUE.equals(likesMap.get(position))) {
            // An empty server count counts as 0 and shows "1". Otherwise the count must be numeric
            // text for Integer.parseInt.
            helper.setText(R.id.tv_comment_item_like, String.valueOf(TextUtils.isEmpty(item.getLikesCount()) ? 1 : Integer.parseInt(item.getLikesCount()) + 1));
        }
    }

    /**
     * 点赞成功后标记该行为已赞，并在服务器的点赞数上加一
     */
    public void setPraiseMe(int position, boolean flag) {
        // A false flag clears both maps for the row, which restores the plain icon and the raw
        // server count. notifyDataSetChanged rebinds every row, not just this one.
        praiseMeMap.put(position, flag);
        likesMap.put(position, flag);
        notifyDataSetChanged();
    }
}
