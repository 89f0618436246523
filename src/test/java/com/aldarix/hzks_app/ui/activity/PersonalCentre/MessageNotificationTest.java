/*
 * Tests the message notification screen against the stub server's store() for a signed-in member.
 * It covers the replies, likes and system tabs and their unread badges, plus the comment details
 * and like details screens. signInMember runs before each test so that requests carry that
 * member's token. Tests read or alter store() sections directly, seeding anonymity flags, clearing
 * replies, and checking the readFlag values the screens set. Server answers arrive asynchronously,
 * so list checks wait through waitFor(). row() idles the main looper before reading a view holder.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.GreenDao.Messages;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ServerTestBase;
import com.aldarix.hzks_app.app.app;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.server.Json;
import com.aldarix.hzks_app.ui.activity.comment.MoreEvaluationsActivity;
import com.aldarix.hzks_app.ui.activity.login.LogInActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 消息通知（评论我的、点赞、系统通知、未读数）、评论详情和点赞详情，会员张晓燕（userId 1）登录。
 * 种子里：李明回复了她的回复（replyId 2，评论 1 下），她的评论 3 有李明、赵强两个赞。
 */
@RunWith(RobolectricTestRunner.class)
public class MessageNotificationTest extends ServerTestBase {

    @Before
    public void signInMember() throws Exception {
        // Runs before each test, so every screen opens as this member.
        signIn("13800000001", "abc123");
    }

