/*
 * Lists booked courses a page at a time and lets the user confirm that a class was attended. Each
 * list request sends a pageNum/pageSize map and the stored token to the presenter, which answers
 * through showMyList. Refresh resets pageNum to 1 and load-more raises it, and showMyList reads
 * that same field to decide whether to replace or append rows. Confirming a row opens a dialog,
 * remembers the row in mPosition and sends courseTime and the row id through doMyAddCourseTime;
 * showMyAddCourseTime then refreshes that row. A 401 code in either answer sends the user to the
 * login screen.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.RegisteredActivityPresenter.RegisteredActivityContract;
import com.aldarix.hzks_app.presenter.RegisteredActivityPresenter.RegisteredActivityPresenter;
import com.aldarix.hzks_app.ui.adapter.RegisteredAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.MyAddCourseTimeInfo;
import com.aldarix.hzks_app.ui.bean.MyListInfo;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegisteredActivity extends BaseActivity implements RegisteredActivityContract.View {

  private static final String TAG = "RegisteredActivity";
  @BindView(R.id.tv_title)
  TextView mTitle;
  @BindView(R.id.ll_no_data)
  LinearLayout mNoData;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  private RegisteredActivityContract.Presenter mPresenter;
  private Context mContext;
  private RegisteredAdapter mRegisteredAdapter;
  /**
   * pageNum is 1-based and shared between the request builder and showMyList, which reads it when
   * the answer arrives to choose between replacing and appending rows.
   */
  private int pageNum = 1; //页码
  private int pageSize = 10;//每页多少条
  private String token;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  /**
   * Used for both kinds of request; each request builds a fresh map, so list keys and confirm keys
   * never mix.
   */
  private HashMap<String, String> hashMap;
  /**
   * The first page's rows replace this list and later pages are appended to it. showOkDialog reads
   * row ids from it by adapter position, so it has to match what the adapter shows.
   */
  private List<MyListInfo.ResBean.RowsBean> mList = new ArrayList<>();
  private AlertDialog mCancelDialog;
  /**
   * Row whose confirmation is pending. It is set when the dialog opens and read in
   * showMyAddCourseTime, so opening a second dialog before the first answer arrives overwrites it.
   */
  private int mPosition;

  @Override
  protected Object getContentView() {
    return R.layout.activity_registered;
  }

  @Override
  protected void initVariables() {
    mPresenter = new RegisteredActivityPresenter();
    // The presenter calls back into this activity through the contract's show methods.
    mPresenter.attachView(this);
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    mTitle.setText("已预约课");
    mContext = this;
    //布局
    setRecyclerView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The token is re-read on every resume, so a login done on another screen applies on return.
    // The list is reloaded from page 1, which replaces the rows instead of appending them again.
    token = (String) SPUtils.get(mContext, "token", "");
    pageNum = 1;
    //请求网络-获取预约课列表
    httpMyList();
  }

  /**
   * 请求网络-获取预约课列表
   */
  private void httpMyList() {
    // A new map on every call, holding only the two paging keys as strings, e.g. pageNum "2" and
    // pageSize "10".
    hashMap = new HashMap<>();
    hashMap.put("pageNum", String.valueOf(pageNum));
    hashMap.put("pageSize", String.valueOf(pageSize));
    mPresenter.doGetMyList(hashMap, token);
  }

  /**
   * 布局
   */
  private void setRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    mRegisteredAdapter = new RegisteredAdapter(R.layout.registered_item);
    recyclerView.setAdapter(mRegisteredAdapter);
    //确定
    mRegisteredAdapter.setOnOkItemClickListener(new RegisteredAdapter.onOkItemClickListener() {
      @Override
      public void onOkItemClick(View view, int position, String courseTime) {
        mPosition =position;
        showOkDialog(position, courseTime);
      }
    });
    mRegisteredAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      }
    });
    //刷新及加载更多
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        //请求网络-获取预约课列表
        httpMyList();
        // The refresh indicator closes after a fixed 2000 ms, not when the reply arrives.
        refreshLayout.finishRefresh(2000);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. If that page comes back empty, showMyList steps
        // pageNum back so the next pull asks for the same page again.
        pageNum = pageNum + 1;
        //请求网络-获取预约课列表
        httpMyList();
        refreshLayout.finishLoadMore(2000);
      }
    });

  }

  @Override
  public void showMyList(String res) {
    Log.d(TAG, "showMyList=" + res);
    try {
      MyListInfo info = JSON.parseObject(res, MyListInfo.class);
      if (info != null && info.isSuccess()) {
        // When rows are present, page 1 replaces mList and drops stale rows, while later pages
        // append. With pageSize 10, after page 2 mList holds up to 20 rows.
        if (info.getRes().getRows() != null && info.getRes().getRows().size() > 0) {
          if (null != mNoData) {
            mNoData.setVisibility(View.GONE);
          }
          if (pageNum == 1) {
            mList = info.getRes().getRows();
          } else {
            mList.addAll(info.getRes().getRows());
          }
        } else {
          // An empty first page clears the list and shows the empty view. An empty later page only
          // rolls pageNum back, and the rows already shown stay.
          if (pageNum == 1) {
            mList.clear();
            if (null != mNoData) {
              mNoData.setVisibility(View.VISIBLE);
            }
          } else {
            pageNum--;
          }
        }
        // The adapter is handed mList in every success case, including an empty list after a
        // cleared first page.
        mRegisteredAdapter.setNewData(mList);
      } else if (info != null && info.getCode() == 401) {
        ToastUtils.showShort(info.getMsg());
        Router.navigateToLogInActivity(mContext, false);
      } else {
        // Any other failure, including a null parse result, shows the empty view but leaves the
        // current rows in the adapter.
        if (null != mNoData) {
          mNoData.setVisibility(View.VISIBLE);
        }
      }
    } catch (Exception e) {
      // Parse errors are only printed, so a malformed reply leaves the screen as it was.
      e.printStackTrace();
    }
  }

  @Override
  public void showMyAddCourseTime(String res) {
    Log.d(TAG, "showMyAddCourseTime=" + res);
    try {
      MyAddCourseTimeInfo info = JSON.parseObject(res, MyAddCourseTimeInfo.class);
      if (info != null && info.isSuccess()) {
        if(null != mRegisteredAdapter){
          // Success refreshes only the row remembered in mPosition; the list is not requested
          // again.
          mRegisteredAdapter.setRefreshData(mPosition);
        }
      } else if (info != null && info.getCode() == 401) {
        ToastUtils.showShort(info.getMsg());
        Router.navigateToLogInActivity(mContext, false);
      }else{
        ToastUtils.showShort(info != null ? info.getMsg() : "请求失败，请稍后重试");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void loadData() {
  }

  @OnClick({R.id.ll_back})
  public void onClickView(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
    }
  }

  /**
   * 是否确定上课
   */
  public void showOkDialog(final int position, final String courseTime) {
    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialogNoBg);
    View view = LayoutInflater.from(mContext).inflate(R.layout.registered_dialog, null);
    builder.setView(view);
    TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
    TextView tvRemarks = (TextView) view.findViewById(R.id.tv_remarks);
    TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
    TextView tvCancel = (TextView) view.findViewById(R.id.tv_cance);

    // 文字不同大小及颜色
    String str = "确认上课后，教练会在后台进行严格审核。(上完课请及时确认上课，保证自己的课时与实际同步)";
    // SpannableString对象
    SpannableString s = new SpannableString(str);
    // 设置字体大小（绝对值，单位：像素）
    s.setSpan(new AbsoluteSizeSpan(38), 19, s.length(),
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    // 设置字体颜色
    s.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), 0,
        19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    // The spans split the text at index 19, just after the first sentence's full stop. Characters
    // 0 to 18 get #333333, and everything from the bracketed note onward is drawn at 38 px in
    // #666666.
    s.setSpan(new ForegroundColorSpan(Color.parseColor("#FF666666")), 19,
        s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    // 设置text
    tvRemarks.setText(s);
    // Kept in a field so both buttons can dismiss it; each call replaces the previous reference.
    mCancelDialog = builder.create();
    mCancelDialog.show();
    //确定
    tvOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mCancelDialog.dismiss();
        hashMap = new HashMap<>();
        hashMap.put("courseTime", courseTime);
        // The id comes from mList at the position captured when the dialog opened, so that
        // position must still be inside mList when the button is pressed.
        hashMap.put("id", String.valueOf(mList.get(position).getId()));
        mPresenter.doMyAddCourseTime(hashMap, token);
      }
    });
    //取消
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mCancelDialog.dismiss();
      }
    });
  }
}
