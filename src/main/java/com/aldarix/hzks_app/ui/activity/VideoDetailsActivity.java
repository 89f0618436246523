/*
 * Plays a vertically paged feed of videos, one full-screen row at a time. A PagerSnapHelper
 * settles the list on a single row. When scrolling goes idle, that row is played through the
 * shared MediaPlayerTool, and the player's callbacks and texture are pointed at the row's
 * ViewHolder. Reaching the last row asks the presenter for the next page, and showViewVideo
 * appends that page to the list the adapter also holds. mPlayPosition and mPlayHolder record which
 * row owns the player.
 */
package com.aldarix.hzks_app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.presenter.VideoDetailsActivityPresenter.VideoDetailsActivityContract;
import com.aldarix.hzks_app.presenter.VideoDetailsActivityPresenter.VideoDetailsActivityPresenter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.ViewVideoInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.widget.Video.Adapter.VideoDetailsAdapter;
import com.aldarix.hzks_app.ui.widget.Video.util.IntentUtil;
import com.aldarix.hzks_app.ui.widget.Video.util.MediaPlayerTool;
import com.aldarix.hzks_app.ui.widget.Video.util.MyUtil;
import com.aldarix.hzks_app.ui.widget.Video.view.VideoTouchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情：整屏一条的视频列表，上下滑动翻页，停在哪条就播放哪条的第一集；
 * 滑到最后一条时加载下一页。关闭时把列表、页码和当前位置交回打开它的页面。
 */
public class VideoDetailsActivity extends BaseActivity implements VideoDetailsActivityContract.View {

    private static final String TAG = "VideoDetailsActivity";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private VideoDetailsActivityContract.Presenter mPresenter;
    /**
     * This is the same list object the adapter renders, so every append must be followed by a
     * notify call on the adapter.
     */
    private ArrayList<ViewVideoInfo.ResBean.ListBean> mDataList;
    private VideoDetailsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private PagerSnapHelper mSnapHelper;
    /**
     * One player instance serves every row. playVideo resets it before pointing it at a new row.
     */
    private MediaPlayerTool mMediaPlayerTool;
    /**
     * 正在播放的条目及其 ViewHolder
     */
    private int mPlayPosition = -1;
    private VideoDetailsAdapter.MyViewHolder mPlayHolder;
    /**
     * The last page already loaded. A request asks for pageNum + 1, and pageNum moves only when
     * that page comes back non-empty.
     */
    private int pageNum;
    private int pageCount;
    /**
     * isLoading blocks a second request while one is pending. isLastPage is set once an empty page
     * arrives and stops further requests for this screen.
     */
    private boolean isLoading;
    private boolean isLastPage;
    /**
     * 拖动快进快退的目标时间（毫秒）
     */
    private long changeProgressTime;

    @Override
    protected Object getContentView() {
        return R.layout.activity_video_details;
    }