    /**
     * Idling first lets the RecyclerView lay out pending adapter changes.
     * findViewHolderForAdapterPosition returns null for positions that are not laid out yet.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean flag(JsonObject o, String field) {
        // A missing field counts as false, so unset read and anonymity flags read as unset.
        return o.has(field) && o.get(field).getAsBoolean();
    }

    @Test
    public void repliesLikesSystemTabAndBadges() {
        // The system tab reads the local DAO, not the server, so one unread system row (pushType
        // "0", status "0") is inserted before the screen opens.
        Messages m = new Messages(null, 9, "系统维护", "", "2024-03-09 10:00:00", "text", "周六维护", "0", "", "", "", "0");
        ((app) context()).getDaoSession().getMessagesDao().insert(m);
        MessageNotificationActivity a = Robolectric.buildActivity(MessageNotificationActivity.class).setup().get();
        // The reply list and the likes badge arrive separately, so the test waits for both before
        // reading either.
        waitFor(() -> count(a.mCommentOnMy) == 1 && a.mPraiseMe.getVisibility() == View.VISIBLE);
        View reply = row(a.mCommentOnMy, 0);
        assertEquals("李明", text(reply, R.id.comment_item_userName));
        assertEquals("一起加油。", text(reply, R.id.comment_item_content));
        assertEquals("同感！", text(reply, R.id.reply_item_content));
        assertEquals(View.VISIBLE, reply.findViewById(R.id.iv_dot).getVisibility());
        // 未读数来自服务器
        assertEquals("1", a.mComment.getText().toString());
        // Badge numbers come from the server: one unread reply and two unread likes in the seed.
        assertEquals("2", a.mPraiseMe.getText().toString());

        // 评论全部已读
        a.mConservation.performClick();
        // Mark-all-read on the replies tab clears the reply badge and the row's dot, and sets
        // readFlag on the stored reply.
        waitFor(() -> a.mComment.getVisibility() == View.GONE
                && row(a.mCommentOnMy, 0).findViewById(R.id.iv_dot).getVisibility() == View.GONE);
        assertTrue(flag(store().find("commentReplies", "replyId", 2), "readFlag"));

        // 点赞页：新的在前；全部已读
        a.findViewById(R.id.rl_Praise_me).performClick();
        // Switching to the likes tab loads its own list: the two likes on comment 3.
        waitFor(() -> count(a.mRecPraiseMe) == 2);
        // Newer likes come first, and each row also shows the liked comment's text.
        assertEquals("赵强", text(row(a.mRecPraiseMe, 0), R.id.comment_item_userName));
        assertEquals("坚持三个月瘦了八斤！", text(row(a.mRecPraiseMe, 1), R.id.reply_item_content));
        shadowOf(Looper.getMainLooper()).idle();
        a.mConservation.performClick();
        waitFor(() -> a.mPraiseMe.getVisibility() == View.GONE);
        // Mark-all-read on the likes tab sets readFlag on every like of comment 3.
        for (JsonObject like : store().findAll("commentLikes", "commentId", 3)) {
            assertTrue(flag(like, "readFlag"));
        }

        // 系统通知页：本地消息和未读数，全部已读后清零
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.rl_System_messages).performClick();
        // Advancing the clock by a second lets delayed work scheduled by the system tab run before
        // its views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, a.refreshLayout3.getVisibility());
        assertEquals(1, count(a.mRecSystemMessages));
        assertEquals("1", a.mNotRead.getText().toString());
        a.mConservation.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, a.mNotRead.getVisibility());
        // Mark-all-read on the system tab writes status "1" to the local row as well as hiding the
        // count.
        assertEquals("1", ((app) context()).getDaoSession().getMessagesDao().loadAll().get(0).getStatus());
    }

    @Test
    public void afterAnEmptyLaterPageMarkAllReadReloadsFromPageOne() {
        MessageNotificationActivity a = Robolectric.buildActivity(MessageNotificationActivity.class).setup().get();
        // The replies tab has one reply, so the next page is empty.
        waitFor(() -> count(a.mCommentOnMy) == 1);
        // 评论：拉到空的第二页后全部已读，列表从第一页重取，未读点消失
        pull(a.refreshLayout, a.mCommentOnMy, -300);
        waitForAnswers();
        // Mark-all-read must reload from page one; otherwise the empty second page would be
        // fetched again and the dot would stay.
        a.mConservation.performClick();
        waitFor(() -> a.mComment.getVisibility() == View.GONE
                && row(a.mCommentOnMy, 0).findViewById(R.id.iv_dot).getVisibility() == View.GONE);

        // 点赞：空的第二页不盖住已列出的赞；全部已读后同样从第一页重取
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.rl_Praise_me).performClick();
        waitFor(() -> count(a.mRecPraiseMe) == 2);
        pull(a.refreshLayout2, a.mRecPraiseMe, -300);
        waitForAnswers();
        // An empty later page must not bring up the empty view over likes that are already listed.
        assertEquals(View.GONE, a.mNoData.getVisibility());
        a.mConservation.performClick();
        waitFor(() -> a.mPraiseMe.getVisibility() == View.GONE
                && row(a.mRecPraiseMe, 1).findViewById(R.id.iv_dot).getVisibility() == View.GONE);
    }

    @Test
    public void commentDetailsThreadAndReplyAddsToIt() {
        MessageNotificationActivity list = Robolectric.buildActivity(MessageNotificationActivity.class).setup().get();
        waitFor(() -> count(list.mCommentOnMy) == 1);
        // The reply icon on a reply row opens CommentDetailsActivity for that reply's thread.
        row(list.mCommentOnMy, 0).findViewById(R.id.iv_reply).performClick();
        Intent open = nextStarted();
        assertEquals(CommentDetailsActivity.class.getName(), open.getComponent().getClassName());

        CommentDetailsActivity a = Robolectric.buildActivity(CommentDetailsActivity.class, open).setup().get();
        assertEquals("李明", a.mCommentItemUserName.getText().toString());
        waitFor(() -> count(a.recyclerView) == 1);
        // A reply row is prefixed with "回复", the name of the user replied to, and a full-width
        // colon before the text.
        assertEquals("回复 张晓燕：一起加油。", text(row(a.recyclerView, 0), R.id.comment_item_content));
        // 打开即读过
        assertTrue(flag(store().find("commentReplies", "replyId", 2), "readFlag"));

        // Sending from the details screen posts a reply to the opened reply and finishes the
        // screen once the server accepts it.
        a.mComment.setText("下周一起练");
        a.findViewById(R.id.but_send).performClick();
        waitFor(a::isFinishing);
        // The new reply's parent is reply 2; it is addressed to user 2 under comment 1.
        List<JsonObject> replies = store().findAll("commentReplies", "replyParentId", 2);
        assertEquals(1, replies.size());
        assertEquals("下周一起练", Json.str(replies.get(0), "content"));
        assertEquals("2", Json.str(replies.get(0), "toUserId"));
        assertEquals("1", Json.str(replies.get(0), "commentId"));

        // Reopening with the same intent fetches the thread again, now with the new reply second.
        CommentDetailsActivity again = Robolectric.buildActivity(CommentDetailsActivity.class, open).setup().get();
        waitFor(() -> count(again.recyclerView) == 2);
        assertEquals("回复 李明：下周一起练", text(row(again.recyclerView, 1), R.id.comment_item_content));
    }

    @Test
    public void anAnonymousAuthorIsNotNamedInRepliesOrLikes() {
        // 张晓燕的回复 1（李明的回复 2 回的是它）和评论 3 都是匿名的
        store().find("commentReplies", "replyId", 1).addProperty("anonymityFlag", true);
        // Both the member's reply 1 and her comment 3 are flagged anonymous in the store before
        // any screen loads.
        store().find("comments", "commentId", 3).addProperty("anonymityFlag", true);
        MessageNotificationActivity list = Robolectric.buildActivity(MessageNotificationActivity.class).setup().get();
        waitFor(() -> count(list.mCommentOnMy) == 1);
        row(list.mCommentOnMy, 0).findViewById(R.id.iv_reply).performClick();
        CommentDetailsActivity a = Robolectric.buildActivity(CommentDetailsActivity.class, nextStarted()).setup().get();
        waitFor(() -> count(a.recyclerView) == 1);
        // Where the anonymous author is the target, the anonymous label replaces her name.
        assertEquals("回复 匿名用户：一起加油。", text(row(a.recyclerView, 0), R.id.comment_item_content));
        list.findViewById(R.id.rl_Praise_me).performClick();
        waitFor(() -> count(list.mRecPraiseMe) == 2);
        assertEquals("匿名用户", text(row(list.mRecPraiseMe, 0), R.id.reply_item_user));

        // 门店的评论列表：评论 1 下李明的回复
        Router.navigateToMoreEvaluationsActivity(context(), 101);
        // The store's comment list for department 101 shows the same reply thread under comment 1.
        Activity more = Robolectric.buildActivity(MoreEvaluationsActivity.class, nextStarted()).setup().get();
        RecyclerView comments = more.findViewById(R.id.recyclerView);
        waitFor(() -> count(comments) == 3);
        // Sorting by heat puts comment 1, which holds the reply, first.
        more.findViewById(R.id.tv_heat).performClick();
        waitFor(() -> "教练很专业，计划做得细。".equals(text(row(comments, 0), R.id.comment_item_content)));
        RecyclerView child = row(comments, 0).findViewById(R.id.childRecyclerView);
        // Child row 1 is the reply to her anonymous reply, so the target name is masked there too.
        assertEquals("李明 回复 匿名用户：一起加油。", text(row(child, 1), R.id.reply_item_content));
    }

    @Test
    public void likeDetailsListsWhoLikedAndMarksThemRead() {
        MessageNotificationActivity list = Robolectric.buildActivity(MessageNotificationActivity.class).setup().get();
        list.findViewById(R.id.rl_Praise_me).performClick();
        waitFor(() -> count(list.mRecPraiseMe) == 2);
        // Clicking a like row opens PraiseMeDetailsActivity for the liked comment.
        row(list.mRecPraiseMe, 0).performClick();
        Intent open = nextStarted();
        assertEquals(PraiseMeDetailsActivity.class.getName(), open.getComponent().getClassName());

        PraiseMeDetailsActivity a = Robolectric.buildActivity(PraiseMeDetailsActivity.class, open).setup().get();
        assertEquals("坚持三个月瘦了八斤！", a.mContent.getText().toString());
        waitFor(() -> count(a.recyclerView) == 2);
        assertEquals("2 人赞了这条评论", a.mZanCount.getText().toString());
        // Opening the like details sets readFlag on every like of that comment.
        for (JsonObject like : store().findAll("commentLikes", "commentId", 3)) {
            assertTrue(flag(like, "readFlag"));
        }
    }

    @Test
    public void emptyPageShowsTheEmptyViewAndUnknownTokenOpensLogin() {
        // With no replies in the store, the first page is empty.
        store().section("commentReplies").clear();
        MessageNotificationActivity a = Robolectric.buildActivity(MessageNotificationActivity.class).setup().get();
        waitFor(() -> a.mNoData.getVisibility() == View.VISIBLE);
        assertEquals("暂无评论", a.mNoHint.getText().toString());
        assertEquals(0, count(a.mCommentOnMy));

        // A token the server does not know makes the screen start LogInActivity once the answer
        // arrives.
        SPUtils.put(context(), "token", "unknown");
        Robolectric.buildActivity(MessageNotificationActivity.class).setup();
        // Polls the started intents until one targets LogInActivity; null means the answer has not
        // arrived yet.
        waitFor(() -> {
            Intent next = nextStarted();
            return next != null && LogInActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
