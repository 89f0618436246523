/*
 * Tests of the fitness video tab and the two screens it opens. The tab loads video types as tabs
 * and pages of videos for each type, with pull-to-refresh and load-more. A tapped item starts
 * VideoPlayActivity, and IntentUtil hands a loaded page to VideoDetailsActivity for a result.
 * Playback goes through the shared MediaPlayerTool instance backed by Robolectric's
 * ShadowMediaPlayer, so media durations are registered before each test and the player is reset
 * after it. Answers come from the shared test server, and tests idle the main looper so refresh
 * and loading states can end.
 */
package com.aldarix.hzks_app.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.activity.VideoDetailsActivity;
import com.aldarix.hzks_app.ui.activity.VideoPlayActivity;
import com.aldarix.hzks_app.ui.bean.ViewVideoInfo;
import com.aldarix.hzks_app.ui.fragment.FitnessVideoFragment;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.widget.Video.util.IntentUtil;
import com.aldarix.hzks_app.ui.widget.Video.util.MediaPlayerTool;
import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * 健身视频（FitnessVideoFragment）：类型页签、分页列表、下拉刷新与上拉加载、空页；
 * 播放页（VideoPlayActivity）；视频详情（VideoDetailsActivity）。
 */
@RunWith(RobolectricTestRunner.class)
public class FitnessVideoTest extends PlansTestBase {

    private static final String MEDIA = "http://api.videoapp.example/profile/video/";

    @Before
    public void registerMedia() {
        // 播放器按视频的地址打开；这里告诉替身播放器每个地址的时长（毫秒）
        int[][] episodes = {{1, 1, 312000}, {1, 2, 760000}, {1, 3, 245000}, {2, 1, 510000}, {5, 1, 360000}};
        for (int[] e : episodes) {
            // ShadowMediaPlayer plays only sources that have registered MediaInfo, so these
            // entries must exist before any test starts playback.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MEDIA + e[0] + "-" + e[1] + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(e[2], 0));
        }
    }

    @After
    public void stopPlayer() {
        // The player comes from getInstance and is shared, so resetting it keeps one test's
        // playback from carrying into the next.
        MediaPlayerTool.getInstance().reset();
    }

    private static FitnessVideoFragment openVideos() {
        return openTab(3, "FitnessVideoFragment");
    }

    private static RecyclerView list(FitnessVideoFragment videos) {
        return videos.getView().findViewById(R.id.recyclerView);
    }

    /** 在列表上往上拉，到底时触发加载更多 */
    private static void pullUp(FitnessVideoFragment videos) {
        pull(videos.getView().findViewById(R.id.refreshLayout), list(videos), -300);
    }

    @Test
    public void videoTypesPagesAndTheEmptyState() throws Exception {
        signInAs(MEMBER, 0);
        FitnessVideoFragment videos = openVideos();
        View v = videos.getView();
        TabLayout tabs = v.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("燃脂", tabs.getTabAt(0).getText().toString());
        RecyclerView list = list(videos);
        // 第一个类型的第一页（每页 5 条，新的在前；包括本店的视频）
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("零基础燃脂操", text(row(list, 0), R.id.tv_title));
        assertEquals("西湖店晨练 HIIT", text(row(list, 1), R.id.tv_title));

        pullUp(videos);
        // The second page of this type holds 2 videos, giving 5 + 2 = 7.
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("楼梯训练", text(row(list, 6), R.id.tv_title));
        // Waits out the load-more state before the tab is switched.
        idleFor(1500);

        // 瑜伽还没有视频：空页
        tabs.getTabAt(3).select();
        waitFor(() -> shown(v, R.id.rl_Layout_nopaly));
        assertEquals(0, list.getAdapter().getItemCount());

        // 塑形只有一条公共视频（滨江店的不给西湖店的会员看）；下拉刷新仍是这一页
        tabs.getTabAt(1).select();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(shown(v, R.id.rl_Layout_nopaly));
        assertEquals("臀腿塑形", text(row(list, 0), R.id.tv_title));
        View layout = v.findViewById(R.id.refreshLayout);
        // Drags down from near the top centre by 300 dp, converted to pixels with the display
        // density, to start a refresh.
        drag(layout, layout.getWidth() / 2f, 10, 0, 300 * layout.getResources().getDisplayMetrics().density);
        // waitForAnswers lets the server's reply arrive, so the count check below cannot pass on
        // the old list.
        waitForAnswers();
        idleFor(1500);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // 没有更多的页：列表不变
        pullUp(videos);
        waitForAnswers();
        idleFor(1500);
        // This type has a single page, so load-more adds nothing.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingAVideoPlaysItPausesSeeksAndSwitchesEpisode() throws Exception {
        signInAs(MEMBER, 0);
        FitnessVideoFragment videos = openVideos();
        RecyclerView list = list(videos);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        row(list, 0).performClick();
        // started(activity, cls) picks the intent for the given class from those the main activity
        // launched.
        Intent intent = started(videos.getActivity(), VideoPlayActivity.class);
        assertNotNull(intent);
        ActivityController<VideoPlayActivity> screen = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        VideoPlayActivity play = screen.get();
        View v = play.getWindow().getDecorView();
        MediaPlayerTool player = MediaPlayerTool.getInstance();

        // 头部：标题、副标题、来源和简介（空内容的一条不显示），下面是三集
        RecyclerView episodes = v.findViewById(R.id.recyclerView);
        View header = row(episodes, 0);
        assertEquals("零基础燃脂操", text(header, R.id.tv_title));
        assertEquals("轻体健身", text(header, R.id.tv_Source));
        assertEquals(2, ((RecyclerView) header.findViewById(R.id.recyclerView_up)).getAdapter().getItemCount());
        // One header row plus three episode rows.
        assertEquals(4, episodes.getAdapter().getItemCount());
        assertEquals("第一节 热身", text(row(episodes, 1), R.id.tv_title));

        waitFor(player::isPlaying);
        idleFor(2000);
        // Two seconds into the 312000 ms video shows as 00:02 of 05:12.
        assertEquals("00:02 / 05:12", text(v, R.id.tv_progress));
        assertFalse(shown(v, R.id.pb_video));
        assertFalse(shown(v, R.id.iv_cover));

        View touch = v.findViewById(R.id.videoTouchView);
        tap(touch);
        assertFalse(player.isPlaying());
        assertTrue(shown(v, R.id.iv_Pause));

        // 向右拖过半个进度条：前进半个时长
        ProgressBar bar = v.findViewById(R.id.pb_play_progress);
        long before = player.getCurrentPosition();
        drag(touch, 10, touch.getHeight() / 2f, bar.getWidth() / 2f, 0);
        idleFor(50);
        // Half the bar width maps to half the duration: 312000 / 2 = 156000 ms, checked to within
        // 50 ms. The progress overlay is hidden once the drag ends.
        assertEquals(before + 156000, player.getCurrentPosition(), 50);
        assertFalse(shown(v, R.id.rl_change_progress));

        tap(touch);
        assertTrue(player.isPlaying());

        // 切到后台再回来：视频重新准备并播放
        screen.pause().stop().restart().start().resume();
        waitFor(player::isPlaying);

        // 暂停后换一集：新的一集播放，点一下就暂停
        tap(touch);
        row(episodes, 2).performClick();
        // Episode row 2 is recognised by its 760000 ms duration.
        waitFor(() -> player.isPlaying() && player.getDuration() == 760000);
        idleFor(100);
        assertTrue(shown(row(episodes, 2), R.id.iv_palying));
        assertFalse(shown(row(episodes, 1), R.id.iv_palying));
        tap(touch);
        assertFalse(player.isPlaying());
    }

