/*
 * Plays one video item from a list passed in the launching Intent, with a header of title,
 * subtitle, source and parsed description above a list of the item's videos. initViews reads the
 * item, then fills the cover and title, builds both lists and gets the MediaPlayerTool, which
 * playVisibleVideo resets, points at the selected video URL and prepares on the PlayTextureView.
 * Player callbacks drive the loading spinner, cover, pause icon and progress bar. Taps on the
 * video or on the current list row toggle pause, while a tap on another row switches videoPosition
 * and restarts. The fields isPause and stopType are shared by both tap paths and the completion
 * callback to choose between pausing, resuming and replaying, and onPause/onResume reset and
 * re-prepare the player around backgrounding.
 */
package com.aldarix.hzks_app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.adapter.VideoPlayAdapter;
import com.aldarix.hzks_app.ui.adapter.VideoPlayUpAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.VideoPresentationInfo;
import com.aldarix.hzks_app.ui.bean.ViewVideoInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import com.aldarix.hzks_app.ui.widget.Video.util.MediaPlayerTool;
import com.aldarix.hzks_app.ui.widget.Video.util.MyUtil;
import com.aldarix.hzks_app.ui.widget.Video.view.PlayTextureView;
import com.aldarix.hzks_app.ui.widget.Video.view.VideoTouchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通播放界面
 */
