/*
 * Shows the signed-in user's team: the person who invited them, and a paged list of the users they
 * invited. loadData asks the presenter for the inviter. showMyGroupInviteUser fills or hides the
 * inviter panel, and on a successful reply it starts the first list request, so the list is
 * fetched only after the inviter answer arrives. showMyGroupBeInviteUser replaces mList on page 1
 * and appends to it on later pages; pull-to-refresh resets pageNum and load-more advances it.
 * isNoInvite is set only by the inviter reply, and it decides whether an empty or unreadable list
 * switches to the no-data view.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.presenter.MyTeamActivityPresenter.MyTeamActivityContract;
import com.aldarix.hzks_app.presenter.MyTeamActivityPresenter.MyTeamActivityPresenter;
import com.aldarix.hzks_app.ui.adapter.MyTeamAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.MyGroupBeInviteUserInfo;
import com.aldarix.hzks_app.ui.bean.MyGroupInviteUserInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTeamActivity extends BaseActivity implements MyTeamActivityContract.View {
    private static final String TAG = "MyTeamActivity";


    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_no_data)
    RelativeLayout mNoData;
    @BindView(R.id.tv_invite_name)
    TextView mInviteName;
    @BindView(R.id.tv_invite_time)
    TextView mInviteTime;
    @BindView(R.id.iv_invite_tx)
    ImageView mInviteTx;
    @BindView(R.id.ll_invite)
    LinearLayout mLlInvite;
    @BindView(R.id.tv_invite)
    TextView mInvite;
    @BindView(R.id.tv_totality)
    TextView mTotality;
    @BindView(R.id.ll_invite_my)
    LinearLayout mInviteMy;
    @BindView(R.id.ll_my_invite)
    LinearLayout mMyInvite;

    private MyTeamActivityContract.Presenter mPresenter;

    /**
     * Rows handed to the adapter. Page 1 swaps in the parsed rows list itself, and later pages are
     * added onto that same list.
     */
    private List<MyGroupBeInviteUserInfo.ResBean.RowsBean> mList = new ArrayList<>();
    private MyTeamAdapter mMyTeamAdapter;
    /**
     * True once a successful inviter reply carried no user name; only then do empty or failed list
     * replies hide the invitee section and show mNoData.
     */
    private boolean isNoInvite;

    /**
     * Page number sent with each list request. Refresh sets it to 1, load-more adds one, and an
     * empty later page steps it back, so it stays on the last page that returned rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected Object getContentView() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void initVariables() {
        mPresenter = new MyTeamActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("我的团队");

        setRecyclerView();
    }

    private void setRecyclerView() {
         mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
         //　1.实例化对象
         mMyTeamAdapter = new MyTeamAdapter(R.layout.my_team_item);
         // 2.设置适配器
         mRecyclerView.setAdapter(mMyTeamAdapter);

         refreshLayout.setOnRefreshListener(new OnRefreshListener() {
             @Override
             public void onRefresh(RefreshLayout refreshLayout) {
                 // Back to page 1, so the response replaces the list.
                 pageNum = 1;
                 httpMyGroupBeInviteUser();
                 // The refresh spinner closes after a fixed 2000 ms whether or not the reply has
                 // come back; load-more below closes the same way.
                 refreshLayout.finishRefresh(2000);
             }
         });
         refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
             @Override
             public void onLoadMore(RefreshLayout refreshLayout) {
                 // The next page, which the response appends.
                 pageNum++;
                 httpMyGroupBeInviteUser();
                 refreshLayout.finishLoadMore(2000);
             }
         });
    }

    @Override
    protected void loadData() {
        // Token read from shared preferences, or an empty string when none is stored.
        String token = (String) SPUtils.get(MyTeamActivity.this, "token", "");
        // Drops any pending request under this tag before the presenter starts a new one, so a
        // repeated call does not leave an older reply in flight.
        OkHttpUtils.getInstance().cancelTag("myGroupInviteUser");
        mPresenter.doGetMyGroupInviteUser(token);
    }

    /**
     * Sends the current pageNum and pageSize through the presenter. The reply lands in
     * showMyGroupBeInviteUser, which reads pageNum again to choose between replacing and
     * appending.
     */
    private void httpMyGroupBeInviteUser() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        String token = (String) SPUtils.get(MyTeamActivity.this, "token", "");
        OkHttpUtils.getInstance().cancelTag("myGroupBeInviteUser");
        mPresenter.doGetMyGroupBeInviteUser(params, token);
    }

    @Override
    public void showMyGroupBeInviteUser(String content) {
        Log.d(TAG, "res=" + content);
        try {
            MyGroupBeInviteUserInfo userInfo = JSON.parseObject(content, MyGroupBeInviteUserInfo.class);
            if (userInfo != null && userInfo.isSuccess()) {
                if (userInfo.getRes().getRows() != null && userInfo.getRes().getRows().size() > 0) {
                    // The heading carries the total from the reply, so a total of 7 gives
                    // 我邀请的人（7人）; a zero total gives the fixed （0人） text instead.
                    if (mTotality != null  && userInfo.getRes().getTotal() != 0){
                        mTotality.setText("我邀请的人（" + userInfo.getRes().getTotal() + "人）");
                    }else if(mTotality != null && userInfo.getRes().getTotal()==0){
                        mTotality.setText("我邀请的人" + "（0人）");
                    }
                    if (pageNum == 1) {//第一页
                        mList = userInfo.getRes().getRows();
                    } else {
                        mList.addAll(userInfo.getRes().getRows());
                    }
                    // The list is shown only if its first row has a non-empty user name; otherwise
                    // the empty state applies under the same isNoInvite rule.
                    if (mList != null && mList.size() > 0 && mList.get(0) != null &&!TextUtils.isEmpty( mList.get(0).getUserName())) {
                        if (mNoData !=null){
                            mNoData.setVisibility(View.GONE);
                        }
                        mMyInvite.setVisibility(View.VISIBLE);
                        // The adapter receives the whole accumulated list on every page, not only
                        // the newly loaded rows.
                        mMyTeamAdapter.setNewData(mList);
                    } else {
                        if (isNoInvite && mMyInvite != null && mNoData != null) {
                            mMyInvite.setVisibility(View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Only an empty page 1 shows the empty state; an empty later page keeps the list
                    // and steps pageNum back so that page is asked for again.
                    if (isNoInvite && pageNum == 1 && mMyInvite != null && mNoData != null) {
                        mMyInvite.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                    }
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }

            }
        } catch (Exception e) {
            // A parse error, or a missing res that fails on getRes(), ends up here; the sections
            // are changed only when isNoInvite is set.
            e.printStackTrace();
            if (isNoInvite && mMyInvite != null && mNoData != null) {
                mMyInvite.setVisibility(View.GONE);
                mNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showMyGroupInviteUser(String content) {
        Log.d(TAG, "res=" + content);
        try {
            MyGroupInviteUserInfo inviteUserInfo = JSON.parseObject(content, MyGroupInviteUserInfo.class);
            if (inviteUserInfo != null && inviteUserInfo.isSuccess()) {
                // A res whose user name is empty counts as having no inviter, the same as a
                // missing res.
                if (inviteUserInfo.getRes() != null && !TextUtils.isEmpty(inviteUserInfo.getRes().getUserName())) {
                    mInviteMy.setVisibility(View.VISIBLE);
                    if (mInviteName != null  && inviteUserInfo.getRes().getUserName()!= null){
                        mInviteName.setText(inviteUserInfo.getRes().getUserName());
                    }
                    if (mInviteTime != null && inviteUserInfo.getRes().getInviteTime() != null){
                        mInviteTime.setText("邀请时间：" + inviteUserInfo.getRes().getInviteTime());
                    }
                    if (mInviteTx != null && inviteUserInfo.getRes().getAvatar() != null){
                        // The avatar value is a path joined onto a fixed host prefix, then loaded
                        // as a rounded, cropped image with a local placeholder.
                        ImageLoadUtil.loadRoundImageCrop(MyTeamActivity.this, "http://api.example" + inviteUserInfo.getRes().getAvatar(), mInviteTx, R.mipmap.jiaolian);
                    }
                } else {
                    isNoInvite = true;
                    mInviteMy.setVisibility(View.GONE);
                }
                // Runs after either branch above, so the first invitee page is fetched only once
                // isNoInvite has been decided.
                httpMyGroupBeInviteUser();
            } else {
                // On a failed reply, shows the server message, or a generic retry message when
                // parsing gave null; no list request follows.
                ToastUtils.showShort(inviteUserInfo != null ? inviteUserInfo.getMsg() : "请求失败，请稍后重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_back})
    public void onViewClick(View view) {
        // Only the back row is wired to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }


}
