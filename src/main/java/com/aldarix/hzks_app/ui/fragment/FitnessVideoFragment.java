/*
 * Shows a paged list of videos filtered by category tabs. loadData asks the presenter for the
 * categories, and showVideoType turns each one into a tab. Selecting a tab sets mDictValue, resets
 * pageNum to 1 and calls httpVideo, which sends userId, deptId, token, page and page size to the
 * presenter. The presenter answers through showViewVideo, which replaces or extends mList and
 * hands it to the adapter. Tapping an item opens playback for that mList entry, and
 * onActivityResult takes back the list, page and position so the list and paging continue where
 * the player left off.
 */
package com.aldarix.hzks_app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.FitnessVideoFragmentPresenter.FitnessVideoFragmentContract;
import com.aldarix.hzks_app.presenter.FitnessVideoFragmentPresenter.FitnessVideoFragmentPresenter;
import com.aldarix.hzks_app.ui.activity.MainActivity;
import com.aldarix.hzks_app.ui.adapter.FitnessVideoAdapter;
import com.aldarix.hzks_app.ui.base.BaseFragment;
import com.aldarix.hzks_app.ui.bean.VideoTypeInfo;
import com.aldarix.hzks_app.ui.bean.ViewVideoInfo;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import com.aldarix.hzks_app.ui.widget.Video.bean.MainVideoBean;
import com.aldarix.hzks_app.ui.widget.Video.util.IntentUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 健身视频列表
 */
public class FitnessVideoFragment extends BaseFragment implements FitnessVideoFragmentContract.View {
    /**
     * Bound by FitnessVideoFragment_ViewBinding; mLayoutNopaly is the empty view, shown only when
     * the first page comes back empty.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.rl_Layout_nopaly)
    RelativeLayout mLayoutNopaly;
    public static final String TAG = "FitnessVideoFragment";
    private String deptId;
    private String token;
    private int userId;
    private FitnessVideoFragmentContract.Presenter mPresenter;
    private FitnessVideoAdapter mFitnessVideoAdapter;
    /**
     * 1-based page that was last requested: reset to 1 on tab change and refresh, raised on
     * load-more, and stepped back by showViewVideo when a later page fails or is empty.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every request.
     */
    private int pageCount = 5;
    /**
     * List position reported back by the player, used to scroll the list after returning.
     */
    private int mPosition;
    /**
     * Item clicks index into this list, so it has to match the data the adapter shows.
     */
    private List<ViewVideoInfo.ResBean.ListBean> mList = new ArrayList<>();
    /**
     * Category value sent with each request; it stays "0" until a tab is selected while the type
     * list is loaded.
     */
    private String mDictValue = "0";
    private ArrayList<MainVideoBean> arrayList;
    /**
     * Categories in tab order; tab i maps to element i because showVideoType inserts each tab at
     * index i.
     */
    private List<VideoTypeInfo.ResBean> videoTypeList;

