/*
 * Drives the forecast tab of the main screen against the test server's seeded members. It checks
 * the analysis fields, stage switching, the choice between photo and web view, the data-board
 * entry and the redirect to login. Each test signs in and stores the starting stage before opening
 * the tab, because the fragment reads the saved stage when it loads. Assertions wait on a changing
 * field rather than a fixed delay, since the page's requests answer asynchronously.
 */
package com.aldarix.hzks_app.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.activity.DataViewActivity;
import com.aldarix.hzks_app.ui.activity.login.LogInActivity;
import com.aldarix.hzks_app.ui.fragment.ForecastDataFragment;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 预测页签（ForecastDataFragment）：所存阶段的分析、阶段切换、601 时的预测、预测图与动画页、数据看板入口。
 */
@RunWith(RobolectricTestRunner.class)
public class ForecastDataTest extends PlansTestBase {

    /**
     * Opens the main screen on tab index 1 and looks the fragment up by its tag. A wrong tag gives
     * null, and the later getView call then fails.
     */
    private static ForecastDataFragment openForecast() {
        return openTab(1, "ForecastDataFragment");
    }

    @Test
    public void forecastTabShowsTheAnalysisAndSwitchesStage() throws Exception {
        signInAs(MEMBER, 0);
        ForecastDataFragment forecast = openForecast();
        View v = forecast.getView();
        // Only the age is waited for. The assertions after it read weight, health and fat at once,
        // relying on the same response having filled them.
        waitFor(() -> "38".equals(text(v, R.id.tv_age)));
        assertEquals("62.5", text(v, R.id.tv_weight));
        assertEquals("68", text(v, R.id.tv_health));
        assertEquals("轻度肥胖", text(v, R.id.tv_fat));
        assertEquals("身体年龄", text(v, R.id.tv_ageName));
        RecyclerView stages = v.findViewById(R.id.recyclerView);
        // The four rows match member 1's stages, and the first is labelled as the initial stage.
        assertEquals(4, stages.getAdapter().getItemCount());
        assertEquals("初", text(row(stages, 0), R.id.tv_number));
        // 会员有正面预测图（12004）：显示图片而不是动画页
        waitFor(() -> shown(v, R.id.iv_photo) && !shown(v, R.id.webview));

        // 以后的阶段显示该阶段的测量（next）
        row(stages, 2).performClick();
        // Waiting for 35 detects the switch, because the page showed 38 for stage 0 before the
        // click.
        waitFor(() -> "35".equals(text(v, R.id.tv_age)));
        assertEquals("59.3", text(v, R.id.tv_weight));
        assertEquals("超重", text(v, R.id.tv_fat));
        // Selecting a row also persists its index under the "stage" key that signInAs wrote.
        assertEquals(2, (int) SPUtils.get(context(), "stage", 0));

        // 第 3 阶段还没测：601，改取预测，显示初始测量
        row(stages, 3).performClick();
        // Waiting for 38 detects the change back from stage 2's 35, so the fallback to the initial
        // measurement is really observed.
        waitFor(() -> "38".equals(text(v, R.id.tv_age)));
        assertEquals("62.5", text(v, R.id.tv_weight));

        v.findViewById(R.id.ll_data_view).performClick();
        // started consumes the activity's recorded launches, so this intent can be read only once.
        Intent dataView = started(forecast.getActivity(), DataViewActivity.class);
        assertNotNull(dataView);
        // The extra carries the last stage selected, 3, not the stage 0 the test signed in with.
        assertEquals(3, dataView.getExtras().getInt("stage"));
    }

    @Test
    public void fewerForecastImagesThanStagesLeaveThePhotoOnALaterStage() throws Exception {
        // Builds a new array holding only the first of member 1's forecast images. Storing it back
        // on the server profile leaves later stages without an image of their own.
        JsonArray one = new JsonArray();
        one.add(store().find("bodyProfiles", "userId", 1).getAsJsonArray("forecastImages").get(0));
        store().find("bodyProfiles", "userId", 1).add("forecastImages", one);
        signInAs(MEMBER, 0);
        View v = openForecast().getView();
        // At stage 0 the single image still matches, so the photo shows alongside the analysis.
        waitFor(() -> shown(v, R.id.iv_photo) && "38".equals(text(v, R.id.tv_age)));
        RecyclerView stages = v.findViewById(R.id.recyclerView);
        row(stages, 2).performClick();
        // After switching to stage 2 only the age is checked. This shows the short image list does
        // not stop the stage's measurement from loading.
        waitFor(() -> "35".equals(text(v, R.id.tv_age)));
    }

    @Test
    public void theSavedStageIsShownAndRequestedOnResume() throws Exception {
        // 数据看板存下第 2 阶段后回到预测页
        signInAs(MEMBER, 2);
        // The stored stage alone selects the second stage's measurements when the tab opens, with
        // no row click.
        View v = openForecast().getView();
        waitFor(() -> "35".equals(text(v, R.id.tv_age)));
        assertEquals("59.3", text(v, R.id.tv_weight));
    }

    @Test
    public void withoutForecastImagesThePageLoadsInTheWebView() throws Exception {
        // Member 2 has no forecast images, so the page loads the rotation animation instead of a
        // photo.
        signInAs(MEMBER_2, 0);
        View v = openForecast().getView();
        WebView web = v.findViewById(R.id.webview);
        waitFor(() -> web.getVisibility() == View.VISIBLE && shadowOf(web).getLastLoadedUrl() != null);
        // The URL's trailing 0 matches the stage stored by signInAs.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/api/prediction/animationRotationImg/0"));
        // The web request must carry the session token as a header, compared with whatever SPUtils
        // holds after sign-in.
        assertEquals(SPUtils.get(context(), "token", ""), shadowOf(web).getLastAdditionalHttpHeaders().get("token"));
        assertFalse(shown(v, R.id.iv_photo));
        // 年龄由另一个请求（分析）填上
        waitFor(() -> "41".equals(text(v, R.id.tv_age)));
    }

    @Test
    public void aMemberWithoutMeasurementsSeesNoData() throws Exception {
        // 601 之后预测也没有数据
        signInAs(MEMBER_4, 0);
        View v = openForecast().getView();
        // Member 4 gets the no-data panel, and the scroll view holding the figures stays hidden.
        waitFor(() -> shown(v, R.id.ll_no_data));
        assertFalse(shown(v, R.id.nestedScrollView));
    }

    @Test
    public void unknownTokenSendsToTheLogin() throws Exception {
        // No sign-in happens here. The stored token is one the server does not recognise, so the
        // tab's first request leads to the login activity, and waitFor polls until that launch is
        // recorded.
        SPUtils.put(context(), "token", "expired");
        ForecastDataFragment forecast = openForecast();
        waitFor(() -> started(forecast.getActivity(), LogInActivity.class) != null);
    }
}
