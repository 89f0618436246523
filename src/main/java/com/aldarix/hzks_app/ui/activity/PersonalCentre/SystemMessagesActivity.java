/*
 * Shows push messages saved in the local GreenDao database and lets the user delete them from a
 * side-slip list. loadData reads every stored Messages row through the application's DaoSession
 * and hands the list to the adapter, or shows the empty view when there are none. The adapter
 * reports delete clicks back to onDeleteBtnCilck, which removes the row by position and shows the
 * empty view once nothing is left.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarix.hzks_app.GreenDao.DaoSession;
import com.aldarix.hzks_app.GreenDao.Messages;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.app.app;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.widget.SideSlipRemoved.RecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 系统消息列表，支持RecyclerView侧滑删除
 */
public class SystemMessagesActivity extends BaseActivity implements RecyclerViewAdapter.onSlidingViewClickListener {
  @BindView(R.id.tv_title)
  TextView mTitle;
  @BindView(R.id.rec_System_messages)
  RecyclerView mRecSystemMessages;
  @BindView(R.id.rl_no_data)
  LinearLayout mNoData;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  /**
   * Fetched lazily from the application object on the first query and reused afterwards.
   */
  private DaoSession daoSession;
  private RecyclerViewAdapter mSystemMessagesAdapter;
  private List<Messages> messagesList;
  private Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      int what = msg.what;
    }
  };

  @Override
  protected Object getContentView() {
    return R.layout.activity_system_messages;
  }

  @Override
  protected void initVariables() {
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    mTitle.setText("系统消息");
    //布局
    setRecyclerSystemMessagesView();
  }

  /**
   * 配置RecyclerView
   */
  private void setRecyclerSystemMessagesView() {
    mRecSystemMessages.setLayoutManager(new LinearLayoutManager(this));
    mSystemMessagesAdapter = new RecyclerViewAdapter(this);
    mRecSystemMessages.setAdapter(mSystemMessagesAdapter);
    mRecSystemMessages.setItemAnimator(new DefaultItemAnimator());
    // The activity registers itself, so delete and item clicks from the adapter arrive in
    // onDeleteBtnCilck and onItemClick.
    mSystemMessagesAdapter.setOnSlidListener(this);
  }

  @Override
  protected void loadData() {
    setDataSystemMessages();
  }

  private void setDataSystemMessages() {
    //获取本地保存推送消息列表
    messagesList = queryAll();
    // When nothing is stored, the adapter is not given data at all and keeps whatever it already
    // held.
    if (messagesList.size() > 0) {
      if (null != mNoData) {
        mNoData.setVisibility(View.GONE);
      }
      mSystemMessagesAdapter.setData(messagesList);
    } else {
      if (null != mNoData) {
        mNoData.setVisibility(View.VISIBLE);
      }
    }

  }

  /**
   * 获取本地保存推送消息列表
   */
  private List<Messages> queryAll() {
    if (daoSession == null) {
      daoSession = ((app) getApplication()).getDaoSession();
    }
    // loadAll returns every stored Messages row in one list, which is also kept in messagesList
    // and returned.
    messagesList = daoSession.loadAll(Messages.class);
    return messagesList;
  }

  /**
   * 点击删除item的事件
   */
  @Override
  public void onDeleteBtnCilck(View view, int position) {
    // Removal is left to the adapter by position. Deleting the last item shows the empty view.
    mSystemMessagesAdapter.removeData(position);
    if (mSystemMessagesAdapter.getItemCount() == 0) {
      mNoData.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onItemClick(View view, int position) {
  }

  @OnClick({R.id.ll_back})
  public void onClickView(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
    }
  }
}
