/*
 * Covers the joined shop's details on the home tab and the standalone ShopDetailsActivity route:
 * loaded fields, comment sorting and likes, links to other screens, photo viewers, leaving and
 * joining a shop, and a stale token. openHomeDetails signs in member 1, who belongs to shop 101,
 * and waits until three comments and two feedback rows are shown; the tests that call it read rows
 * by these positions. commentIdAt maps a shown row back to its store record through its text, and
 * simpleName turns a started intent into a class name for the link checks.
 */
package com.aldarix.hzks_app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.server.Json;
import com.aldarix.hzks_app.ui.activity.MainActivity;
import com.aldarix.hzks_app.ui.activity.home.ShopDetailsActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * 门店详情：首页（已加入门店）和 ShopDetailsActivity 路由。
 */
@RunWith(RobolectricTestRunner.class)
public class HomeShopDetailsTest extends HomeTestBase {

    private MainActivity mActivity;
    private View mPage;
    private RecyclerView mComments;

    private void openHomeDetails() throws Exception {
        signIn("13800000001", "abc123");
        mActivity = startHome();
        mPage = mActivity.findViewById(R.id.nestedScrollView);
        mComments = mPage.findViewById(R.id.comment_recyclerView);
        // Waiting on both counts keeps later positional row lookups from reading a half-loaded
        // list.
        waitFor(() -> count(mComments) == 3 && count((RecyclerView) mPage.findViewById(R.id.feedback_recyclerView)) == 2);
    }

    private int commentIdAt(int position) {
        String content = text(row(mComments, position, 0), R.id.comment_item_content);
        // The comment is looked up by its text, so this relies on the seeded comments having
        // distinct content.
        return store().find("comments", "content", content).get("commentId").getAsInt();
    }

    @Test
    public void homeTabShowsTheJoinedShop() throws Exception {
        openHomeDetails();
        assertEquals("轻体健身", text(mPage, R.id.tv_deptName));
        assertEquals("(西湖店)", text(mPage, R.id.tv_deptBranchName));
        assertEquals("浙江省杭州市西湖区文三路100号", text(mPage, R.id.tv_deptAddress));
        assertEquals("128", text(mPage, R.id.tv_totality));
        assertEquals("+2位超级教练", text(mPage, R.id.tv_coach_number));
        // The header says four comments even though only three rows are shown.
        assertEquals("（4条）", text(mPage, R.id.tv_comments));
        // 公告：最新一条在上，其余在滚动条里
        waitFor(() -> "器械保养".equals(text(mPage, R.id.tv_notice_name)));
        assertTrue(text(mPage, R.id.tv_notice_text).contains("会员日"));
        // 优惠、联盟、约课和课程各由自己的请求显示
        for (int id : new int[]{R.id.ll_ShopActivities, R.id.ll_Business_Alliance, R.id.ll_Course_Booking, R.id.ll_course}) {
            waitFor(() -> mPage.findViewById(id).getVisibility() == View.VISIBLE);
        }
        assertEquals(View.GONE, mPage.findViewById(R.id.ll_no_feedback_data).getVisibility());
        assertEquals("感谢张晓燕提出的宝贵意见", text(row(mPage.findViewById(R.id.feedback_recyclerView), 0, 0), R.id.tv_item_title));
    }

    @Test
    public void commentsSortByTimeOrLikesAndLikeOnlyOnce() throws Exception {
        openHomeDetails();
        // The default time order puts comment 4 on top; the heat tab puts comment 1 and then 3 on
        // top, with 3 likes on the first.
        assertEquals(4, commentIdAt(0));
        mPage.findViewById(R.id.tv_heat).performClick();
        waitFor(() -> commentIdAt(0) == 1);
        assertEquals(3, commentIdAt(1));
        assertEquals("3", text(row(mComments, 0, 0), R.id.tv_comment_item_like));
        mPage.findViewById(R.id.tv_time).performClick();
        waitFor(() -> commentIdAt(0) == 4);

        // 第一次赞：服务器记下，数字加一
        row(mComments, 0, R.id.ll_comment_item_like).performClick();
        waitFor(() -> "1".equals(text(row(mComments, 0, 0), R.id.tv_comment_item_like)));
        // One like record for comment 4 in the store shows that the server counted the like, not
        // just the view.
        assertEquals(1, store().findAll("commentLikes", "commentId", 4).size());
        // 同一条再赞：服务器拒绝，数字不变
        row(mComments, 0, R.id.ll_comment_item_like).performClick();
        waitFor(() -> "您已经点过赞了".equals(lastToast()));
        assertEquals(1, store().findAll("commentLikes", "commentId", 4).size());
        assertEquals("1", text(row(mComments, 0, 0), R.id.tv_comment_item_like));
    }