    /**
     * Back opens the navigation page and then finishes the host activity.
     */
    @OnClick({R.id.ll_back})
    public void onCilckView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                Router.navigateToNavigationPageActivity(getActivity(), null, "");
                getActivity().finish();
                break;
        }
    }

    @Override
    protected Object getContentView() {
        return R.layout.fragment_fitness_video;
    }

    @Override
    protected void initVariables() {
        mPresenter = new FitnessVideoFragmentPresenter();
        // The presenter has to be attached before loadData or httpVideo use it.
        mPresenter.attachView(this);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The tab listener is registered before any tabs exist, so the automatic selection of the
        // first added tab already triggers the first video request.
        setTabLayout();
        setRecyclerView();
    }


    /**
     * tab选中
     */
    private void setTabLayout() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //选中了tab的逻辑
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is created on first use, and selection only changes its text
                // style between two styles.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView label_left = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                label_left.setTextAppearance(getActivity(), R.style.TabLayoutTextSize);
                int position = tab.getPosition();
                Log.d(TAG, "position=" + position);
                // If the types are not loaded or the position is out of range, the previous
                // category value is kept.
                if (videoTypeList != null && videoTypeList.size() > position) {
                    mDictValue = videoTypeList.get(position).getDictValue();
                }
                // A new category restarts paging from the first page.
                pageNum = 1;
                httpVideo();
            }

            //未选中tab的逻辑
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView label_left = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                label_left.setTextAppearance(getActivity(), R.style.TabLayoutTextSize_two);
            }

            //再次选中tab的逻辑
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        mFitnessVideoAdapter = new FitnessVideoAdapter(R.layout.fitness_video_item);
        recyclerView.setAdapter(mFitnessVideoAdapter);
        mFitnessVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's image is passed to the playback screen along with the clicked mList
                // entry.
                ImageView mImage = (ImageView) view.findViewById(R.id.image);
                Router.navigateToVideoPlaybackActivity(getActivity(), mList.get(position), mImage);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. The 1000 ms finish is a fixed delay and does not
                // wait for the response.
                pageNum = 1;
                httpVideo();
                refreshLayout.finishRefresh(1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; showViewVideo lowers it again if that
                // page fails or is empty.
                pageNum++;
                httpVideo();
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    private void httpVideo() {
        // Credentials are read from SPUtils on each call, with defaults of "" and 0; userId is
        // sent as text, so 0 becomes "0".
        deptId = (String) SPUtils.get(getActivity(), "deptId", "");
        userId = (int) SPUtils.get(getActivity(), "userId", 0);
        token = (String) SPUtils.get(getActivity(), "token", "");
        // Any pending request tagged "viewVideo" is cancelled before the next one is issued.
        OkHttpUtils.getInstance().cancelTag("viewVideo");
        mPresenter.doGetViewVideo(String.valueOf(userId), deptId, token, pageNum, pageCount, mDictValue);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The playback result may carry videoList, pageNum and position.
        if (requestCode == IntentUtil.INTENT_PLAY_CODE) {
            if (data != null) {
                ArrayList<ViewVideoInfo.ResBean.ListBean> dataList = (ArrayList<ViewVideoInfo.ResBean.ListBean>) data.getSerializableExtra("videoList");
                // If the extras are missing, pageNum defaults to 1 and position to 0. Both are
                // taken even when no list comes back.
                pageNum = data.getIntExtra("pageNum", 1);
                mPosition = data.getIntExtra("position", 0);
                if (dataList != null) {
                    mList = dataList;
                    mFitnessVideoAdapter.setNewData(mList);
                }
                Log.d(TAG, "dataList=" + (dataList != null ? dataList.size() : 0));
                // Posting defers the scroll until the new adapter data has been laid out.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.scrollToPosition(mPosition);
                    }
                });
            }
        }
    }

    @Override
    protected void loadData() {
        // Only the category list is requested here; video pages start once a tab gets selected.
        token = (String) SPUtils.get(getActivity(), "token", "");
        OkHttpUtils.getInstance().cancelTag("videoType");
        mPresenter.doGetVideoType(token);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is set to white only when the stored "fragment" key names this fragment.
        String fragment = (String) SPUtils.get(getActivity(), "fragment", "");
        if ("FitnessVideoFragment".equals(fragment)) {
            StatusBarUtil.setStatusBar(getActivity(), getResources().getColor(R.color.white));
        }
        setTabHint();
    }

    private void setTabHint() {
        // The stored isTab flag decides the MainActivity radio-group hint; the cast needs
        // MainActivity as the host.
        boolean mIsTab = (boolean) SPUtils.get(getActivity(), "isTab", false);
        ((MainActivity) getActivity()).hintRadioGroup(mIsTab);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "hidden=" + hidden);
        // Showing the fragment again restores the white status bar.
        if (!hidden) {
            StatusBarUtil.setStatusBar(getActivity(), getResources().getColor(R.color.white));
        }
    }

    @Override
    public void showViewVideo(String res) {
        Log.d(TAG, "res=" + res);
        // Parse errors are printed and leave the list and pageNum unchanged.
        try {
            ViewVideoInfo viewVideoInfo = JSON.parseObject(res, ViewVideoInfo.class);
            if (viewVideoInfo.isSuccess() && viewVideoInfo.getRes() != null) {
                if (viewVideoInfo.getRes().getList() != null && viewVideoInfo.getRes().getList().size() > 0) {
                    if (mLayoutNopaly != null) {
                        mLayoutNopaly.setVisibility(View.GONE);
                    }
                    // Page 1 replaces mList with the parsed list, and later pages append to it.
                    // For example, with 5 items per page, loading page 3 after two full pages
                    // gives 15 items.
                    if (pageNum == 1) {
                        mList.clear();
                        mList = viewVideoInfo.getRes().getList();
                    } else {
                        mList.addAll(viewVideoInfo.getRes().getList());
                    }
                    mFitnessVideoAdapter.setNewData(mList);
                } else {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page keeps the list and steps pageNum back so that page is asked for again.
                    if (pageNum == 1) {
                        mList.clear();
                        mFitnessVideoAdapter.setNewData(mList);
                        if (mLayoutNopaly != null) {
                            mLayoutNopaly.setVisibility(View.VISIBLE);
                        }
                    } else {
                        pageNum--;
                    }

                }
            } else if (pageNum > 1) {
                pageNum--;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void showVideoType(String res) {
        // Tabs are added only on success with at least one type, so an empty response creates no
        // tabs and never requests videos.
        try {
            VideoTypeInfo videoTypeInfo = JSON.parseObject(res, VideoTypeInfo.class);
            if (videoTypeInfo != null) {
                if (videoTypeInfo.isSuccess() && videoTypeInfo.getRes().size() > 0) {
                    // This is set before the loop because adding the first tab selects it, and
                    // onTabSelected reads videoTypeList.
                    videoTypeList = videoTypeInfo.getRes();
                    for (int i = 0; i < videoTypeInfo.getRes().size(); i++) {
                        mTabLayout.addTab(mTabLayout.newTab().setText(videoTypeInfo.getRes().get(i).getDictLabel()), i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
