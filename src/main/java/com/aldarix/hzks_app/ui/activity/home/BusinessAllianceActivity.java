/*
 * Shows a paged list of allied shops, fetched through the presenter with the department id and
 * token kept in SPUtils. httpList sends the current pageNum to the presenter, which reports the
 * raw JSON back through showSelectShopAllied. That method parses the JSON and either replaces or
 * extends mList depending on pageNum. It then switches between the list and the no-data panel.
 * Pull-to-refresh resets pageNum to 1 and load-more advances it, so pageNum is the state shared by
 * the listeners, the request and the result handler.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.presenter.BusinessAllianceActivityPresenter.BusinessAllianceActivityContract;
import com.aldarix.hzks_app.presenter.BusinessAllianceActivityPresenter.BusinessAllianceActivityPresenter;
import com.aldarix.hzks_app.ui.adapter.BusinessAllianceAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.SelectShopAlliedInfo;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 商家联盟
 */
public class BusinessAllianceActivity extends BaseActivity implements BusinessAllianceActivityContract.View {

    private static final String TAG = "BusinessAlliance";
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.tv_hint)
    TextView mHint;

    private BusinessAllianceAdapter mBusinessAllianceAdapter;
    private BusinessAllianceActivityContract.Presenter mPresenter;
    /**
     * pageNum is 1-based and pageSize is sent unchanged with every request; showSelectShopAllied
     * reads pageNum to choose between replacing and appending rows.
     */
    private int pageNum = 1, pageSize = 10;
    private String deptId, token;
    /**
     * Holds every row shown so far; after a page-1 result it is the parsed response list itself,
     * so later pages are appended into that same list.
     */
    private List<SelectShopAlliedInfo.ResBean.RowsBean> mList = new ArrayList<>();

    @OnClick({R.id.ll_back})
    public void onClickView(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_business_alliance;
    }

    @Override
    protected void initVariables() {
        // The presenter has to be attached before any httpList call, since httpList calls it and
        // results come back to this view through showSelectShopAllied.
        mPresenter = new BusinessAllianceActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("商家联盟");
        setRecyclerView();
    }

    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mBusinessAllianceAdapter = new BusinessAllianceAdapter(R.layout.business_alliance_item);
        recyclerView.setAdapter(mBusinessAllianceAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always starts over from page 1, so the result replaces mList instead of
                // appending to it.
                pageNum = 1;
                httpList();
                // Ends the refresh indicator after a 2000 ms delay, whether or not the response
                // has arrived by then.
                refreshLayout.finishRefresh(2000);
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances to the next page before the request, e.g. from 2 to 3; an empty result
                // later steps it back again.
                pageNum++;
                httpList();
                refreshLayout.finishLoadMore(2000);
            }
        });

    }

    private void httpList() {
        // Both values are read again on every request, and each falls back to an empty string when
        // nothing is stored under its key.
        deptId = (String) SPUtils.get(this, "deptId", "");
        token = (String) SPUtils.get(this, "token", "");
        mPresenter.doGetSelectShopAllied(deptId, pageNum, pageSize, token);
    }

    @Override
    protected void loadData() {
        // The first load uses the initial pageNum of 1.
        httpList();
    }

    @Override
    public void showSelectShopAllied(String res) {
        Log.d(TAG, "res=" + res);
        try {
            SelectShopAlliedInfo mSelectShopAlliedInfo;
            // A malformed response, or a missing res object in the getRes() calls below, throws
            // and is caught at the end, leaving the list and views unchanged.
            mSelectShopAlliedInfo = JSON.parseObject(res, SelectShopAlliedInfo.class);
            if (mSelectShopAlliedInfo != null) {
                if (mSelectShopAlliedInfo.isSuccess()) {
                    if (mSelectShopAlliedInfo.getRes().getRows() != null && mSelectShopAlliedInfo.getRes().getRows().size() > 0) {
                        List<SelectShopAlliedInfo.ResBean.RowsBean> list = mSelectShopAlliedInfo.getRes().getRows();
                        // Page 1 replaces the list; for a later page, say page 2 with 10 rows
                        // added to 10 already shown, mList grows to 20.
                        if (pageNum == 1) {
                            mList = list;
                        } else {
                            mList.addAll(list);
                        }
                        // Restores the list and hint in case an earlier empty page 1 had switched
                        // to the no-data panel.
                        if (refreshLayout != null && mHint != null) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            mHint.setVisibility(View.VISIBLE);
                        }
                        if (mLlNoData != null) {
                            mLlNoData.setVisibility(View.GONE);
                        }
                        // The adapter is always given the whole accumulated list, not only the new
                        // page.
                        mBusinessAllianceAdapter.setNewData(mList);
                    } else {
                        // An empty page 1 clears the list and shows the no-data panel. An empty
                        // later page only steps pageNum back so that page is asked for again.
                        if (pageNum == 1) {
                            mList.clear();
                            mBusinessAllianceAdapter.setNewData(mList);
                            showNoData();
                        } else {
                            pageNum--;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inverse of the success path: hides the refresh layout and hint and shows the no-data panel;
     * each view is null-checked first.
     */
    private void showNoData() {
        if (refreshLayout != null && mHint != null) {
            refreshLayout.setVisibility(View.GONE);
            mHint.setVisibility(View.GONE);
        }
        if (mLlNoData != null) {
            mLlNoData.setVisibility(View.VISIBLE);
        }
    }
}