public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.playTextureView)
    PlayTextureView playTextureView;
    @BindView(R.id.videoTouchView)
    VideoTouchView videoTouchView;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.iv_Pause)
    ImageView mPause;
    @BindView(R.id.pb_play_progress) //缓冲进度和播放进度
            ProgressBar pb_play_progress;
    @BindView(R.id.tv_progress) //播放进度时间
            TextView tv_progress;
    @BindView(R.id.rl_change_progress) //快进快退面板
            RelativeLayout rl_change_progress;
    @BindView(R.id.iv_change_progress) //快进快退图标
            ImageView iv_change_progress;
    @BindView(R.id.tv_change_progress) //快进快退进度时间
            TextView tv_change_progress;
    @BindView(R.id.pb_video) //视屏播放loading
            ProgressBar pb_video;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView mTitle;

    private static final String TAG = "VideoPlayActivity";

    /**
     * Item passed in through the "ListBean" extra; its video list is indexed by videoPosition.
     */
    private ViewVideoInfo.ResBean.ListBean mListBean;
    private VideoPlayUpAdapter mVideoPlayUpAdapter;

    private VideoPlayAdapter mVideoPlayAdapter;

    /**
     * Index into mListBean.getVideos() of the video being played; starts at the first one and
     * changes only when a different list row is tapped.
     */
    private int videoPosition = 0;

    /**
     * Set by finish(); when true, onPause only resets the player and does not arrange a re-prepare
     * on resume.
     */
    private boolean dontPause;
    private boolean resetOnPause; //切到后台时播放器被重置，回来时要重新准备
    /**
     * Despite its name, true while the video plays or is being prepared, and false once paused or
     * completed; both tap handlers read it to choose between pausing and resuming.
     */
    private boolean isPause = true;
    /**
     * Holds "completion" after onCompletion and is empty otherwise; together with isPause false it
     * makes the next tap replay from the start instead of calling start().
     */
    private String stopType;

    /**
     * Seek target in milliseconds, accumulated during a horizontal slide and applied in onUp.
     */
    private long changeProgressTime;

    /**
     * Stays null when the item has no videos, which is why onPause checks it before use.
     */
    private MediaPlayerTool mMediaPlayerTool;

    @Override
    protected Object getContentView() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this,getResources().getColor(R.color.white));
        // Without this item and at least one video, no views are filled, no lists are built and no
        // player is obtained.
        mListBean = (ViewVideoInfo.ResBean.ListBean) getIntent().getSerializableExtra("ListBean");
        if(mListBean!=null&&mListBean.getVideos()!=null&&mListBean.getVideos().size()!=0) {
            initUI();
            setRecyclerView();
            initMediaPlayer();
        }
    }

    private void setRecyclerView() {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            mVideoPlayAdapter = new VideoPlayAdapter(R.layout.video_play_item,mListBean.getVideos());

            // The header is inflated without a parent and added before the adapter is attached, so
            // it sits above the video rows.
            View heandView = LayoutInflater.from(this).inflate(R.layout.video_play_up,null);
            mVideoPlayAdapter.addHeaderView(heandView);
            RecyclerView recyclerViewUp = (RecyclerView) heandView.findViewById(R.id.recyclerView_up);
            // This local mTitle shadows the bound activity field and refers to the header's own
            // title view.
            TextView mTitle = (TextView) heandView.findViewById(R.id.tv_title);
            TextView mSubTitle = (TextView) heandView.findViewById(R.id.tv_sub_title);
            TextView mSource = (TextView) heandView.findViewById(R.id.tv_Source);
            mTitle.setText(mListBean.getTitle());
            mSubTitle.setText(mListBean.getSubtitle());
            mSource.setText(mListBean.getSource());
            recyclerViewUp.setLayoutManager(new LinearLayoutManager(this));
            // The description is parsed as a JSON array of VideoPresentationInfo. Entries with
            // empty content are dropped, and if parsing yields nothing the header list is left
            // without an adapter.
            if(!TextUtils.isEmpty(mListBean.getDescription())){
                List<VideoPresentationInfo> videoPresentations = JSON.parseArray(mListBean.getDescription(),VideoPresentationInfo.class);
                List<VideoPresentationInfo> presentationList = new ArrayList<>();
                if(videoPresentations!=null&&videoPresentations.size()>0) {
                    for(int i=0;i<videoPresentations.size();i++){
                        if(!TextUtils.isEmpty(videoPresentations.get(i).getContent())){
                            presentationList.add(videoPresentations.get(i));
                        }
                    }
                    mVideoPlayUpAdapter = new VideoPlayUpAdapter(R.layout.video_play_up_item,presentationList);

                    recyclerViewUp.setAdapter(mVideoPlayUpAdapter);
                }
            }
            recyclerView.setAdapter(mVideoPlayAdapter);
        mVideoPlayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a different row restarts playback on that video from the beginning and
                // marks it as the present row; tapping the current row behaves like a tap on the
                // video itself.
                if (videoPosition != position) {
                    videoPosition = position;
                    initUI();
                    mVideoPlayAdapter.setPresent(position);
                    isPause = true;
                    stopType = "";
                    playVisibleVideo(false);
                }else{
                    if (!isPause) {
                        if ("completion".equals(stopType)) {//如果是播放完，则重新播放
                            isPause = true;
                            mPause.setVisibility(View.GONE);
                            playVisibleVideo(false);
                        } else {
                            isPause = true;
                            mMediaPlayerTool.start();
                            mPause.setVisibility(View.GONE);
                        }
                    } else {
                        ImageLoadUtil.loadImage(VideoPlayActivity.this, R.mipmap.playmax_icon, mPause);
                        mPause.setVisibility(View.VISIBLE);
                        isPause = false;
                        stopType = "";
                        mMediaPlayerTool.pause();
                    }
                }
            }
        });
    }

    /**
     * Loads the cover of the video at videoPosition, so it must be called after videoPosition
     * changes and before playback starts.
     */
    private void initUI() {
        if(mListBean!=null&&mListBean.getVideos()!=null&&mListBean.getVideos().size()>0) {
            ImageLoadUtil.loadImage(this, mListBean.getVideos().get(videoPosition).getVideoCoverSrc(), iv_cover);
            mTitle.setText(mListBean.getTitle());
            mTitle.setSelected(true);
        }
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Called once from initViews after the lists are built; playVisibleVideo(false) starts loading
     * the first video.
     */
    private void initMediaPlayer() {
        mMediaPlayerTool = MediaPlayerTool.getInstance();
        playVisibleVideo(false);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Sets dontPause after super.finish(), so the onPause that follows closing the screen does not
     * flag a re-prepare.
     */
    @Override
    public void finish() {
        super.finish();
        dontPause = true;//当播放页关闭时，下次进来不需要该表状态
    }

    @Override
    protected void onPause() {
        super.onPause();
        // If nothing is playing, including a paused or completed video, leaving the screen changes
        // nothing, so onResume also has nothing to redo.
        if (mMediaPlayerTool == null || !mMediaPlayerTool.isPlaying()) { //播放时，才处理
            return;
        }

        if (dontPause) { //view无效时，释放
            if (playTextureView != null) {
                mMediaPlayerTool.reset();
            }
        } else { //view有效
            // Resetting drops the current position, so onResume prepares the video again from the
            // start.
            mMediaPlayerTool.reset();
            resetOnPause = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resetOnPause) { //回到前台：从头重新准备当前视频，准备好后自动播放
            resetOnPause = false;
            isPause = true;
            stopType = "";
            playVisibleVideo(false);
        }
    }

    /**
     * With pause false, resets the player, shows cover, spinner and pause icon, sets the data
     * source, rebinds the listeners and prepares on a fresh texture. With pause true it keeps the
     * player and reattaches its existing SurfaceTexture. Each caller in this class passes false.
     */
    private void playVisibleVideo(boolean pause) { //pause：是否暂停状态
        if (playTextureView == null) {
            return;
        }

        // Reset runs before a new data source is set, so switching videos or replaying starts from
        // a fresh player.
        if (!pause) {
            mMediaPlayerTool.reset();
        }

        if (pause) { //暂停状态处理
            mPause.setVisibility(View.GONE);
            pb_video.setVisibility(View.GONE);
            iv_cover.setVisibility(View.GONE);

            playTextureView.setRotation(mMediaPlayerTool.getRotation()); //水平旋转
        } else {
            mPause.setVisibility(View.VISIBLE);
            pb_video.setVisibility(View.VISIBLE);
            iv_cover.setVisibility(View.VISIBLE);
            mMediaPlayerTool.initMediaPLayer();
            mMediaPlayerTool.setDataSource(mListBean.getVideos().get(videoPosition).getVideoUrl());
        }

        // The listeners are set again on each call, replacing those from the previous video.
        videoTouchView.setOnTouchSlideListener(new VideoTouchView.OnTouchSlideListener() {
            @Override
            public void onSlide(float distanceX) {//左右滑动快进快退
                if (mMediaPlayerTool == null) {
                    return;
                }

                // The panel's visibility marks the start of a slide, so the start point is read
                // from the player only once per gesture.
                if (!rl_change_progress.isShown()) { //第一次滑动时，拿一次当前进度
                    rl_change_progress.setVisibility(View.VISIBLE);
                    changeProgressTime = mMediaPlayerTool.getCurrentPosition();
                }
                changeProgressText(distanceX);
            }

            @Override
            public void onUp() {
                if (rl_change_progress.isShown()) {
                    rl_change_progress.setVisibility(View.GONE);
                }
                // Applies the accumulated target when the finger lifts.
                mMediaPlayerTool.seekTo(changeProgressTime);
            }

            @Override
            public void onClick() {//点击暂停或播放
                // isPause true here means playing, so the tap pauses and shows the large play
                // icon.
                if (isPause) {
                    ImageLoadUtil.loadImage(VideoPlayActivity.this, R.mipmap.playmax_icon, mPause);
                    mPause.setVisibility(View.VISIBLE);
                    isPause = false;
                    stopType = "";
                    mMediaPlayerTool.pause();
                } else {
                    if ("completion".equals(stopType)) {//如果是播放完，则重新播放
                        isPause = true;
                        mPause.setVisibility(View.GONE);
                        playVisibleVideo(false);
                    } else {
                        isPause = true;
                        mMediaPlayerTool.start();
                        mPause.setVisibility(View.GONE);
                    }
                }
            }
        });

        mMediaPlayerTool.setVolume(1f); //设置音量
        mMediaPlayerTool.setVideoListener(new MediaPlayerTool.VideoListener() {
            @Override
            public void onStart() { //视频开始状态
                mPause.setVisibility(View.GONE);
                pb_video.setVisibility(View.GONE);
                iv_cover.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iv_cover.setVisibility(View.GONE);
                    }
                }, 300); //延时关闭，保证视频播放时画面调整为正确方向
            }

            @Override
            public void onRotationInfo(int rotation) { //视频旋转角度
                playTextureView.setRotation(rotation); //水平旋转角度
            }

            @Override
            public void onStop() { //视频停止状态
                // These views are nulled once the bindings are cleared, so a late callback returns
                // without touching them.
                if (pb_video == null || iv_cover == null || pb_play_progress == null || tv_progress == null) {
                    return;
                }
                pb_video.setVisibility(View.GONE);
                iv_cover.setVisibility(View.VISIBLE);

                pb_play_progress.setSecondaryProgress(0);
                pb_play_progress.setProgress(0);
                tv_progress.setText("");
            }

            @Override
            public void onCompletion() { //视频播放完成状态
                // Reuses onStop to clear the progress and show the cover, then leaves the player
                // paused with the play icon so the next tap replays.
                onStop();

                ImageLoadUtil.loadImage(VideoPlayActivity.this, R.mipmap.playmax_icon, mPause);

                stopType = "completion";
                isPause = false;
                mMediaPlayerTool.pause();
                mPause.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayProgress(long time) { //视频播放进度变化
                // Percentage of the duration computed in float before the cast to int; for example
                // 30000 ms of 120000 ms gives 25.
                int playProgress = (int) (time * 1.0f / mMediaPlayerTool.getDuration() * 100);
                if (pb_play_progress == null || tv_progress == null) {
                    return;
                }
                pb_play_progress.setProgress(playProgress);
                String currTime = MyUtil.fromMMss(time);
                String allTime = MyUtil.fromMMss(mMediaPlayerTool.getDuration());
                tv_progress.setText(currTime + " / " + allTime);
            }

            @Override
            public void onBufferProgress(int pro) { //视频缓冲里变化
                if (pb_play_progress == null) {
                    return;
                }
                pb_play_progress.setSecondaryProgress(pro);
            }
        });

        // The pause branch reuses the texture the player already holds; the other creates a new
        // texture, hands its SurfaceTexture to the player and prepares, and onStart later hides
        // the spinner and cover.
        if (pause) { //恢复已有的画面
            playTextureView.resetTextureView(mMediaPlayerTool.getAvailableSurfaceTexture());
            mMediaPlayerTool.setPlayTextureView(playTextureView);
            playTextureView.postInvalidate();
        } else {
            playTextureView.resetTextureView();
            mMediaPlayerTool.setPlayTextureView(playTextureView);
            mMediaPlayerTool.setSurfaceTexture(playTextureView.getSurfaceTexture());
            mMediaPlayerTool.prepare();
        }


    }

    /**
     * Turns a horizontal drag into time as the fraction of the progress bar width dragged times
     * the duration. For example, 100 px on a 1000 px bar of a 60000 ms video moves the target by
     * 6000 ms; the result is clamped to 0 through the duration.
     */
    private void changeProgressText(float distanceX){
        float changDistance = distanceX / pb_play_progress.getWidth();
        changeProgressTime += mMediaPlayerTool.getDuration()*changDistance;
        if (changeProgressTime < 0) {
            changeProgressTime = 0;
        }
        if (changeProgressTime > mMediaPlayerTool.getDuration()) {
            changeProgressTime = mMediaPlayerTool.getDuration();
        }

        String currTime = MyUtil.fromMMss(changeProgressTime);
        String allTime = MyUtil.fromMMss(mMediaPlayerTool.getDuration());
        tv_change_progress.setText(currTime + " / " + allTime);

        // The icon shows whether the target lies ahead of or behind the current playback position.
        if (changeProgressTime > mMediaPlayerTool.getCurrentPosition()) {
            iv_change_progress.setImageResource(R.mipmap.paly_q_icon);
        } else {
            iv_change_progress.setImageResource(R.mipmap.paly_h_icon);
        }
    }

    /**
     * ButterKnife wires this to iv_close; closing goes through onBackPressed, which calls finish.
     */
    @OnClick({R.id.iv_close})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_close) { //关闭
            onBackPressed();
        }
    }

}
