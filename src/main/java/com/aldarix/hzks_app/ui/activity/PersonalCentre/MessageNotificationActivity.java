/*
 * Shows the user's message notifications in three lists: comments on their posts, likes they
 * received, and system messages. Comments and likes are fetched page by page through the
 * presenter, which calls back the show* methods with raw JSON; those methods parse it and replace
 * or extend the matching list. System messages are read from the local DaoSession database
 * instead. Only one of the three refresh layouts is visible at a time, and that visibility decides
 * what "mark all read" acts on. Unread badges are first filled from shared preferences in
 * onResume, and the server stats may then update them.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldarix.hzks_app.GreenDao.DaoSession;
import com.aldarix.hzks_app.GreenDao.Messages;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.app.app;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.MessageNotificationActivityPresenter.MessageNotificationActivityContract;
import com.aldarix.hzks_app.presenter.MessageNotificationActivityPresenter.MessageNotificationActivityPresenter;
import com.aldarix.hzks_app.ui.adapter.CommentOnMyAdapter;
import com.aldarix.hzks_app.ui.adapter.PraiseMeAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.BaseInfo;
import com.aldarix.hzks_app.ui.bean.MyCommentsInfo;
import com.aldarix.hzks_app.ui.bean.MyCommentsMessageStatsInfo;
import com.aldarix.hzks_app.ui.bean.MyCommentsZanInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.widget.SideSlipRemoved.RecyclerViewAdapter;
import com.lzy.okhttputils.OkHttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息管理 主界面
 */