    @Test
    public void replyLinksCopyCallAndPhotos() throws Exception {
        openHomeDetails();
        // 店家发的评论不能回复；会员的评论打开回复页
        row(mComments, 0, R.id.ll_comment_item_comments).performClick();
        assertEquals("店家评论暂不支持回复!", lastToast());
        row(mComments, 1, R.id.ll_comment_item_comments).performClick();
        Intent reply = nextStarted();
        assertEquals("ReplyCommentsActivity", simpleName(reply));

        // Tapping the address copies its full text to the clipboard.
        mPage.findViewById(R.id.tv_deptAddress).performClick();
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("浙江省杭州市西湖区文三路100号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // idle() runs queued main-looper work from the previous step before the next click.
        idle();
        mPage.findViewById(R.id.ll_phone).performClick();
        assertEquals("tel:0571-88880101", nextStarted().getData().toString());

        // links and screens are parallel arrays: the i-th view must start the i-th activity, so
        // the two must change together.
        int[] links = {R.id.tv_feedback, R.id.ll_more_evaluations, R.id.tv_to_comment, R.id.tv_Business_Alliance,
                R.id.tv_More_activities, R.id.tv_More_Course_Booking};
        String[] screens = {"ShopFeedbackActivity", "MoreEvaluationsActivity", "CommentActivity", "BusinessAllianceActivity",
                "SpecialOfferActivity", "CourseBookingActivity"};
        for (int i = 0; i < links.length; i++) {
            idle();
            mPage.findViewById(links[i]).performClick();
            assertEquals(screens[i], simpleName(nextStarted()));
        }

        // 门店图片和反馈图片在全屏看图里打开
        View banner = mPage.findViewById(R.id.banner);
        // Measuring the banner and laying it out at 1080 by 540 gives it child views; the first
        // child's first child is the page clicked below.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 540);
        ((android.view.ViewGroup) ((android.view.ViewGroup) banner).getChildAt(0)).getChildAt(0).performClick();
        Dialog photos = ShadowDialog.getLatestDialog();
        assertTrue(photos.isShowing());
        // The viewer shows position over total. The banner holds two images, so the first reads
        // 1/2, and the feedback row's second photo reads 2/2.
        assertEquals("1/2", text(photos.getWindow().getDecorView(), R.id.tv_pagination));
        photos.dismiss();
        row(mPage.findViewById(R.id.feedback_recyclerView), 1, R.id.iv_photo2).performClick();
        assertEquals("2/2", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_pagination));
    }

    @Test
    public void menuLeavesTheShop() throws Exception {
        openHomeDetails();
        mActivity.findViewById(R.id.iv_title_share).performClick();
        // The share icon opens a popup menu whose drop-out item asks for confirmation.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_drop_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(text(confirm.getWindow().getDecorView(), R.id.tv_hint).contains("您确定退出轻体健身吗"));
        confirm.findViewById(R.id.tv_ok).performClick();
        // Reading deptId with the default x tells a cleared empty value apart from a missing key.
        waitFor(() -> "".equals(SPUtils.get(context(), "deptId", "x")));
        assertEquals("", Json.str(member(1), "deptId"));
        // Leaving drops the stored headcount of shop 101 from 128 to 127.
        assertEquals("127", Json.str(store().shop("101"), "headcount"));
        waitTicking(mActivity::isFinishing);
    }

    @Test
    public void closingHomeWithinTwoSecondsOfLeavingIsSafe() throws Exception {
        signIn("13800000001", "abc123");
        Router.navigateToMainActivity(context(), 0);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        waitFor(() -> "轻体健身".equals(text(home.get(), R.id.tv_deptName)));
        home.get().findViewById(R.id.iv_title_share).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_drop_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> "".equals(SPUtils.get(context(), "deptId", "x")));
        // 退出成功后两秒内离开首页：延时消息不再跑到已销毁的碎片上
        home.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void routeLetsAVisitorJoinAndKeepsOneAdvert() throws Exception {
        // With member 1 in no shop, the route opens shop 101 as a visitor, and the same menu item
        // then offers to join instead of leave.
        store().joinShop(member(1), "");
        signIn("13800000001", "abc123");
        Router.navigateToShopDetailsActivity(context(), "101");
        ActivityController<ShopDetailsActivity> controller = Robolectric.buildActivity(ShopDetailsActivity.class, nextStarted()).setup();
        ShopDetailsActivity a = controller.get();
        waitFor(() -> "轻体健身".equals(text(a, R.id.tv_title)));
        // 回到前台会重新加载（等到改过的电话显示出来），广告不重复
        store().shop("101").addProperty("phone", "0571-88880102");
        controller.pause().resume();
        idle();
        controller.pause().resume();
        waitFor(() -> "0571-88880102".equals(text(a, R.id.tv_phone)));
        // A single adapter page in the banner after two reloads means the advert list was
        // replaced, not extended.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) ((android.view.ViewGroup) a.findViewById(R.id.id_ConvenientBanner)).getChildAt(0)).getAdapter().getCount());

        a.findViewById(R.id.iv_title_share).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_drop_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(text(confirm.getWindow().getDecorView(), R.id.tv_hint).startsWith("确认加入店铺"));
        confirm.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> "101".equals(SPUtils.get(context(), "deptId", "")));
        assertEquals("101", Json.str(member(1), "deptId"));
        // Joining sets deptId 101 both in prefs and on the member, and the headcount reads 128.
        assertEquals("128", Json.str(store().shop("101"), "headcount"));
    }

    @Test
    public void unknownTokenSendsToLogin() throws Exception {
        signIn("13800000001", "abc123");
        // A token the server does not know must make the screen toast and route to login.
        SPUtils.put(context(), "token", "expired");
        Router.navigateToShopDetailsActivity(context(), "101");
        Robolectric.buildActivity(ShopDetailsActivity.class, nextStarted()).setup();
        waitFor(() -> "请先登录".equals(lastToast()));
        Intent next = nextStarted();
        while (next != null && !"LogInActivity".equals(simpleName(next))) next = nextStarted();
        assertEquals("LogInActivity", simpleName(next));
    }

    static String simpleName(Intent intent) {
        // Keeps what follows the last dot of the class name, so a.b.LogInActivity gives
        // LogInActivity; a name without a dot is returned whole because lastIndexOf gives -1.
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
