/*
 * Shows a store's comments as a paged list, with a row of comment-type tags above it and a choice
 * of sorting by time or by likes. Each onResume asks the presenter for the comment types.
 * showSccCommentsType puts a "全部" entry first and builds the tags, which resets the filter and
 * loads page 1 through httpList. httpList builds the query from the shared fields deptId, pageNum,
 * pageSize, CommentType and queryStatus, and showList either replaces mList for page 1 or appends
 * later pages. Tapping a row's like button stores the row in mPosition, so showSccCommentsLikes
 * can mark that row when the response arrives.
 */
package com.aldarix.hzks_app.ui.activity.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.MoreEvaluationsActivityPresenter.MoreEvaluationsActivityContract;
import com.aldarix.hzks_app.presenter.MoreEvaluationsActivityPresenter.MoreEvaluationsActivityPresenter;
import com.aldarix.hzks_app.ui.adapter.MoreEvaluationsAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.BaseInfo;
import com.aldarix.hzks_app.ui.bean.CommentListInfo;
import com.aldarix.hzks_app.ui.bean.SccCommentsTypeInfo;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class MoreEvaluationsActivity extends BaseActivity implements MoreEvaluationsActivityContract.View {

    private static final String TAG = "MoreEvaluationsActivity";

    private MoreEvaluationsActivityContract.Presenter mPresenter;

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.flow)
    TagFlowLayout mFlow;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MoreEvaluationsAdapter mMoreEvaluationsAdapter;
    /**
     * Store id read from the launching intent in initViews. It is sent with every list and type
     * request and passed to the comment screen.
     */
    private int deptId;
    /**
     * One-based page index. It is reset to 1 whenever the sort, filter or refresh changes, raised
     * by one for each load-more, and stepped back by one when a later page's response throws while
     * parsing.
     */
    private int pageNum = 1;
    //每页的数量
    private int pageSize = 3;
    private String token;
    /**
     * Rows shown by the adapter. showList replaces this reference for page 1 and appends to it for
     * later pages, and child clicks index into it by adapter position.
     */
    private List<CommentListInfo.ResBean> mList = new ArrayList<>();
    private TagAdapter mTagAdapter;
    private List<SccCommentsTypeInfo.ResBean> sccCommentsType = new ArrayList<>();
    private String mCommentsCount;
    /**
     * Row of the last child click, read by showSccCommentsLikes to mark the liked row.
     */
    private int mPosition;
    //createTime  likesCount
    private String queryStatus = "createTime";
    /**
     * Sent as commentType. The empty value is used for the "全部" tag when the tags are built.
     */
    private String CommentType = "";

    @OnClick({R.id.ll_back, R.id.tv_to_comment, R.id.tv_heat, R.id.tv_Time})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_to_comment:
                // Opens the comment screen unless the stored "comments" value equals the stored
                // "loginName", in which case a toast says the user already commented. Both default
                // to "", so when neither is stored the toast shows.
                if (!((String) SPUtils.get(this, "loginName", "")).equals((String) SPUtils.get(this, "comments", ""))) {
                    Router.navigateToCommentActivity(this, deptId);
                } else {
                    ToastUtils.showShort("已评论过了哦！");
                }
                break;
            case R.id.tv_heat:
                // Tapping the sort that is already active does nothing. Switching darkens the
                // chosen label, greys the other one, and reloads from page 1 so rows in the old
                // order are not mixed with new ones.
                if (!queryStatus.equals("likesCount")) {
                    queryStatus = "likesCount";
                    mHeat.setTextColor(getResources().getColor(R.color.color_333333));
                    mTime.setTextColor(getResources().getColor(R.color.color_999999));
                    pageNum = 1;
                    httpList();
                }
                break;
            case R.id.tv_Time:
                if (!queryStatus.equals("createTime")) {
                    queryStatus = "createTime";
                    mTime.setTextColor(getResources().getColor(R.color.color_333333));
                    mHeat.setTextColor(getResources().getColor(R.color.color_999999));
                    pageNum = 1;
                    httpList();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_more_evaluations;
    }

    @Override
    protected void initVariables() {
        mPresenter = new MoreEvaluationsActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("评论");

        // The intent must carry extras, or getExtras() is null and this throws. A missing "deptId"
        // key yields 0.
        deptId = getIntent().getExtras().getInt("deptId");

        setRecyclerView();
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        mMoreEvaluationsAdapter = new MoreEvaluationsAdapter(R.layout.more_evaluations_item);
        recyclerView.setAdapter(mMoreEvaluationsAdapter);
        mMoreEvaluationsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                switch (view.getId()) {
                    case R.id.ll_comment_item_comments:
                        // Replying needs a stored "deptId" string, which is checked here rather
                        // than the deptId field.
                        if (TextUtils.isEmpty((String) SPUtils.get(MoreEvaluationsActivity.this, "deptId", ""))) {
                            ToastUtils.showShort("只有加入店铺才能参与评论哦");
                        } else {
                            HashMap<String, String> hashMap = new HashMap<>();
                            // A top-level reply uses replyParentId "0" and targets the row's
                            // comment and author. ReplyCommentsActivity adds the text and the
                            // anonymity flag to this map.
                            hashMap.put("replyCommentId", String.valueOf(mList.get(position).getCommentId()));
                            hashMap.put("replyParentId", String.valueOf(0));
                            hashMap.put("toUserId", String.valueOf(mList.get(position).getSccUserId()));
                            Router.navigateToReplyCommentsActivity(MoreEvaluationsActivity.this, hashMap);
                        }
                        break;
                    case R.id.ll_comment_item_like:
                        // Reads a fresh token into a local variable that shadows the field.
                        String token = (String) SPUtils.get(MoreEvaluationsActivity.this, "token", "");
                        mPresenter.doGetSccCommentsLikes(mList.get(position).getCommentId(), token);
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the pull animation after 2000 ms whatever the response is; the rows
                // themselves arrive through showList.
                refreshLayout.finishRefresh(2000);
                pageNum = 1;

                httpList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // After the first page, the first pull-up asks for pageNum 2 and the next one for
                // pageNum 3, and each page is appended.
                pageNum = pageNum + 1;
                httpList();
            }
        });

    }

    @BindView(R.id.tv_Time)
    TextView mTime;
    @BindView(R.id.tv_heat)
    TextView mHeat;

    @Override
    protected void onResume() {
        super.onResume();

        // The token is re-read on each resume, so a login made on another screen gets used.
        // Reloading the types rebuilds the tags and reloads the list from page 1.
        token = (String) SPUtils.get(this, "token", "");

        mPresenter.doGetSccCommentsType(deptId, token);
    }

    private void httpList() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("deptId", String.valueOf(deptId));
        hashMap.put("pageNum", String.valueOf(pageNum));
        hashMap.put("pageSize", String.valueOf(pageSize));
        hashMap.put("isAsc", "desc");
        hashMap.put("commentType", CommentType);
        hashMap.put("orderByColumn", queryStatus);//createTime  likesCount

        // The token is read again from storage for each request. Any request still pending under
        // the presenter's tag is cancelled before the new one is issued.
        token = (String) SPUtils.get(MoreEvaluationsActivity.this, "token", "");
        //取消请求
        OkHttpUtils.getInstance().cancelTag(mPresenter);

        mPresenter.doGetList(hashMap, token);
    }

    /**
     * Builds one tag view per entry, with the "全部" entry from showSccCommentsType at position 0.
     */
    private void setTagFlowLayout(final List<SccCommentsTypeInfo.ResBean> sccCommentsType) {
        mTagAdapter = new TagAdapter<SccCommentsTypeInfo.ResBean>(sccCommentsType) {

            @Override
            public View getView(FlowLayout parent, int position, SccCommentsTypeInfo.ResBean s) {
                TextView tv = (TextView) LayoutInflater.from(MoreEvaluationsActivity.this).inflate(R.layout.tag_flow_item,
                        mFlow, false);
                tv.setText(s.getCommentsLabel());
                return tv;
            }
        };
        mFlow.setAdapter(mTagAdapter);

        mFlow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.d(TAG, "set=" + selectPosSet.size());
                // Each selected position sets the filter and requests page 1. Because httpList
                // cancels any pending request under the presenter's tag, a later request
                // supersedes an earlier one that is still pending.
                for (Integer pos : selectPosSet) {
                    Log.d(TAG, "set=" + sccCommentsType.get(pos));

                    CommentType = sccCommentsType.get(pos).getCommentType();

                    pageNum = 1;
                    httpList();
                }
            }
        });
        mTagAdapter.setSelectedList(0);
        // Preselecting calls no select listener, so "全部" is loaded here from page 1.
        CommentType = "";
        pageNum = 1;
        httpList();
    }

    @Override
    public void showList(String listInfo) {
        Log.d(TAG, "res=" + listInfo);
        try {
            CommentListInfo commentListInfo = com.alibaba.fastjson.JSON.parseObject(listInfo, CommentListInfo.class);
            if (commentListInfo != null && commentListInfo.isSuccess()) {
                // Page 1 replaces the rows, so a refresh or a filter change drops the old ones.
                // With pageSize 3, pages 1 and 2 together give up to 6 rows.
                if (pageNum == 1) {
                    mList = commentListInfo.getRes();
                } else {
                    mList.addAll(commentListInfo.getRes());
                }
                // The whole list is handed to the adapter after every successful page.
                mMoreEvaluationsAdapter.setNewData(mList);

            } else {
                // A 401 shows the server message and opens the login screen. Other failures show
                // the server message, or "加载失败" when parsing gave null, and leave pageNum
                // unchanged.
                if (commentListInfo != null && commentListInfo.getCode() == 401) {
                    ToastUtils.showShort(commentListInfo.getMsg());
                    Router.navigateToLogInActivity(MoreEvaluationsActivity.this, false);
                } else {
                    ToastUtils.showShort(commentListInfo != null ? commentListInfo.getMsg() : "加载失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If parsing page 3 throws, pageNum goes back to 2, so the next load-more asks for
            // page 3 again; page 1 stays at 1.
            if (pageNum > 1) {
                pageNum = pageNum - 1;
            }
            ToastUtils.showShort("加载失败");
        }
    }

    @Override
    public void showSccCommentsLikes(String sccCommentsLikes) {
        Log.d(TAG, "res=" + sccCommentsLikes);
        try {
            BaseInfo baseInfo = com.alibaba.fastjson.JSON.parseObject(sccCommentsLikes, BaseInfo.class);
            if (baseInfo != null && baseInfo.isSuccess()) {
                // Only the row at mPosition is marked as liked in the adapter; the list is not
                // reloaded.
                mMoreEvaluationsAdapter.setPraiseMe(mPosition, true);
            } else {
                if (baseInfo != null && baseInfo.getCode() == 401) {
                    ToastUtils.showShort(baseInfo.getMsg());
                    Router.navigateToLogInActivity(MoreEvaluationsActivity.this, false);
                } else {
                    ToastUtils.showShort(baseInfo != null ? baseInfo.getMsg() : "加载失败");
                }
            }
        } catch (Exception e) {
            // Parse errors are only printed, with no toast.
            e.printStackTrace();
        }
    }

    @Override
    public void showSccCommentsType(String sccCommentsTypeInfo) {
        Log.d(TAG, "res=" + sccCommentsTypeInfo);
        try {
            SccCommentsTypeInfo commentsTypeInfo = com.alibaba.fastjson.JSON.parseObject(sccCommentsTypeInfo, SccCommentsTypeInfo.class);
            if (commentsTypeInfo != null && commentsTypeInfo.isSuccess()) {
                // The list is cleared first so that repeated resumes do not stack entries.
                sccCommentsType.clear();
                SccCommentsTypeInfo.ResBean resBean = new SccCommentsTypeInfo.ResBean();
                // The "全部" count comes from the stored "CommentsCount": a stored "12" gives
                // "全部(12)", and nothing stored gives "全部()".
                mCommentsCount = (String) SPUtils.get(MoreEvaluationsActivity.this, "CommentsCount", "");

                resBean.setCommentsLabel("全部(" + mCommentsCount + ")");
                sccCommentsType.add(resBean);
                sccCommentsType.addAll(commentsTypeInfo.getRes());
                setTagFlowLayout(sccCommentsType);
            } else {
                if (commentsTypeInfo != null && commentsTypeInfo.getCode() == 401) {
                    ToastUtils.showShort(commentsTypeInfo.getMsg());
                    Router.navigateToLogInActivity(MoreEvaluationsActivity.this, false);
                } else {
                    ToastUtils.showShort(commentsTypeInfo != null ? commentsTypeInfo.getMsg() : "加载失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