    @Test
    public void videoDetailsPlaysTheItemLoadsMoreAndHandsTheListBack() throws Exception {
        signInAs(MEMBER, 0);
        FitnessVideoFragment videos = openVideos();
        RecyclerView list = list(videos);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // 交给详情页的列表：第一页
        Request request = new Request.Builder()
                .url(sServer.url() + "/api/video/viewVideo?videoType=1&pageNum=1&pageCount=5")
                .header("token", (String) SPUtils.get(context(), "token", "")).build();
        ArrayList<ViewVideoInfo.ResBean.ListBean> page;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            page = new ArrayList<>(JSON.parseObject(response.body().string(), ViewVideoInfo.class).getRes().getList());
        }
        Activity main = videos.getActivity();
        IntentUtil.gotoVideoDetailsActivity(main, videos, page, 1, row(list, 1), 1, 5);
        // The details screen is started for a result from the main activity, so its intent is read
        // from the for-result queue.
        Intent forResult = shadowOf(main).getNextStartedActivityForResult().intent;
        VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class, forResult).setup().get();
        View v = details.getWindow().getDecorView();
        RecyclerView feed = v.findViewById(R.id.recyclerView);
        MediaPlayerTool player = MediaPlayerTool.getInstance();

        // The item opened is recognised by its 510000 ms duration.
        waitFor(() -> player.isPlaying() && player.getDuration() == 510000);
        assertEquals("西湖店晨练 HIIT", text(row(feed, 1), R.id.tv_title));
        assertEquals("西湖店", text(row(feed, 1), R.id.tv_name));

        // 翻到最后一条：播放它并加载下一页（详情页不分类型：全部视频的第 2 页还有 4 条）
        feed.smoothScrollToPosition(4);
        idleFor(3000);
        // Reaching the last item loads page 2 with 4 more videos, 5 + 4 = 9, and that last video
        // (360000 ms) plays.
        waitFor(() -> feed.getAdapter().getItemCount() == 9);
        waitFor(() -> player.isPlaying() && player.getDuration() == 360000);

        v.findViewById(R.id.iv_close).performClick();
        assertTrue(details.isFinishing());
        Intent result = shadowOf(details).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // Closing sets RESULT_OK with the grown list, the last page loaded and the current
        // position.
        assertEquals(9, ((ArrayList<?>) result.getSerializableExtra("videoList")).size());
        assertEquals(2, result.getIntExtra("pageNum", 0));
        assertEquals(4, result.getIntExtra("position", 0));

        // 视频页接回列表，从第 2 页之后接着加载（燃脂没有第 3 页）
        shadowOf(main).receiveResult(forResult, Activity.RESULT_OK, result);
        idleFor(100);
        assertEquals(9, list.getAdapter().getItemCount());
        pullUp(videos);
        waitForAnswers();
        idleFor(1500);
        // Load-more continues after page 2, and this type has no page 3, so the count stays at 9.
        assertEquals(9, list.getAdapter().getItemCount());
    }
}
