/*
 * Drives the screens reached from a shop's details under Robolectric: shop feedback with picked
 * photos, the timetable pager, the coach profile, the business alliance, offers and offer details,
 * the invite share, the shop list's city picker, photo viewing and the notification screen. Each
 * screen is started either by a Router call or by a click on the home page set up by openFromHome.
 * open then builds the activity from the next started intent, so a start must come right before
 * open. Results are checked on views and in the fake server's store.
 */
package com.aldarix.hzks_app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.server.Json;
import com.aldarix.hzks_app.ui.activity.MainActivity;
import com.aldarix.hzks_app.ui.activity.ShopListActivity;
import com.aldarix.hzks_app.ui.activity.home.BusinessAllianceActivity;
import com.aldarix.hzks_app.ui.activity.home.CoachProfileActivity;
import com.aldarix.hzks_app.ui.activity.home.DiscountDetailsActivity;
import com.aldarix.hzks_app.ui.activity.home.NotificationMessageActivity;
import com.aldarix.hzks_app.ui.activity.home.SchoolTimetableActivity;
import com.aldarix.hzks_app.ui.activity.home.SharingInvitationsActivity;
import com.aldarix.hzks_app.ui.activity.home.ShopFeedbackActivity;
import com.aldarix.hzks_app.ui.activity.home.SpecialOfferActivity;
import com.aldarix.hzks_app.ui.activity.home.ViewPhotoActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 门店详情链到的页面：到店反馈、课表、教练介绍、商家联盟、优惠活动和活动详情、好友邀请，以及门店列表、看图、通知页。
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest extends HomeTestBase {

    /**
     * The screen is built from nextStarted(), so this must follow directly after the click or
     * Router call that started it.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, nextStarted()).setup().get();
    }

    /** 首页门店详情上点 id，打开它链到的页面 */
    private static <T extends Activity> T openFromHome(int id, Class<T> cls) {
        MainActivity home = startHome();
        View page = home.findViewById(R.id.nestedScrollView);
        // The wait requires both the target view to be visible and the shop name to be filled, so
        // the click lands on a page whose data has loaded.
        waitFor(() -> page.findViewById(id).getVisibility() == View.VISIBLE
                && text(page, R.id.tv_deptName).length() > 0);
        // The coach list is a RecyclerView whose rows arrive separately, so it needs rows before
        // its first one can be clicked; other ids are plain views clicked directly.
        if (id == R.id.recyclerView) {
            waitFor(() -> count(page.findViewById(id)) > 0);
            row(page.findViewById(id), 0, 0).performClick();
        } else {
            page.findViewById(id).performClick();
        }
        return open(cls);
    }

    @Test
    public void shopFeedbackSendsTextWithPhotos() throws Exception {
        signIn("13800000002", "abc123");
        Router.navigateToShopFeedbackActivity(context(), 101);
        ShopFeedbackActivity a = open(ShopFeedbackActivity.class);
        a.findViewById(R.id.tv_submit).performClick();
        // Submitting without text only raises the toast; the store still holds the two seeded
        // feedbacks for shop 101, so nothing was saved.
        waitFor(() -> "请填写反馈内容".equals(lastToast()));
        assertEquals(2, store().findAll("deptFeedbacks", "deptId", "101").size());

        // 加两张照片：相册返回两个文件
        ClipData clip = null;
        // Two small files are written in the cache dir and their file URIs are put into one
        // ClipData, the shape of a multi-select gallery result.
        for (String name : new String[]{"a.png", "b.png"}) {
            File f = new File(a.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            }
            if (clip == null) clip = ClipData.newRawUri("photos", Uri.fromFile(f));
            else clip.addItem(new ClipData.Item(Uri.fromFile(f)));
        }
        GridView grid = a.findViewById(R.id.gv_photo);
        // Clicking grid item 0 starts the picker for a result, and receiveResult hands that same
        // intent back with RESULT_OK and the clip.
        grid.performItemClick(null, 0, 0);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        Intent chosen = new Intent();
        chosen.setClipData(clip);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, chosen);
        waitFor(() -> grid.getAdapter().getCount() == 3);

        ((EditText) a.findViewById(R.id.et_content)).setText("前台很热情");
        // The counter shows the content length against a limit of 200; the five characters typed
        // give 5/200.
        assertEquals("5/200", text(a, R.id.tv_number));
        a.findViewById(R.id.tv_submit).performClick();
        waitFor(a::isFinishing);
        // The saved feedback carries the signed-in member's name and a comma-separated images
        // field with one entry per photo; the second path must resolve to a stored file.
        JsonObject saved = store().find("deptFeedbacks", "content", "前台很热情");
        assertEquals("李明", Json.str(saved, "name"));
        String[] images = Json.str(saved, "images").split(",");
        assertEquals(2, images.length);
        assertNotNull(store().file(images[1]));
    }

    @Test
    public void timetableCoachAllianceAndOffers() throws Exception {
        signIn("13800000001", "abc123");
        Router.navigateToSchoolTimetableActivity(context(), 101);
        SchoolTimetableActivity timetable = open(SchoolTimetableActivity.class);
        // 页码是翻页器旁边的那个（每页的图片里也有一个）
        android.view.ViewGroup frame = (android.view.ViewGroup) timetable.findViewById(R.id.vp_pager).getParent();
        // Child 1 of the pager's parent is that page label, and page 1 of 3 is expected.
        android.widget.TextView pagination = (android.widget.TextView) frame.getChildAt(1);
        waitTicking(() -> "1 / 3".equals(pagination.getText().toString()));

        CoachProfileActivity coach = openFromHome(R.id.recyclerView, CoachProfileActivity.class);
        assertEquals("陈静", text(coach, R.id.tv_name));
        assertEquals("国家一级健身指导员", text(coach, R.id.tv_jobs));
        assertEquals("十年减脂训练经验，擅长体态调整。", text(coach, R.id.tv_content));

        BusinessAllianceActivity alliance = openFromHome(R.id.tv_Business_Alliance, BusinessAllianceActivity.class);
        RecyclerView allies = alliance.findViewById(R.id.recyclerView);
        waitFor(() -> count(allies) == 3);
        assertEquals("元气轻食", text(row(allies, 0, 0), R.id.tv_allied_name));

        SpecialOfferActivity offers = openFromHome(R.id.tv_More_activities, SpecialOfferActivity.class);
        RecyclerView list = offers.findViewById(R.id.recyclerView);
        assertEquals(2, count(list));
        // The first offer opens the invite screen and the second opens offer details.
        row(list, 0, 0).performClick();
        assertEquals("SharingInvitationsActivity", HomeShopDetailsTest.simpleName(nextStarted()));
        idle();
        row(list, 1, 0).performClick();
        // nextStarted already took the invite intent above, so open here builds from the second
        // row's click.
        DiscountDetailsActivity details = open(DiscountDetailsActivity.class);
        assertEquals("夏季燃脂营", text(details, R.id.tv_details_title));
        assertEquals("发布时间：2024-05-10 10:00:00", text(details, R.id.tv_time));
        WebView web = details.findViewById(R.id.webview);
        // The body is checked in the data last passed to loadDataWithBaseURL, which is where the
        // details HTML goes.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每周三次团课"));
    }

    @Test
    public void allianceOfNoShopIsEmptyAndCoachWithoutTitleHidesIt() throws Exception {
        // Clearing member 1's shop before sign-in gives an account with no shop, so the alliance
        // page swaps its list for the no-data view.
        store().joinShop(member(1), "");
        signIn("13800000001", "abc123");
        Router.navigateToBusinessAllianceActivity(context());
        BusinessAllianceActivity alliance = open(BusinessAllianceActivity.class);
        waitFor(() -> alliance.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, alliance.findViewById(R.id.refreshLayout).getVisibility());

        // Coach 12 is read from the store and parsed with fastjson into the bean type the Router
        // method takes, so the profile gets the server's own fields.
        com.aldarix.hzks_app.ui.bean.SelectDetailsInfo.ResBean.CoachListBean bean =
                com.alibaba.fastjson.JSON.parseObject(store().find("coaches", "coachId", 12).toString(),
                        com.aldarix.hzks_app.ui.bean.SelectDetailsInfo.ResBean.CoachListBean.class);
        Router.navigateToCoachProfileActivity(context(), bean);
        CoachProfileActivity coach = open(CoachProfileActivity.class);
        assertEquals("吴磊", text(coach, R.id.tv_name));
        // This coach has no job title, so the whole jobs row is hidden rather than shown empty.
        assertEquals(View.GONE, coach.findViewById(R.id.ll_jobs).getVisibility());
    }

    @Test
    public void sharingInvitationShowsTheDownloadPage() throws Exception {
        signIn("13800000001", "abc123");
        Router.navigateToSharingInvitationsActivity(context());
        SharingInvitationsActivity a = open(SharingInvitationsActivity.class);
        waitFor(() -> text(a, R.id.tv_url).length() > 0);
        String url = text(a, R.id.tv_url);
        assertEquals("http://api.app.example/download/hzks_app-1.0.1.html", url);
        // The path after the host must be a file the store holds, so the shown link points to a
        // real download page.
        assertNotNull(store().file(url.substring("http://api.app.example".length())));
        assertTrue(((ImageView) a.findViewById(R.id.iv_erweima)).getDrawable() instanceof BitmapDrawable);
        a.findViewById(R.id.tv_share).performClick();
        Intent chooser = nextStarted();
        // Sharing starts a chooser, and the intent wrapped in EXTRA_INTENT carries text ending
        // with the same link.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
    }

    @Test
    public void shopListPhotoAndNotificationScreensOpen() throws Exception {
        signIn("13800000001", "abc123");
        Router.navigateToShopListActivity(context());
        ShopListActivity shops = open(ShopListActivity.class);
        assertEquals("店铺列表", text(shops, R.id.tv_title));
        shops.findViewById(R.id.ll_city).performClick();
        // The picker is a DialogFragment found by tag; its view exists only after the fragment is
        // created, hence the two waits.
        waitFor(() -> shops.getSupportFragmentManager().findFragmentByTag("CityPicker") != null);
        DialogFragment picker = (DialogFragment) shops.getSupportFragmentManager().findFragmentByTag("CityPicker");
        waitFor(() -> picker.getView() != null);
        ListView all = picker.getView().findViewById(R.id.lv_cp_all);
        all.performItemClick(null, 0, 0);
        assertEquals("北京市", text(shops, R.id.tv_city));

        // These two screens are built without an intent and are only checked to come up.
        ViewPhotoActivity photo = Robolectric.buildActivity(ViewPhotoActivity.class).setup().get();
        assertNotNull(photo.findViewById(R.id.vp_pager));
        NotificationMessageActivity note = Robolectric.buildActivity(NotificationMessageActivity.class).setup().get();
        assertTrue(note.getWindow().getDecorView().isShown());
    }
}