    @Override
    protected void initVariables() {
        mPresenter = new VideoDetailsActivityPresenter();
        mPresenter.attachView(this);
        Intent intent = getIntent();
        // A missing list becomes empty. Without extras, the screen starts at row 0 of page 1 with
        // a page size of 5.
        mDataList = (ArrayList<ViewVideoInfo.ResBean.ListBean>) intent.getSerializableExtra(IntentUtil.INTENT_DATA_LIST);
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mPlayPosition = intent.getIntExtra(IntentUtil.INTENT_PLAY_POSITION, 0);
        pageNum = intent.getIntExtra(IntentUtil.INTENT_PAGENUM, 1);
        pageCount = intent.getIntExtra(IntentUtil.INTENT_PAGECOUNT, 5);
        mMediaPlayerTool = MediaPlayerTool.getInstance();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(recyclerView);
        mAdapter = new VideoDetailsAdapter(this, mDataList);
        recyclerView.setAdapter(mAdapter);
        // The start row is held in a local and mPlayPosition is cleared to -1. If the posted
        // playVideo then finds no ViewHolder, the first idle scroll still sees the row as not
        // playing and starts it.
        final int position = mPlayPosition;
        mPlayPosition = -1;
        recyclerView.scrollToPosition(position);
        // 等列表布局好再取 ViewHolder 播放
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                playVideo(position);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only a settled list is handled; nothing changes during drags and flings.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                View snapView = mSnapHelper.findSnapView(mLayoutManager);
                // There is no snap view when no rows are laid out, for example with an empty list.
                if (snapView == null) {
                    return;
                }
                int position = mLayoutManager.getPosition(snapView);
                if (position != mPlayPosition) {
                    playVideo(position);
                }
                // With 5 rows, settling on index 4 requests the next page. loadMore's flags stop
                // repeated settles from sending duplicate requests.
                if (position >= mDataList.size() - 1) {
                    loadMore();
                }
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.iv_close})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
        }
    }

    /**
     * 播放第 position 条的第一集，先停掉正在播放的
     */
    private void playVideo(int position) {
        // A position outside the list, or a row without a ViewHolder, leaves the current video and
        // mPlayPosition untouched.
        if (recyclerView == null || position < 0 || position >= mDataList.size()) {
            return;
        }
        final VideoDetailsAdapter.MyViewHolder holder =
                (VideoDetailsAdapter.MyViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition returns null for rows that are not currently laid out.
        if (holder == null) {
            return;
        }
        // Resetting first stops the previous row's video before the player is given this row's
        // listener and surface.
        mMediaPlayerTool.reset();
        mPlayPosition = position;
        mPlayHolder = holder;
        ViewVideoInfo.ResBean.ListBean bean = mDataList.get(position);
        ImageLoadUtil.loadImage(this, bean.getCoverSrc(), holder.iv_cover);
        holder.iv_cover.setVisibility(View.VISIBLE);
        holder.iv_pause.setVisibility(View.GONE);
        holder.rl_change_progress.setVisibility(View.GONE);
        List<ViewVideoInfo.ResBean.ListBean.VideosBean> videos = bean.getVideos();
        // A row with no episodes keeps its cover, hides the spinner and gets no new touch or
        // player listener. The player stays reset.
        if (videos.isEmpty()) {
            holder.pb_video.setVisibility(View.GONE);
            return;
        }
        holder.pb_video.setVisibility(View.VISIBLE);
        holder.videoTouchView.setOnTouchSlideListener(new VideoTouchView.OnTouchSlideListener() {
            @Override
            public void onSlide(float distanceX) {
                // The first move of a gesture shows the panel and starts from the current play
                // time.
                if (!holder.rl_change_progress.isShown()) {
                    holder.rl_change_progress.setVisibility(View.VISIBLE);
                    changeProgressTime = mMediaPlayerTool.getCurrentPosition();
                }
                // Falls back to the window width while the progress bar has not been measured yet.
                float width = holder.pb_play_progress.getWidth() > 0 ? holder.pb_play_progress.getWidth() : MyUtil.getWindowWidth();
                // Drag distance maps proportionally onto the duration. For example, 108 px across
                // a 1080 px bar on a 60000 ms video adds 6000 ms. The compound assignment drops
                // any fraction, and the next line clamps the target to 0..duration.
                changeProgressTime += mMediaPlayerTool.getDuration() * (distanceX / width);
                changeProgressTime = Math.max(0, Math.min(changeProgressTime, mMediaPlayerTool.getDuration()));
                holder.tv_change_progress.setText(MyUtil.fromMMss(changeProgressTime) + " / " + MyUtil.fromMMss(mMediaPlayerTool.getDuration()));
                // One of two icons is chosen according to whether the target lies ahead of or
                // behind the current time.
                holder.iv_change_progress.setImageResource(changeProgressTime > mMediaPlayerTool.getCurrentPosition()
                        ? R.mipmap.paly_q_icon : R.mipmap.paly_h_icon);
            }

            @Override
            public void onUp() {
                holder.rl_change_progress.setVisibility(View.GONE);
                // The seek is applied only on release, so dragging by itself does not move
                // playback.
                mMediaPlayerTool.seekTo(changeProgressTime);
            }

            @Override
            public void onClick() {
                // 点击暂停或继续；播放完后点击从头播放
                if (mMediaPlayerTool.isPlaying()) {
                    mMediaPlayerTool.pause();
                    holder.iv_pause.setVisibility(View.VISIBLE);
                } else if (mMediaPlayerTool.getDuration() > 0) {
                    // When paused with a known duration, playback resumes where it stopped.
                    mMediaPlayerTool.start();
                    holder.iv_pause.setVisibility(View.GONE);
                } else if (mPlayHolder == holder) {
                    // When the duration is zero or less, the tap restarts the row. This happens
                    // only if the tapped row still owns the player, so a tap on an older row does
                    // not restart the current one.
                    playVideo(mPlayPosition);
                }
            }
        });
        mMediaPlayerTool.setVideoListener(new MediaPlayerTool.VideoListener() {
            @Override
            public void onStart() {
                holder.pb_video.setVisibility(View.GONE);
                holder.iv_cover.setVisibility(View.GONE);
                holder.iv_pause.setVisibility(View.GONE);
            }

            @Override
            public void onRotationInfo(int rotation) {
                holder.playTextureView.setRotation(rotation);
            }

            @Override
            public void onStop() {
                holder.pb_video.setVisibility(View.GONE);
                holder.iv_cover.setVisibility(View.VISIBLE);
                holder.pb_play_progress.setSecondaryProgress(0);
                holder.pb_play_progress.setProgress(0);
                holder.tv_progress.setText("");
            }

            @Override
            public void onCompletion() {
                // 播放完从头循环
                mMediaPlayerTool.seekTo(0);
                mMediaPlayerTool.start();
            }

            @Override
            public void onPlayProgress(long time) {
                long duration = mMediaPlayerTool.getDuration();
                if (duration > 0) {
                    // Progress is a percentage: 15000 ms of 60000 ms gives 25. The duration check
                    // avoids dividing by zero before the duration is known.
                    holder.pb_play_progress.setProgress((int) (time * 100 / duration));
                }
                holder.tv_progress.setText(MyUtil.fromMMss(time) + " / " + MyUtil.fromMMss(duration));
            }

            @Override
            public void onBufferProgress(int pro) {
                holder.pb_play_progress.setSecondaryProgress(pro);
            }
        });
        // A fresh player gets the first episode's URL and this row's cleared texture and surface
        // before prepare is called. The listener is already set by then, so it receives onStart.
        mMediaPlayerTool.initMediaPLayer();
        mMediaPlayerTool.setDataSource(videos.get(0).getVideoUrl());
        holder.playTextureView.resetTextureView();
        mMediaPlayerTool.setPlayTextureView(holder.playTextureView);
        mMediaPlayerTool.setSurfaceTexture(holder.playTextureView.getSurfaceTexture());
        mMediaPlayerTool.prepare();
    }

    /**
     * 加载下一页，接在列表后面
     */
    private void loadMore() {
        if (isLoading || isLastPage) {
            return;
        }
        isLoading = true;
        String token = (String) SPUtils.get(this, "token", "");
        String deptId = (String) SPUtils.get(this, "deptId", "");
        int userId = (int) SPUtils.get(this, "userId", 0);
        // userId is sent as text. Missing stored values default to empty strings or 0.
        mPresenter.doGetViewVideo(deptId, String.valueOf(userId), token, pageNum + 1, pageCount);
    }

    @Override
    public void showViewVideo(String res) {
        Log.d(TAG, "res=" + res);
        // Cleared before parsing, so an error or a malformed response lets the next settle on the
        // last row try again.
        isLoading = false;
        try {
            ViewVideoInfo viewVideoInfo = JSON.parseObject(res, ViewVideoInfo.class);
            if (viewVideoInfo != null && viewVideoInfo.isSuccess() && viewVideoInfo.getRes() != null) {
                List<ViewVideoInfo.ResBean.ListBean> list = viewVideoInfo.getRes().getList();
                if (list.isEmpty()) {
                    isLastPage = true;
                    return;
                }
                pageNum++;
                int start = mDataList.size();
                mDataList.addAll(list);
                // With 10 rows and a page size of 5, rows 10 to 14 are inserted and pageNum goes
                // from 2 to 3.
                mAdapter.notifyItemRangeInserted(start, list.size());
            } else if (viewVideoInfo != null && viewVideoInfo.getCode() == 401) {
                // A 401 shows the server's message and opens the login screen. Any other failure
                // leaves the list as it is, without a message.
                ToastUtils.showShort(viewVideoInfo.getMsg());
                Router.navigateToLogInActivity(this, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // 把列表、页码和位置交回，打开它的页面据此接着加载
        Intent data = new Intent();
        data.putExtra("videoList", mDataList);
        data.putExtra("pageNum", pageNum);
        // -1 means no row has played yet, for example with an empty list, and it is reported as 0.
        data.putExtra("position", Math.max(mPlayPosition, 0));
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the screen is closing, the shared player is reset so the video stops. On an
        // ordinary pause, a playing video is paused and its pause icon is shown.
        if (isFinishing()) {
            mMediaPlayerTool.reset();
        } else if (mMediaPlayerTool.isPlaying()) {
            mMediaPlayerTool.pause();
            if (mPlayHolder != null) {
                mPlayHolder.iv_pause.setVisibility(View.VISIBLE);
            }
        }
    }
}