public class MessageNotificationActivity extends BaseActivity
        implements RecyclerViewAdapter.onSlidingViewClickListener, MessageNotificationActivityContract.View {
    /**
     * List view for comments on the user's posts; it sits inside refreshLayout.
     */
    @BindView(R.id.rec_Comment_on_my)
    RecyclerView mCommentOnMy;
    private CommentOnMyAdapter mCommentOnMyAdapter;
    private PraiseMeAdapter mPraiseMeAdapter;
    private RecyclerViewAdapter mSystemMessagesAdapter;
    @BindView(R.id.rec_Praise_me)
    RecyclerView mRecPraiseMe;
    @BindView(R.id.rec_System_messages)
    RecyclerView mRecSystemMessages;
    @BindView(R.id.tv_conservation)
    TextView mConservation;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.tv_no_hint)
    TextView mNoHint;
    @BindView(R.id.rl_no_data)
    RelativeLayout mNoData;
    @BindView(R.id.tv_title)
    TextView mTitle;
    /**
     * Wraps the comment list; while it is visible, "mark all read" targets comments.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Wraps the like list; while it is visible, "mark all read" targets likes.
     */
    @BindView(R.id.refreshLayout2)
    SmartRefreshLayout refreshLayout2;
    /**
     * Wraps the system message list; while it is visible, "mark all read" updates the local
     * database.
     */
    @BindView(R.id.refreshLayout3)
    SmartRefreshLayout refreshLayout3;
    //评论我的
    private List<MyCommentsInfo.ResBean> mMyCommentsInfoList = new ArrayList<>();
    //存储未读的 系统消息
    private List<Messages> mNotReadList = new ArrayList<>();
    private int mPosition;
    @BindView(R.id.tv_not_read)
    TextView mNotRead;

    /**
     * One-based page number of the comment list. It is reset to 1 on pull-to-refresh and after
     * mark-all-read, raised on load-more, and lowered again when a later page comes back empty.
     */
    private int pageNumMyCommentsInfo = 1;
    private int pageSizeMyCommentsInfo = 10;

    //评论我的（点赞）
    @BindView(R.id.tv_Praise_me)
    TextView mPraiseMe;

    /**
     * One-based page number of the like list, kept by the same rules as pageNumMyCommentsInfo.
     */
    private int pageNumMyCommentsZan = 1;
    private int pageSizeMyCommentsZan = 10;
    /**
     * Every like item loaded so far. Item clicks index into it by adapter position, so it must
     * hold the same items the adapter was given through setNewData.
     */
    private List<MyCommentsZanInfo.ResBean> mMyCommentsZanList = new ArrayList<>();

    /**
     * Created and attached in initVariables. Every http* method uses it, and it is also the tag
     * passed to OkHttpUtils.cancelTag.
     */
    private MessageNotificationActivityContract.Presenter mPresenter;
    private String type = "";

    private static final String TAG ="MessageNotification";

    /**
     * Last full load of system messages from the database. queryAll replaces it, and setReadMess
     * and the handler read it.
     */
    private List<Messages> messagesList = new ArrayList<>();

    /**
     * Taken from the application object; queryAll and setReadMess fetch it again if it is still
     * null.
     */
    private DaoSession daoSession;
    //系统消息
    private static final int SYSTEM_MESSAGES = 0;

    @BindView(R.id.tv_comment)
    TextView mComment;
    /**
     * 当前页显示的页面
     * 0=评论，1=点赞，2=系统通知
     */
    private int CURRENTVISIBLE = 0;


    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_conservation, R.id.rl_Comment, R.id.ll_back, R.id.rl_Praise_me, R.id.rl_System_messages})
    public void onViewClick(View view) {
        // The three tab cases set the visible layout and load that tab's data. The back case only
        // finishes the activity.
        switch (view.getId()) {
            case R.id.tv_conservation:
                // The checks run in order: comments, likes, system messages. If none of the three
                // layouts is visible, nothing is marked.
                if (refreshLayout.getVisibility() == View.VISIBLE) {
                    //批量设置 评论已读
                    String token = (String) SPUtils.get(MessageNotificationActivity.this, "token", "");
                    // Only sends the request; the badge and list are updated later in
                    // showButchReadFlag.
                    mPresenter.doGetButchReadFlag(token);//评论 已读
                } else if (refreshLayout2.getVisibility() == View.VISIBLE) {
                    String token = (String) SPUtils.get(MessageNotificationActivity.this, "token", "");
                    mPresenter.doGetButchZanReadFlag(token);//点赞 已读
                } else if (refreshLayout3.getVisibility() == View.VISIBLE) {
                    // System messages are marked read locally only; no server call is made.
                    setReadMess();//系统消息 已读
                }
                break;
            case R.id.rl_Comment://评论我的
                // The empty view is hidden and its image and text are preset for comments, so
                // showMyCommentsInfo only has to make it visible if the result is empty.
                if (mNoData != null) {
                    mNoData.setVisibility(View.GONE);
                    ImageLoadUtil.loadImage(MessageNotificationActivity.this, R.mipmap.nocomment_default, mIvNoData);
                    mNoHint.setText("暂无评论");
                }
                CURRENTVISIBLE = 0;
                if (refreshLayout != null && refreshLayout2 != null && refreshLayout3 != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    refreshLayout2.setVisibility(View.GONE);
                    refreshLayout3.setVisibility(View.GONE);
                }
                // The current pageNumMyCommentsInfo is requested as it stands; it is not reset to
                // 1 when switching tabs.
                httpMyCommentsInfo();
                break;
            case R.id.rl_Praise_me://评论我的（点赞）
                if (mNoData != null) {
                    mNoData.setVisibility(View.GONE);
                    // The empty view is preset for likes; the image from setImageResource replaces
                    // the one set by loadImage.
                    ImageLoadUtil.loadImage(MessageNotificationActivity.this, R.mipmap.nocomment_default, mIvNoData);
                    mIvNoData.setImageResource(R.mipmap.notags_default);
                    mNoHint.setText("还没收到好友点赞");
                }
                if (refreshLayout != null && refreshLayout2 != null && refreshLayout3 != null) {
                    refreshLayout.setVisibility(View.GONE);
                    refreshLayout3.setVisibility(View.GONE);
                    refreshLayout2.setVisibility(View.VISIBLE);
                    CURRENTVISIBLE = 1;
                }
                // Requests pageNumMyCommentsZan as it stands, without resetting it to 1.
                httpPraiseMe();
                break;
            case R.id.ll_back:
                finish();
                break;
            // Unlike the other tabs, the empty view is not preset here; setDataSystemMessages does
            // that only when there are no rows.
            case R.id.rl_System_messages:
                if (refreshLayout != null && refreshLayout2 != null && refreshLayout3 != null) {
                    refreshLayout.setVisibility(View.GONE);
                    refreshLayout2.setVisibility(View.GONE);
                    refreshLayout3.setVisibility(View.VISIBLE);
                    CURRENTVISIBLE = 2;
                }

                // Reloads from the database each time the tab is opened.
                setDataSystemMessages();

                break;
        }
    }

    /**
     * Reloads all rows through queryAll, which also refreshes mNotReadList. With rows, the view
     * update is deferred to the handler; with none, the empty view is shown and the adapter is
     * left as it was.
     */
    private void setDataSystemMessages() {
        messagesList = queryAll();
        if (messagesList.size() > 0) {
            if (mNoData != null) {
                mNoData.setVisibility(View.GONE);
            }
            // After 500 ms the handler reads messagesList and mNotReadList as they are at that
            // moment and pushes them into the badge and adapter.
            handler.sendEmptyMessageDelayed(SYSTEM_MESSAGES,500);
        } else {
            if (mNoData != null) {
                mNoData.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadImage(MessageNotificationActivity.this, R.mipmap.nomessage_default, mIvNoData);
                mNoHint.setText("暂无系统消息");
            }
        }

    }

    /**
     * 修改系统消息全部 为已读
     */
    private void setReadMess() {
        if (daoSession == null) {
            daoSession = ((app) getApplication()).getDaoSession();
        }
        // Only rows in the last loaded messagesList are marked, so a row stored after the last
        // queryAll keeps its status.
        for (int i = 0; i < messagesList.size(); i++) {
            // Each row is read again by id; the id is turned into a string because queryRaw takes
            // string arguments.
            List<Messages> messages = daoSession.queryRaw(Messages.class, "where id = ?", messagesList.get(i).getId() + "");

            // A row missing from the database returns an empty list and is skipped.
            if (messages.size() > 0) {
                Messages messages1 = messages.get(0);
                // Status "1" marks a row as read; queryAll counts only status "0" as unread.
                messages1.setStatus("1");//已读
                daoSession.update(messages1);
            }
        }
        // The badge is cleared at once. The reload below recomputes mNotReadList, and the handler
        // sets the badge again from it.
        mNotRead.setText("0");
        mNotRead.setVisibility(View.GONE);
        setDataSystemMessages();
    }

    /**
     * 查询全部
     */
    private List<Messages> queryAll() {
        // Loads every Messages row, stores it in messagesList, and rebuilds mNotReadList from
        // scratch. For example, statuses "0", "1", "0" give an unread count of 2. A status other
        // than "0" is not counted as unread.
        if (daoSession == null) {
            daoSession = ((app) getApplication()).getDaoSession();
        }
        messagesList =  daoSession.loadAll(Messages.class);
        // Cleared first so repeated calls do not count the same unread row twice.
        mNotReadList.clear();
        for (int i = 0; i < messagesList.size(); i++) {
            if ("0".equals(messagesList.get(i).getStatus())) {
                mNotReadList.add(messagesList.get(i));
            }
        }
        // Returns the same list object it stored in messagesList.
        return messagesList;
    }

    /**
     * Sends the page number and page size of the like list; the result comes back through
     * showMyCommentsZan.
     */
    private void httpPraiseMe() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNumMyCommentsZan));
        map.put("pageSize", String.valueOf(pageSizeMyCommentsZan));
        String token = (String) SPUtils.get(MessageNotificationActivity.this, "token", "");
        // Cancels requests tagged with the presenter before starting the new one.
        OkHttpUtils.getInstance().cancelTag(mPresenter);
        mPresenter.doGetMyCommentsZan(map, token);
    }


    @Override
    protected Object getContentView() {
        return R.layout.activity_message_notification;
    }

    @Override
    protected void initVariables() {
        // Must run before any http* call, because those methods dereference mPresenter.
        mPresenter = new MessageNotificationActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Sets up the header and binds all three lists and their refresh listeners; no data is
        // loaded here.
        mTitle.setText("消息通知");
        daoSession = ((app) getApplication()).getDaoSession();
        setConservation();
        setRecyclerView();
        setRecyclerSystemMessagesView();
        setPraiseMeRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Badge counts saved in preferences; 0 when the key is absent.
        int unreadReplyCount = (int) SPUtils.get(this,"UnreadReplyCount",0);
        int UnreadZanCount = (int) SPUtils.get(this,"UnreadZanCount",0);
        // Asks the server for the unread counts; showMyCommentsMessageStats shows them.
        mPresenter.doGetMyCommentsMessageStats((String) SPUtils.get(this, "token", ""));
        //未读评论数
        if (mComment != null) {
            // A count of 0 or less hides the badge rather than showing "0".
            if(unreadReplyCount>0){
                mComment.setVisibility(View.VISIBLE);
                mComment.setText(String.valueOf(unreadReplyCount));
            }else{
                mComment.setVisibility(View.GONE);
            }
        } else {
            mComment.setVisibility(View.GONE);
        }
        //未读点赞数
        if (mPraiseMe != null) {
            // The like badge follows the same rule: shown with the number when positive, hidden
            // otherwise.
            if(UnreadZanCount>0){
                mPraiseMe.setVisibility(View.VISIBLE);
                mPraiseMe.setText(String.valueOf(UnreadZanCount));
            }else{
                mPraiseMe.setVisibility(View.GONE);
            }
        } else {
            mPraiseMe.setVisibility(View.GONE);
        }
    }

    /**
     * 设置“全部已读”的样式
     */
    private void setConservation() {
        mConservation.setText("全部已读");
        mConservation.setTextSize(14f);
        mConservation.setTextColor(getResources().getColor(R.color.color_999999));
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.xiaoxi_qingchu);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());  //必须设置图片大小，否则不显示
        // The drawable named rightDrawable is passed in the left position, so the icon sits before
        // the text.
        mConservation.setCompoundDrawables(rightDrawable, null, null, null);
        mConservation.setVisibility(View.VISIBLE);
    }

    /**
     * 设置点赞RecyclerView
     */
    private void setPraiseMeRecyclerView() {
        // The like list has only a row click listener, with no child-view handlers.
        mRecPraiseMe.setLayoutManager(new LinearLayoutManager(this));
        mPraiseMeAdapter = new PraiseMeAdapter(R.layout.praise_me_item);
        mRecPraiseMe.setAdapter(mPraiseMeAdapter);
        //点赞的 事件监听
        mPraiseMeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is marked read in the adapter before the detail screen opens; the item
                // sent is looked up in mMyCommentsZanList at the same position.
                mPraiseMeAdapter.isZanReadFlag(position, true);
                Router.navigateToPraiseMeDetailsActivity(MessageNotificationActivity.this, mMyCommentsZanList.get(position));
            }
        });
        //设置 刷新加载
        refreshLayout2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down reloads page 1, which showMyCommentsZan uses to replace the list.
                pageNumMyCommentsZan = 1;
                httpPraiseMe();
                // The refresh animation is ended after 2000 ms whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request. If that page comes back empty,
                // showMyCommentsZan lowers it again.
                pageNumMyCommentsZan++;
                httpPraiseMe();
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * 设置系统消息 RecyclerView
     */
    private void setRecyclerSystemMessagesView() {
        mRecSystemMessages.setLayoutManager(new LinearLayoutManager(this));
        // The activity is the slide listener, so row clicks and delete buttons come back to
        // onItemClick and onDeleteBtnCilck.
        mSystemMessagesAdapter = new RecyclerViewAdapter(this);
        mRecSystemMessages.setAdapter(mSystemMessagesAdapter);
        mRecSystemMessages.setItemAnimator(new DefaultItemAnimator());
        mSystemMessagesAdapter.setOnSlidListener(this);

    }

    /**
     * 设置RecyclerView
     */
    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mCommentOnMy.setLayoutManager(layoutManager);
        // The comment list takes both row clicks and clicks on the reply child view; both mark the
        // row read and open the same detail screen.
        mCommentOnMyAdapter = new CommentOnMyAdapter(R.layout.comment_on_my);
        mCommentOnMy.setAdapter(mCommentOnMyAdapter);
        //子控件中（评论按钮）的 事件监听
        mCommentOnMyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the index of the row whose child view was tapped.
                mPosition = position;
                switch (view.getId()) {
                    case R.id.iv_reply://回复
                        mCommentOnMyAdapter.isNotResad(position, true);
                        Router.navigateToCommentDetailsActivity(MessageNotificationActivity.this, mMyCommentsInfoList.get(position));
                        break;
                }
            }
        });
        //点击条目 标记已读并进入评论详情
        mCommentOnMyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCommentOnMyAdapter.isNotResad(position, true);
                Router.navigateToCommentDetailsActivity(MessageNotificationActivity.this, mMyCommentsInfoList.get(position));
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 replaces the comment list in showMyCommentsInfo.
                pageNumMyCommentsInfo = 1;
                httpMyCommentsInfo();
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request; an empty response lowers it back.
                pageNumMyCommentsInfo++;
                httpMyCommentsInfo();
                refreshlayout.finishLoadMore(2000);
            }
        });


    }

    /**
     * The first load fills only the comment tab, using page 1.
     */
    @Override
    protected void loadData() {
        httpMyCommentsInfo();
    }

    /**
     * 获取我的评论数据
     */
    private void httpMyCommentsInfo() {
        // Asks for comments sorted newest first by createTime.
        HashMap<String, String> map = new HashMap<>();
        map.put("isAsc", "desc");
        map.put("orderByColumn", "createTime");
        map.put("pageNum", String.valueOf(pageNumMyCommentsInfo));
        map.put("pageSize", String.valueOf(pageSizeMyCommentsInfo));
        String token = (String) SPUtils.get(MessageNotificationActivity.this, "token", "");
        OkHttpUtils.getInstance().cancelTag(mPresenter);
        mPresenter.doGetMyCommentsInfo(map, token);
    }

    /**
     * Row clicks in the system message list do nothing.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // Removes the row at that position through the adapter.
        mSystemMessagesAdapter.removeData(position);
    }

    @Override
    public void showMyCommentsInfo(String res) {
        // Page 1 replaces the list with the parsed object; later pages append. For example, page 2
        // with 10 items after a page 1 of 10 hands setNewData 20 items.
        Log.d(TAG, "res=" + res);
        try {
            MyCommentsInfo myCommentsInfo = JSON.parseObject(res, MyCommentsInfo.class);
            if (myCommentsInfo != null && myCommentsInfo.isSuccess()) {
                if (myCommentsInfo.getRes().size() > 0) {
                    if (pageNumMyCommentsInfo == 1) {
                        // The list becomes the parsed list object itself, and later pages append
                        // to that same object.
                        mMyCommentsInfoList = myCommentsInfo.getRes();
                    } else {
                        mMyCommentsInfoList.addAll(myCommentsInfo.getRes());
                    }
                    // The whole accumulated list is handed over on each page, not only the new
                    // items.
                    mCommentOnMyAdapter.setNewData(mMyCommentsInfoList);
                    mNoData.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort(myCommentsInfo.getMsg());
                    // An empty page after the first only shows the server message. The empty view
                    // appears only when page 1 itself is empty; a later page is asked for again.
                    if (pageNumMyCommentsInfo == 1) {
                        mNoData.setVisibility(View.VISIBLE);
                    } else {
                        pageNumMyCommentsInfo--;
                    }
                }
            } else if (myCommentsInfo != null && myCommentsInfo.getCode() == 401) {
                // Code 401 shows the server message and opens the login screen without changing
                // the list.
                ToastUtils.showShort(myCommentsInfo.getMsg());
                Router.navigateToLogInActivity(this, false);
            } else {
                if (myCommentsInfo != null) {
                    ToastUtils.showShort(myCommentsInfo.getMsg());
                }
                // Any other failure, including a null parse, shows the empty view whatever the
                // page.
                mNoData.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            // A parse error is only printed, and the views stay as they were.
            e.printStackTrace();
        }
    }

    /**
     * 获取点赞列表
     *
     * @param res 返回内容
     */
    @Override
    public void showMyCommentsZan(String res) {
        Log.d(TAG, "res=" + res);
        try {
            // Follows showMyCommentsInfo, except that a null result list is also treated as empty,
            // and no toast is shown for an empty page.
            MyCommentsZanInfo myCommentsZan = JSON.parseObject(res, MyCommentsZanInfo.class);
            if (myCommentsZan != null && myCommentsZan.isSuccess()) {
                if (myCommentsZan.getRes() != null && myCommentsZan.getRes().size() > 0) {
                    // Same paging rule as the comment list: page 1 replaces the list, later pages
                    // append. A null or empty result shows the empty view only on page 1.
                    if (pageNumMyCommentsZan == 1) {
                        mMyCommentsZanList = myCommentsZan.getRes();
                    } else {
                        mMyCommentsZanList.addAll(myCommentsZan.getRes());
                    }
                    mPraiseMeAdapter.setNewData(mMyCommentsZanList);
                    mNoData.setVisibility(View.GONE);
                } else if (pageNumMyCommentsZan == 1) {
                    mNoData.setVisibility(View.VISIBLE);
                } else {
                    // For example, if load-more moves the page from 2 to 3 and page 3 is empty, it
                    // goes back to 2, so the next load-more asks for page 3 again.
                    pageNumMyCommentsZan--;
                }
            } else if (myCommentsZan != null && myCommentsZan.getCode() == 401) {
                ToastUtils.showShort(myCommentsZan.getMsg());
                // Code 401 opens the login screen.
                Router.navigateToLogInActivity(this, false);
            } else {
                if (myCommentsZan != null) {
                    ToastUtils.showShort(myCommentsZan.getMsg());
                }
                mNoData.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示未读评论数和未读点赞数
     *
     * @param res
     */
    @Override
    public void showMyCommentsMessageStats(String res) {
        Log.d(TAG, "res=" + res);
        try {
            // Badges are only shown or updated here when the count is above 0; a server count of 0
            // leaves the badge from onResume as it is.
            MyCommentsMessageStatsInfo myCommentsMessageStats = JSON.parseObject(res, MyCommentsMessageStatsInfo.class);
            if (myCommentsMessageStats != null && myCommentsMessageStats.isSuccess()) {
                if (mComment != null && myCommentsMessageStats.getRes().getUnreadReplyCount() > 0) {
                    mComment.setVisibility(View.VISIBLE);
                    mComment.setText(String.valueOf(myCommentsMessageStats.getRes().getUnreadReplyCount()));
                }
                if (mPraiseMe != null && myCommentsMessageStats.getRes().getUnreadZanCount() > 0) {
                    mPraiseMe.setVisibility(View.VISIBLE);
                    mPraiseMe.setText(String.valueOf(myCommentsMessageStats.getRes().getUnreadZanCount()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //批量设置已读 评论我的
    @Override
    public void showButchReadFlag(String res) {
        Log.d(TAG, "res=" + res);
        try {
            // If parsing fails, the catch block only logs it, and no badge or list changes.
            BaseInfo baseInfo = JSON.parseObject(res, BaseInfo.class);
            // On success the badge is cleared locally and the comment list is fetched again
            // from page 1.
            if (baseInfo.isSuccess()) {
                mComment.setVisibility(View.GONE);
                mComment.setText("0");
                pageNumMyCommentsInfo = 1;
                httpMyCommentsInfo();
            } else {
                ToastUtils.showShort(baseInfo.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //批量设置已读 评论我的 （点赞）
    @Override
    public void showButchZanReadFlag(String res) {
        Log.d(TAG, "res=" + res);
        try {
            // Same flow as showButchReadFlag, applied to the like badge and the like list.
            BaseInfo baseInfo = JSON.parseObject(res, BaseInfo.class);
            // On success the like badge is cleared and the like list is fetched again from
            // page 1.
            if (baseInfo.isSuccess()) {
                mPraiseMe.setVisibility(View.GONE);
                mPraiseMe.setText("0");
                pageNumMyCommentsZan = 1;
                httpPraiseMe();
            } else {
                ToastUtils.showShort(baseInfo.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main looper, so the view updates happen on the UI thread even when the message
     * was posted with a delay.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only SYSTEM_MESSAGES is handled; other message codes are ignored.
            if (msg.what == SYSTEM_MESSAGES) {
                if (mNotRead != null) {
                    // The unread badge comes from mNotReadList as queryAll last built it. An empty
                    // list hides the badge.
                    if (mNotReadList.size() > 0) {
                        mNotRead.setVisibility(View.VISIBLE);
                        mNotRead.setText(String.valueOf(mNotReadList.size()));
                    } else {
                        mNotRead.setText("0");
                        mNotRead.setVisibility(View.GONE);
                    }
                }
                // Hands the adapter the full messagesList, read and unread alike.
                mSystemMessagesAdapter.setData(messagesList);
            }
        }
    };

}
