/*
 * Shows a list of comments, each with author, avatar, time, text, reply and like counts, and a
 * nested list of child replies. setNewData builds three maps keyed by row position, and convert
 * reads them by the holder's layout position: whether the row's replies are expanded, whether the
 * user has liked it, and whether a local like should be added to the shown count. Rows with more
 * than two replies show only the first two until the toggle label is tapped, which swaps the
 * nested adapter's data in place. Tapping a reply opens the reply screen, and setPraiseMe changes
 * the like state and redraws every row.
 */
package com.aldarix.hzks_app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.bean.CommentListInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreEvaluationsAdapter extends BaseQuickAdapter<CommentListInfo.ResBean, BaseViewHolder> {

    //定义一个HashMap
    private HashMap<Integer,Boolean> hashMap = null;
    /**
     * Per-position liked state, which picks the normal or selected like icon.
     */
    private HashMap<Integer,Boolean> praiseMeMap = null;
    /**
     * Per-position flag for a like made in this session; when true the shown like count is one
     * more than the server count.
     */
    private HashMap<Integer,Boolean> likesMap = null;
    public MoreEvaluationsAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void setNewData(List<CommentListInfo.ResBean> data) {
        super.setNewData(data);
        // All three maps are rebuilt with keys 0 to size-1, so every bound position has an entry;
        // convert unboxes these values and relies on this method having run for the current list.
        hashMap = new HashMap<>();
        praiseMeMap = new HashMap<>();
        likesMap = new HashMap<>();
        for (int i = 0; i <data.size() ; i++) {
            hashMap.put(i,false);
            // The liked state starts from the server's isLikesIf, while the expanded and
            // local-like flags start false.
            praiseMeMap.put(i,data.get(i).isLikesIf());
            likesMap.put(i,false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListInfo.ResBean item) {
        helper.setText(R.id.comment_item_userName, item.getUserName())
                .setText(R.id.comment_item_time, item.getCreateTime())
                .setText(R.id.comment_item_content, item.getContent())
                .setText(R.id.tv_comment_item_comments, item.getReplyCount())
                .setText(R.id.tv_comment_item_like, item.getLikesCount())
            .addOnClickListener(R.id.ll_comment_item_comments)
            .addOnClickListener(R.id.ll_comment_item_like);
        helper.setText(R.id.comment_item_userName, item.getUserName());

        // Relative avatar paths get the backend host prepended; full URLs are loaded as given.
        if(item.getAvatar().startsWith("http")){
            ImageLoadUtil.loadImage(mContext, item.getAvatar(), helper.getView(R.id.comment_item_logo));
        }else {
            ImageLoadUtil.loadImage(mContext, "http://api.backend.example" + item.getAvatar(), helper.getView(R.id.comment_item_logo));
        }

        TextView mSeeMore = helper.getView(R.id.tv_See_more);
        LinearLayout mSeeMoreLayout = helper.getView(R.id.ll_See_more);

        // The toggle row appears only with three or more replies, because with two or fewer the
        // collapsed list already holds them all.
        if(item.getChild().size() > 2){
            mSeeMoreLayout.setVisibility(View.VISIBLE);
        }else{
            mSeeMoreLayout.setVisibility(View.GONE);
        }

        final List<CommentListInfo.ResBean.ChildBean> finalOneTypeList;
        // The collapsed list holds the first two replies when there are more than two, else it is
        // the reply list itself; for example five replies give a two-item list and two replies
        // give both.
        List<CommentListInfo.ResBean.ChildBean> flagList = new ArrayList<>();
        if (item.getChild().size() > 2) {
            flagList.add(item.getChild().get(0));
            flagList.add(item.getChild().get(1));
        } else {
            flagList = item.getChild();
        }
        finalOneTypeList = flagList;
        RecyclerView childRecyclerView = helper.getView(R.id.childRecyclerView);
        if(item.getChild().size() >0){
            childRecyclerView.setVisibility(View.VISIBLE);
        }else {
            childRecyclerView.setVisibility(View.GONE);
        }
        childRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new child adapter is made on each bind; it starts with every reply and is replaced
        // just below by the collapsed or full list, depending on the row's expanded flag.
        CommentChildAdapter mCommentChildAdapter = new CommentChildAdapter(R.layout.comment_child_item, item.getChild());
        childRecyclerView.setAdapter(mCommentChildAdapter);
        //默认加载2个条数据
        if (!hashMap.get(helper.getLayoutPosition())) {
            helper.setText(R.id.tv_See_more,"查看更多");
            mCommentChildAdapter.setNewData(finalOneTypeList);
        }else {
            mCommentChildAdapter.setNewData(item.getChild());
            helper.setText(R.id.tv_See_more,"收起");
        }

        //子包布局的点击问题
        mCommentChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Replying needs a stored deptId; when it is empty only a toast is shown.
                if (TextUtils.isEmpty((String) SPUtils.get(mContext, "deptId", ""))) {
                    ToastUtils.showShort("只有加入店铺才能参与评论哦");
                    return;
                }
                // The nested position indexes straight into item.getChild() because the shown list
                // is always a prefix of it, either the first two replies or all of them.
                if(!item.getChild().get(position).isDeptReplyFlag()){
                    HashMap<String, String> map =  new HashMap<>();
                    map.put("replyCommentId",String.valueOf(item.getChild().get(position).getReplyCommentId()));
                    map.put("replyParentId",String.valueOf(item.getChild().get(position).getReplyId()));
                    map.put("toUserId",String.valueOf(item.getChild().get(position).getUserId()));
                    Router.navigateToReplyCommentsActivity(mContext, map);
                }else {
                    ToastUtils.showShort("店家评论暂不支持回复!");
                }
            }
        });

        //查看更多的点击
        mSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the row's expanded flag and swaps the nested data without a rebind, so
                // label and list change together; a later rebind reads the stored flag and shows
                // the same state.
                if(!hashMap.get(helper.getLayoutPosition())) {
                    hashMap.put(helper.getLayoutPosition(),true);
                    helper.setText(R.id.tv_See_more,"收起");
                    mCommentChildAdapter.setNewData(item.getChild());
                } else {
                    hashMap.put(helper.getLayoutPosition(),false);
                    helper.setText(R.id.tv_See_more,"查看更多");
                    mCommentChildAdapter.setNewData(finalOneTypeList);
                }
            }
        });

        //点赞
        if(!praiseMeMap.get(helper.getLayoutPosition())) {
            ImageLoadUtil.loadImage(mContext, R.mipmap.dianzan_icon, helper.getView(R.id.comment_item_like));
        }else {
            ImageLoadUtil.loadImage(mContext, R.mipmap.dianzan_icon_selected, helper.getView(R.id.comment_item_like));
        }
        // For example a count of "12" is shown as 13, and an empty count is shown as 1.
        if (likesMap.get(helper.getLayoutPosition())){
            helper.setText(R.id.tv_comment_item_like, String.valueOf(TextUtils.isEmpty(item.getLikesCount()) ? 1 : Integer.parseInt(item.getLikesCount()) + 1));
        }
    }

    /**
     * Both flags take the same value, so liking selects the icon and raises the shown count by
     * one, and unliking reverts both; every row is rebound, not just this position.
     */
    public void setPraiseMe(int position,boolean flag){
        praiseMeMap.put(position,flag);
        likesMap.put(position, flag);
        notifyDataSetChanged();
    }
}
