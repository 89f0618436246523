/*
 * Tests writing a store comment, replying to a comment and browsing the store's comment list,
 * against the stub server's store() sections "comments", "commentReplies" and "commentLikes".
 * Screens open through Router intents. Helpers wait for each screen's first answer (five tag
 * children on the write screen, three comments on the first list page) before returning, so tests
 * start from a loaded state. row() idles first so that RecyclerView positions are laid out before
 * view holders are read. The sort test holds the store's monitor to keep the server from
 * answering, then checks that a superseded request is cancelled before its answer can overwrite
 * the newer list.
 */
package com.aldarix.hzks_app.ui.activity.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ServerTestBase;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.server.Json;
import com.aldarix.hzks_app.ui.activity.login.LogInActivity;
import com.aldarix.hzks_app.ui.fragment.ProgressFragment;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Dispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 写评论（CommentActivity）、回复（ReplyCommentsActivity）和更多评论（MoreEvaluationsActivity），对着 stubs/server。
 * 种子里西湖店（101）有评论 1（李明，3 赞，2 条回复）、2（赵强匿名，1 赞）、3（张晓燕，2 赞）、4（店家公告，0 赞）。
 */
@RunWith(RobolectricTestRunner.class)
public class CommentScreensTest extends ServerTestBase {

    /** 第 position 行（先让列表排好） */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for positions not yet laid out, so pending
        // work is run first.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String content(RecyclerView list, int position) {
        return text(row(list, position), R.id.comment_item_content);
    }

    private static List<JsonObject> comments() {
        // The department id is stored as the string "101".
        return store().findAll("comments", "deptId", "101");
    }

    private static CommentActivity openCommentScreen() {
        Router.navigateToCommentActivity(context(), 101);
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class, nextStarted()).setup().get();
        // The tag flow reaching five children shows that the tag answer has arrived.
        waitFor(() -> a.mFlow.getChildCount() == 5);
        return a;
    }

    @Test
    public void writeACommentWithTagsAnonymously() throws Exception {
        signIn("13800000002", "abc123");
        CommentActivity a = openCommentScreen();
        // 标签名不带括号里的评论数
        assertEquals("环境好", ((TextView) ((ViewGroup) a.mFlow.getChildAt(1)).getChildAt(0)).getText().toString());
        a.mFlow.getChildAt(1).performClick();
        a.mFlow.getChildAt(2).performClick();
        // Toggling the switch marks the comment as anonymous.
        a.switchButton.performClick();
        a.mComment.setText("器械很新，教练讲解耐心。");
        // The counter shows typed characters over the 200 limit; this text is 12 characters.
        assertEquals("12 / 200", a.mTotality.getText().toString());
        a.mSend.performClick();
        waitFor(a::isFinishing);

        assertEquals(5, comments().size());
        JsonObject c = comments().get(4);
        assertEquals("器械很新，教练讲解耐心。", Json.str(c, "content"));
        // Selected tags are joined with a comma, in chip order.
        assertEquals("环境好,效果明显", Json.str(c, "tags"));
        assertEquals("2", Json.str(c, "userId"));
        assertTrue(c.get("anonymityFlag").getAsBoolean());

        // 门店的评论列表里排在最前，不露名字；标签下的评论数加一
        MoreEvaluationsActivity list = openMoreEvaluations();
        // The list sorts by time, so the new comment comes first.
        assertEquals("器械很新，教练讲解耐心。", content(list.recyclerView, 0));
        assertEquals("匿名用户", text(row(list.recyclerView, 0), R.id.comment_item_userName));
        // The list's flow has six children against five here, so this tag sits at index 2 instead
        // of 1. Its count rose from 1 to 2.
        assertEquals("环境好(2)", ((TextView) ((ViewGroup) list.mFlow.getChildAt(2)).getChildAt(0)).getText().toString());
    }

    @Test
    public void commentWithoutTagIsSentAndTextStopsAt200() throws Exception {
        signIn("13800000002", "abc123");
        CommentActivity a = openCommentScreen();
        StringBuilder text = new StringBuilder();
        // Twenty-five ten-character chunks make 250 characters; the field keeps only the first
        // 200.
        for (int i = 0; i < 25; i++) text.append("一二三四五六七八九十");
        a.mComment.setText(text);
        assertEquals(200, a.mComment.getText().length());
        assertEquals("200 / 200", a.mTotality.getText().toString());
        a.mSend.performClick();
        waitFor(a::isFinishing);
        JsonObject c = comments().get(4);
        // With no tag selected, an empty tags string is still sent.
        assertEquals("", Json.str(c, "tags"));
        assertEquals(text.substring(0, 200), Json.str(c, "content"));
        assertFalse(c.get("anonymityFlag").getAsBoolean());

        // 空白不发
        CommentActivity blank = openCommentScreen();
        // Whitespace-only text is not sent: the screen stays open and the store still holds five
        // comments.
        blank.mComment.setText("   ");
        blank.mSend.performClick();
        idle();
        assertFalse(blank.isFinishing());
        assertEquals(5, comments().size());
    }

    @Test
    public void unknownTokenOpensLogin() throws Exception {
        signIn("13800000002", "abc123");
        // An unknown token makes the comment screen start LogInActivity after its request is
        // answered.
        SPUtils.put(context(), "token", "unknown");
        Router.navigateToCommentActivity(context(), 101);
        Robolectric.buildActivity(CommentActivity.class, nextStarted()).setup();
        waitFor(() -> {
            Intent next = nextStarted();
            return next != null && LogInActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void replyToACommentAnonymously() throws Exception {
        signIn("13800000002", "abc123");
        HashMap<String, String> target = new HashMap<>();
        // replyParentId "0" makes this a reply to the comment itself, addressed to the comment's
        // author (user 1).
        target.put("replyCommentId", "3");
        target.put("replyParentId", "0");
        target.put("toUserId", "1");
        Router.navigateToReplyCommentsActivity(context(), target);
        ReplyCommentsActivity a = Robolectric.buildActivity(ReplyCommentsActivity.class, nextStarted()).setup().get();
        a.switchButton.performClick();
        a.mComment.setText("恭喜！");
        a.mSend.performClick();
        waitFor(a::isFinishing);

        List<JsonObject> replies = store().findAll("commentReplies", "commentId", 3);
        assertEquals(1, replies.size());
        JsonObject r = replies.get(0);
        assertEquals("恭喜！", Json.str(r, "content"));
        assertEquals("1", Json.str(r, "toUserId"));
        assertTrue(r.get("anonymityFlag").getAsBoolean());

        // 评论下的回复里出现，不露名字
        MoreEvaluationsActivity list = openMoreEvaluations();
        RecyclerView child = row(list.recyclerView, 1).findViewById(R.id.childRecyclerView);
        // An anonymous reply shows the anonymous label in place of the replier's name.
        assertEquals("匿名用户：恭喜！", text(child.findViewHolderForAdapterPosition(0).itemView, R.id.reply_item_content));
    }

    /** 经路由打开西湖店的更多评论，等第一页（按时间，每页 3 条）到 */
    private static MoreEvaluationsActivity openMoreEvaluations() {
        Router.navigateToMoreEvaluationsActivity(context(), 101);
        // The first page holds three comments sorted by time.
        MoreEvaluationsActivity a = Robolectric.buildActivity(MoreEvaluationsActivity.class, nextStarted()).setup().get();
        waitFor(() -> count(a.recyclerView) == 3);
        return a;
    }

    @Test
    public void moreEvaluationsLoadsSortsFiltersLikesAndReplies() throws Exception {
        signIn("13800000001", "abc123");
        // 打开就加载第一页
        MoreEvaluationsActivity a = openMoreEvaluations();
        // Sorted by time, the newest comment, the store's notice, comes first.
        assertEquals("感谢各位会员的支持，五月团课已排好。", content(a.recyclerView, 0));
        assertEquals(6, a.mFlow.getChildCount());

        // 按热度
        a.mHeat.performClick();
        // Sorted by heat, comment 1 with three likes comes first and comment 3 with two comes
        // second.
        waitFor(() -> "教练很专业，计划做得细。".equals(content(a.recyclerView, 0)));
        assertEquals("坚持三个月瘦了八斤！", content(a.recyclerView, 1));
        View first = row(a.recyclerView, 0);
        assertEquals("3", text(first, R.id.tv_comment_item_like));
        assertEquals("2", text(first, R.id.tv_comment_item_comments));

        // 按标签“环境好”筛选：只剩匿名的那条
        idle();
        // Chip 2 is the tag filter; only the anonymous comment 2 carries that tag.
        a.mFlow.getChildAt(2).performClick();
        waitFor(() -> count(a.recyclerView) == 1);
        View only = row(a.recyclerView, 0);
        assertEquals("匿名用户", text(only, R.id.comment_item_userName));

        // 点赞：数加一；再点一次服务器拒绝，数不变
        only.findViewById(R.id.ll_comment_item_like).performClick();
        // Liking raises comment 2 from one like to two, both on screen and in the store.
        waitFor(() -> "2".equals(text(row(a.recyclerView, 0), R.id.tv_comment_item_like)));
        assertEquals(2, store().findAll("commentLikes", "commentId", 2).size());
        // A second like is refused by the server with a toast, and neither the count nor the store
        // changes.
        row(a.recyclerView, 0).findViewById(R.id.ll_comment_item_like).performClick();
        waitFor(() -> "您已经点过赞了".equals(lastToast()));
        assertEquals(2, store().findAll("commentLikes", "commentId", 2).size());
        assertEquals("2", text(row(a.recyclerView, 0), R.id.tv_comment_item_like));

    }

    @Test
    public void aLateAnswerOfTheEarlierSortIsCancelled() throws Exception {
        signIn("13800000001", "abc123");
        MoreEvaluationsActivity a = openMoreEvaluations();
        // 列表打开后评论 3 的赞都被取消
        store().section("commentLikes").removeIf(like -> like.get("commentId").getAsInt() == 3);
        // 服务器一时答不上：点“热度”再点回“时间”，两次请求都压在服务器上，放开后按热度的可能晚到
        synchronized (store()) {
            // While the monitor is held, the heat and time requests both wait on the server.
            // Switching back to time cancels the heat request.
            a.mHeat.performClick();
            idle();
            a.mTime.performClick();
            // 被取消的请求报 onError，在放开的应答之前处理完
            Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
            // Waits until the cancelled heat call has left the dispatcher. Its error callback then
            // runs on the next idle, before any answer is released.
            waitFor(() -> dispatcher.runningCalls().stream().noneMatch(Call::isCanceled));
            idle();
        }
        // Comment 3's likes were removed after the first load, so "0" at row 1 shows that a fresh
        // time-sorted answer has replaced the list.
        waitFor(() -> "0".equals(text(row(a.recyclerView, 1), R.id.tv_comment_item_like)));
        // 晚到的应答没被取消的话，这时也已送到
        Thread.sleep(300);
        idle();
        // The list must still be in time order; a late heat answer would have put comment 1 first.
        assertEquals("感谢各位会员的支持，五月团课已排好。", content(a.recyclerView, 0));
        assertEquals("0", text(row(a.recyclerView, 1), R.id.tv_comment_item_like));
        // 两次请求的加载框都已关掉
        assertFalse(a.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ProgressFragment));
    }

    @Test
    public void moreEvaluationsSeeMoreRepliesReplyAndWrite() throws Exception {
        signIn("13800000001", "abc123");
        // Adds a third reply (id 9) under comment 1. It is from user 4 to user 2, and its parent
        // is reply 2.
        JsonObject third = new JsonObject();
        third.addProperty("replyId", 9);
        third.addProperty("commentId", 1);
        third.addProperty("replyParentId", 2);
        third.addProperty("userId", 4);
        third.addProperty("toUserId", 2);
        third.addProperty("content", "算我一个");
        third.addProperty("createTime", "2024-04-01 14:00:00");
        store().section("commentReplies").add(third);
        MoreEvaluationsActivity a = openMoreEvaluations();
        a.mHeat.performClick();
        waitFor(() -> "教练很专业，计划做得细。".equals(content(a.recyclerView, 0)));

        // 三条回复先显示两条，“查看更多”展开
        View comment = row(a.recyclerView, 0);
        RecyclerView child = comment.findViewById(R.id.childRecyclerView);
        // With more than two replies, only two show at first and the see-more control appears.
        assertEquals(View.VISIBLE, comment.findViewById(R.id.ll_See_more).getVisibility());
        assertEquals(2, count(child));
        comment.findViewById(R.id.tv_See_more).performClick();
        idle();
        assertEquals(3, count(child));
        // Expanding shows all three replies and switches the control's label to the collapse text.
        assertEquals("收起", text(comment, R.id.tv_See_more));
        assertEquals("赵强 回复 李明：算我一个", text(child.findViewHolderForAdapterPosition(2).itemView, R.id.reply_item_content));

        // 回复一条回复：带上它的评论、它和它的作者
        child.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Replying to a reply passes its comment, the reply itself as parent, and the reply's
        // author as the recipient.
        HashMap<String, String> map = replyTarget(nextStarted());
        assertEquals("1", map.get("replyCommentId"));
        assertEquals("9", map.get("replyParentId"));
        assertEquals("4", map.get("toUserId"));

        // 回复评论：带上评论和评论人
        comment.findViewById(R.id.ll_comment_item_comments).performClick();
        // Replying to the comment passes parent "0" and the comment's author (user 2).
        map = replyTarget(nextStarted());
        assertEquals("1", map.get("replyCommentId"));
        assertEquals("0", map.get("replyParentId"));
        assertEquals("2", map.get("toUserId"));

        // 写评论
        idle();
        a.findViewById(R.id.tv_to_comment).performClick();
        Intent write = nextStarted();
        assertEquals(CommentActivity.class.getName(), write.getComponent().getClassName());
        // The write screen receives the store's department id as an int extra.
        assertEquals(101, write.getIntExtra("deptId", 0));
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, String> replyTarget(Intent intent) {
        // Checks that the intent targets ReplyCommentsActivity, then returns the reply target map
        // carried in its "hashMap" serializable extra.
        assertEquals(ReplyCommentsActivity.class.getName(), intent.getComponent().getClassName());
        return (HashMap<String, String>) intent.getSerializableExtra("hashMap");
    }
}
