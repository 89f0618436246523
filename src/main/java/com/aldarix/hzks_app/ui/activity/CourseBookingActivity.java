/*
 * Shows a paged list of bookable courses. onResume, pull-to-refresh and load-more each set pageNum
 * and then call httpCourseList, which sends pageNum, pageSize and the stored token to the
 * presenter. The reply reaches the activity as JSON through showSccCourseList. There it is parsed
 * with fastjson, and it either replaces mList on page 1 or is appended to it on later pages,
 * before being pushed into the adapter. A 401 code shows the server message and opens the login
 * screen. Item taps pass the row at the tapped position in mList to the course detail screen.
 */
package com.aldarix.hzks_app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
import com.aldarix.hzks_app.presenter.CourseBookingActivityPresenter.CourseBookingActivityContract;
import com.aldarix.hzks_app.presenter.CourseBookingActivityPresenter.CourseBookingActivityPresenter;
import com.aldarix.hzks_app.ui.adapter.CourseBookingAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.CourseListInfo;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseBookingActivity extends BaseActivity implements CourseBookingActivityContract.View {

    private static final String TAG = "CourseBookingActivity";
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Context mContext;

    /**
     * 1-based page sent as "pageNum"; refresh and onResume reset it to 1.
     */
    private int pageNum = 1;//当前页面
    /**
     * Sent as "pageSize" on every request and never changed, so load-more moves through the data
     * only by raising pageNum.
     */
    private int pageSize = 10;//显示条数

    /**
     * Read once in initViews from SPUtils under "token", with an empty-string default, and sent
     * with every list request. A token stored later is not picked up while this activity instance
     * lives.
     */
    private String token;

    /**
     * Replaced by a new map on each request, so no parameter from an earlier call carries over.
     */
    private HashMap<String, String> hashMap;

    private CourseBookingAdapter mCourseBookingAdapter;
    /**
     * Holds the rows on screen. setNewData receives this same list, so the position of a click in
     * the adapter indexes straight into it.
     */
    private List<CourseListInfo.ResBean.RowsBean> mList = new ArrayList<>();
    private CourseBookingActivityContract.Presenter mPresrnter;

    @Override
    protected Object getContentView() {
        return R.layout.activity_course_booking;
    }

    @Override
    protected void initVariables() {
        mPresrnter = new CourseBookingActivityPresenter();
        // Registers this activity as the view that the presenter reports back to.
        mPresrnter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mContext = this;
        //获取token
        token = (String) SPUtils.get(this, "token", "");

        setTitle();
        setRecyclerView();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen and reloads from page 1, so a page is never
        // appended twice and a booking made meanwhile shows.
        super.onResume();
        pageNum = 1;
        httpCourseList();
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.ll_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back: //返回
                finish();
                break;
        }
    }

    private void setTitle() {
        mTitle.setText("\u8bfe\u7a0b\u9884\u7ea6");
    }

    private void setRecyclerView() {
        //设置RecyclerView管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        //设置适配器
        mCourseBookingAdapter = new CourseBookingAdapter(R.layout.course_booking_item);
        recyclerView.setAdapter(mCourseBookingAdapter);

        //点击事件
        mCourseBookingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position is valid for mList because the adapter's data is mList itself.
                Router.navigateToBookingCourseDetailsActivity(mContext, mList.get(position));
            }
        });

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                httpCourseList();
                // The int overload of finishRefresh ends the spinner after 2000 ms, whether or not
                // the reply has arrived by then.
                refreshlayout.finishRefresh(2000);
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request is sent. If the page comes back empty,
                // showSccCourseList steps it back, so repeated pulls at the end keep asking for
                // the same page.
                pageNum++;
                httpCourseList();
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    //课程列表
    private void httpCourseList() {
        hashMap = new HashMap<String, String>();
        hashMap.put("pageNum", String.valueOf(pageNum));
        hashMap.put("pageSize", String.valueOf(pageSize));

        mPresrnter.doGetCourseList(hashMap, token);
    }

    //课程列表显示
    @Override
    public void showSccCourseList(String json) {
        Log.d(TAG, "showSccCourseList=" + json);
        try {
            // A parse failure lands in the catch below, which only prints the stack trace, so
            // mList and the adapter keep their old contents.
            CourseListInfo courseListInfo = JSON.parseObject(json, CourseListInfo.class);

            // CourseListInfo hands out an empty res and rows when they are missing, so a refusal
            // without res (such as 401) reads as an empty list and reaches the code check below.
            if (courseListInfo != null && courseListInfo.getRes().getRows().size() > 0) {

                // Example: page 1 with 10 rows sets mList to those 10, and page 2 with 4 rows
                // appends them, giving 14.
                if (pageNum == 1) {
                    // The parsed list object becomes mList, so later pages append into it.
                    mList = courseListInfo.getRes().getRows();
                } else {
                    mList.addAll(courseListInfo.getRes().getRows());
                }

                // The whole accumulated list is handed over each time, not only the new page.
                mCourseBookingAdapter.setNewData(mList);
            } else if (courseListInfo != null && courseListInfo.getCode() == 401) {
                ToastUtils.showShort(courseListInfo.getMsg());
                //跳转到登录页面
                Router.navigateToLogInActivity(mContext, false);
            } else {
                // An empty later page leaves the shown list as it is and steps pageNum back so that
                // page is asked for again.
                if (pageNum == 1) {
                    // Page 1 with no rows empties the list in place.
                    mList.clear();
                } else {
                    pageNum--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
