// Part of the stand-in for the app's back end (stubs/server); not part of the app.
package com.aldarix.hzks_app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论：门店的评论标签、评论列表、写评论、回复，以及消息通知里的“评论我的”“点赞”和未读数。
 * <p>
 * 评论、回复、点赞在 {@link ShopApi} 说明的区 comments、commentReplies、commentLikes 里（评论的 tags 是逗号分隔的
 * 标签名）。本类另有区 commentTypes（标签 commentType、typeName、deptId，为 "" 时各店都有）。
 * 回复和点赞的已读记在这两条记录的 readFlag 上（没有即未读）：回复由被回复人读，点赞由评论人读。
 * 匿名的评论和回复不露名字（“匿名用户”）和头像。文字限 {@link #TEXT_MAX} 字。
 * <pre>
 * GET  /api/comments/sccCommentsType      deptId → res: 该店的标签 commentType、commentsLabel（“名字(带它的评论数)”）
 * GET  /api/comments/list                 deptId、commentType（空为全部）、orderByColumn（createTime 或 likesCount）、
 *                                         isAsc（desc/asc）、pageNum、pageSize → res: 这一页评论（CommentListInfo），
 *                                         各带回复 child（replyId、replyCommentId、replyParentId、userId……）
 * POST /api/comments/sccCommentsDept      content、commentTypes（逗号分隔的 commentType，可空）、anonymityFlag（"1" 匿名）
 *                                         → 在我所在的门店发表评论；不在门店时拒绝
 * POST /api/comments/sccCommentsDeptReply replyCommentId、replyParentId（回复的回复 id，0 为直接回复评论）、
 *                                         replyContent、anonymityFlag（"1" 匿名）→ 回复；被回复人取自所回复的评论或回复
 * GET  /api/comments/myCommentsReplyInfoDetailed/{userId}/{replyCommentId}/{replyId}
 *                                         → res: userId 在评论 replyCommentId 下写的回复 replyId，及接着它的各层回复，
 *                                         按时间先后；这条回复若是回我的，记为已读
 * GET  /api/comments/myCommentsZanDetailed/{commentId}
 *                                         → res: 这条评论的点赞（同 myCommentsZan 的一项），新的在前；是我的评论时记为已读
 * GET  /api/comments/myCommentsInfo       pageNum、pageSize、isAsc → res: 别人回我的回复这一页（MyCommentsInfo），
 *                                         content 是被回复的我的评论或回复；按时间，默认新的在前
 * GET  /api/comments/myCommentsZan        pageNum、pageSize → res: 别人给我的评论点的赞这一页（MyCommentsZanInfo），新的在前
 * PUT  /api/comments/butchReadFlag        → 回我的回复全部已读
 * PUT  /api/comments/butchZanReadFlag     → 我的评论收到的点赞全部已读
 * GET  /api/comments/myCommentsMessageStats → res: UnreadReplyCount、UnreadZanCount
 * </pre>
 * 点赞 PUT /api/comments/sccCommentsLikes 在 {@link ShopApi}。
 */
public final class CommentApi {

    /** 评论和回复的最多字数 */
    static final int TEXT_MAX = 200;

    private CommentApi() {
    }

    public static void register(Server server) {
        Store store = server.store();
        server.route("GET", "/api/comments/sccCommentsType", call -> commentsType(store, call));
        server.route("GET", "/api/comments/list", call -> list(store, call));
        server.route("POST", "/api/comments/sccCommentsDept", call -> commentsDept(store, call));
        server.route("POST", "/api/comments/sccCommentsDeptReply", call -> commentsDeptReply(store, call));
        server.route("GET", "/api/comments/myCommentsReplyInfoDetailed/{userId}/{replyCommentId}/{replyId}",
                call -> replyInfoDetailed(store, call));
        server.route("GET", "/api/comments/myCommentsZanDetailed/{commentId}", call -> zanDetailed(store, call));
        server.route("GET", "/api/comments/myCommentsInfo", call -> myCommentsInfo(store, call));
        server.route("GET", "/api/comments/myCommentsZan", call -> myCommentsZan(store, call));
        server.route("PUT", "/api/comments/butchReadFlag", call -> butchReadFlag(store, call));
        server.route("PUT", "/api/comments/butchZanReadFlag", call -> butchZanReadFlag(store, call));
        server.route("GET", "/api/comments/myCommentsMessageStats", call -> messageStats(store, call));
    }

    // ---------------------------------------------------------------- 标签和评论

    /** 该店可用的标签：commentType → 标签名 */
    private static Map<String, String> types(Store store, String deptId) {
        Map<String, String> types = new LinkedHashMap<>();
        for (JsonObject t : store.section("commentTypes")) {
            String typeDept = Json.str(t, "deptId");
            if (typeDept.isEmpty() || typeDept.equals(deptId)) {
                types.put(Json.str(t, "commentType"), Json.str(t, "typeName"));
            }
        }
        return types;
    }

    private static boolean hasTag(JsonObject comment, String typeName) {
        return Arrays.asList(Json.str(comment, "tags").split(",")).contains(typeName);
    }

    private static JsonObject commentsType(Store store, Call call) {
        String deptId = call.param("deptId", "");
        if (store.shop(deptId) == null) return Json.fail("门店不存在");
        List<JsonObject> comments = store.findAll("comments", "deptId", deptId);
        JsonArray res = new JsonArray();
        for (Map.Entry<String, String> type : types(store, deptId).entrySet()) {
            int count = 0;
            for (JsonObject c : comments) {
                if (hasTag(c, type.getValue())) count++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("commentType", type.getKey());
            o.addProperty("commentsLabel", type.getValue() + "(" + count + ")");
            res.add(o);
        }
        return Json.ok("查询成功", res);
    }

    private static JsonObject list(Store store, Call call) {
        String deptId = call.param("deptId", "");
        if (store.shop(deptId) == null) return Json.fail("门店不存在");
        String type = call.param("commentType", "");
        String typeName = type.isEmpty() ? null : types(store, deptId).get(type);
        if (!type.isEmpty() && typeName == null) return Json.fail("评论标签不存在");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject c : store.findAll("comments", "deptId", deptId)) {
            if (typeName != null && !hasTag(c, typeName)) continue;
            JsonObject view = ShopApi.commentView(store, c, call.userId());
            // 回复某条回复时要它的评论 id 和回复人
            for (JsonElement child : view.getAsJsonArray("child")) {
                JsonObject reply = store.find("commentReplies", "replyId", Json.str(child.getAsJsonObject(), "replyId"));
                child.getAsJsonObject().addProperty("replyCommentId", reply.get("commentId").getAsInt());
                child.getAsJsonObject().addProperty("userId", reply.get("userId").getAsInt());
            }
            views.add(view);
        }
        ShopApi.sortComments(views, call);
        return Json.ok("查询成功", Json.rows(views, call));
    }

    private static JsonObject commentsDept(Store store, Call call) {
        String deptId = Json.str(call.user(), "deptId");
        if (store.shop(deptId) == null) return Json.fail("只有加入店铺才能参与评论哦");
        String content = call.param("content", "").trim();
        String error = checkText(content);
        if (error != null) return Json.fail(error);
        Map<String, String> types = types(store, deptId);
        List<String> tags = new ArrayList<>();
        for (String type : call.param("commentTypes", "").split(",")) {
            if (type.trim().isEmpty()) continue;
            String name = types.get(type.trim());
            if (name == null) return Json.fail("评论标签不存在");
            if (!tags.contains(name)) tags.add(name);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", store.nextId("comments", "commentId"));
        comment.addProperty("deptId", deptId);
        comment.addProperty("userId", call.userId());
        comment.addProperty("content", content);
        comment.addProperty("tags", String.join(",", tags));
        comment.addProperty("anonymityFlag", "1".equals(call.param("anonymityFlag")));
        comment.addProperty("deptReplyFlag", false);
        comment.addProperty("createTime", Store.now());
        store.section("comments").add(comment);
        return Json.ok("评论成功", null);
    }

    private static JsonObject commentsDeptReply(Store store, Call call) {
        JsonObject comment = store.find("comments", "commentId", call.param("replyCommentId", ""));
        if (comment == null) return Json.fail("评论不存在");
        int commentId = comment.get("commentId").getAsInt();
        int parentId = call.intParam("replyParentId", 0);
        int toUserId = comment.get("userId").getAsInt();
        if (parentId != 0) {
            JsonObject parent = store.find("commentReplies", "replyId", parentId);
            if (parent == null || parent.get("commentId").getAsInt() != commentId) return Json.fail("回复不存在");
            toUserId = parent.get("userId").getAsInt();
        }
        String content = call.param("replyContent", "").trim();
        String error = checkText(content);
        if (error != null) return Json.fail(error);
        JsonObject reply = new JsonObject();
        reply.addProperty("replyId", store.nextId("commentReplies", "replyId"));
        reply.addProperty("commentId", commentId);
        reply.addProperty("replyParentId", parentId);
        reply.addProperty("userId", call.userId());
        reply.addProperty("toUserId", toUserId);
        reply.addProperty("content", content);
        reply.addProperty("anonymityFlag", "1".equals(call.param("anonymityFlag")));
        reply.addProperty("deptReplyFlag", false);
        reply.addProperty("createTime", Store.now());
        store.section("commentReplies").add(reply);
        return Json.ok("回复成功", null);
    }

    /** 评论或回复的文字：不能为空，不超过 TEXT_MAX 字；合格时为 null */
    private static String checkText(String content) {
        if (content.isEmpty()) return "您还没有发表任何评论！";
        if (content.codePointCount(0, content.length()) > TEXT_MAX) return "内容不能超过" + TEXT_MAX + "字";
        return null;
    }

    // ---------------------------------------------------------------- 回复的详情

    private static JsonObject replyInfoDetailed(Store store, Call call) {
        JsonObject root = store.find("commentReplies", "replyId", call.param("replyId"));
        if (root == null || !Json.str(root, "commentId").equals(call.param("replyCommentId"))
                || !Json.str(root, "userId").equals(call.param("userId"))) {
            return Json.fail("回复不存在");
        }
        if (root.get("toUserId").getAsInt() == call.userId()) {
            root.addProperty("readFlag", true);
        }
        // 从这条回复起，逐层找回复它的回复
        List<JsonObject> thread = new ArrayList<>();
        thread.add(root);
        for (int i = 0; i < thread.size(); i++) {
            int replyId = thread.get(i).get("replyId").getAsInt();
            thread.addAll(store.findAll("commentReplies", "replyParentId", replyId));
        }
        thread.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "createTime"))
                .thenComparing(r -> r.get("replyId").getAsInt()));
        JsonArray res = new JsonArray();
        for (JsonObject r : thread) {
            boolean anonymous = Json.flag(r, "anonymityFlag");
            JsonObject author = store.member(r.get("userId").getAsInt());
            JsonObject o = new JsonObject();
            o.addProperty("replyId", r.get("replyId").getAsInt());
            o.addProperty("replyCommentId", r.get("commentId").getAsInt());
            o.addProperty("replyParentId", r.get("replyParentId").getAsInt());
            o.addProperty("userId", r.get("userId").getAsInt());
            o.addProperty("commentUserName", anonymous ? "匿名用户" : ShopApi.displayName(author));
            o.addProperty("replyUserName", ShopApi.authorName(store, ShopApi.replied(store, r)));
            o.addProperty("avatar", anonymous ? "" : Json.str(author, "avatar"));
            o.addProperty("replyContent", Json.str(r, "content"));
            o.addProperty("createTime", Json.str(r, "createTime"));
            o.addProperty("anonymityFlag", anonymous);
            o.addProperty("deptReplyFlag", Json.flag(r, "deptReplyFlag"));
            res.add(o);
        }
        return Json.ok("查询成功", res);
    }

    // ---------------------------------------------------------------- 消息通知

    /** 回我的回复（不含我回自己的） */
    private static List<JsonObject> repliesToMe(Store store, int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : store.findAll("commentReplies", "toUserId", userId)) {
            if (r.get("userId").getAsInt() != userId) list.add(r);
        }
        return list;
    }

    /** 我的评论收到的点赞（不含我赞自己的） */
    private static List<JsonObject> likesOnMine(Store store, int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.findAll("comments", "userId", userId)) {
            for (JsonObject like : store.findAll("commentLikes", "commentId", c.get("commentId").getAsInt())) {
                if (like.get("userId").getAsInt() != userId) list.add(like);
            }
        }
        return list;
    }

    private static JsonObject myCommentsInfo(Store store, Call call) {
        List<JsonObject> replies = repliesToMe(store, call.userId());
        Comparator<JsonObject> order = Comparator.comparing((JsonObject r) -> Json.str(r, "createTime"))
                .thenComparing(r -> r.get("replyId").getAsInt());
        replies.sort("asc".equalsIgnoreCase(call.param("isAsc", "desc")) ? order : order.reversed());
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject r : replies) {
            boolean anonymous = Json.flag(r, "anonymityFlag");
            JsonObject author = store.member(r.get("userId").getAsInt());
            int parentId = r.get("replyParentId").getAsInt();
            JsonObject answered = ShopApi.replied(store, r);
            JsonObject o = new JsonObject();
            o.addProperty("replyId", r.get("replyId").getAsInt());
            o.addProperty("replyCommentId", r.get("commentId").getAsInt());
            o.addProperty("replyParentId", parentId);
            o.addProperty("userId", r.get("userId").getAsInt());
            o.addProperty("commentUserName", anonymous ? "匿名用户" : ShopApi.displayName(author));
            o.addProperty("replyUserAvatar", anonymous ? "" : Json.str(author, "avatar"));
            o.addProperty("replyContent", Json.str(r, "content"));
            o.addProperty("commentTime", Json.str(r, "createTime"));
            o.addProperty("content", Json.str(answered, "content"));
            o.addProperty("readFlag", Json.flag(r, "readFlag"));
            o.addProperty("deptReplyFlag", Json.flag(r, "deptReplyFlag"));
            o.addProperty("anonymityFlag", anonymous);
            views.add(o);
        }
        JsonArray page = Json.rows(views, call);
        return Json.ok(page.size() == 0 ? "暂无更多评论" : "查询成功", page);
    }

    /** 一次点赞在应答里的样子（MyCommentsZanInfo 的一项） */
    private static JsonObject zanView(Store store, JsonObject like) {
        JsonObject comment = store.find("comments", "commentId", like.get("commentId").getAsInt());
        JsonObject liker = store.member(like.get("userId").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("commentId", like.get("commentId").getAsInt());
        o.addProperty("zanUserId", like.get("userId").getAsInt());
        o.addProperty("zanUserName", ShopApi.displayName(liker));
        o.addProperty("zanAvatar", Json.str(liker, "avatar"));
        o.addProperty("commentTime", Json.str(like, "createTime"));
        o.addProperty("userName", ShopApi.authorName(store, comment));
        o.addProperty("content", Json.str(comment, "content"));
        o.addProperty("zanReadFlag", Json.flag(like, "readFlag"));
        return o;
    }

    private static void newestFirst(List<JsonObject> likes) {
        likes.sort(Comparator.comparing((JsonObject l) -> Json.str(l, "createTime")).reversed());
    }

    private static JsonObject myCommentsZan(Store store, Call call) {
        List<JsonObject> likes = likesOnMine(store, call.userId());
        newestFirst(likes);
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject like : likes) {
            views.add(zanView(store, like));
        }
        JsonArray page = Json.rows(views, call);
        return Json.ok(page.size() == 0 ? "还没收到好友点赞" : "查询成功", page);
    }

    private static JsonObject zanDetailed(Store store, Call call) {
        JsonObject comment = store.find("comments", "commentId", call.param("commentId"));
        if (comment == null) return Json.fail("评论不存在");
        boolean mine = comment.get("userId").getAsInt() == call.userId();
        List<JsonObject> likes = store.findAll("commentLikes", "commentId", comment.get("commentId").getAsInt());
        newestFirst(likes);
        JsonArray res = new JsonArray();
        for (JsonObject like : likes) {
            if (mine) like.addProperty("readFlag", true);
            res.add(zanView(store, like));
        }
        return Json.ok("查询成功", res);
    }

    private static JsonObject butchReadFlag(Store store, Call call) {
        for (JsonObject r : repliesToMe(store, call.userId())) {
            r.addProperty("readFlag", true);
        }
        return Json.ok("操作成功", null);
    }

    private static JsonObject butchZanReadFlag(Store store, Call call) {
        for (JsonObject like : likesOnMine(store, call.userId())) {
            like.addProperty("readFlag", true);
        }
        return Json.ok("操作成功", null);
    }

    private static JsonObject messageStats(Store store, Call call) {
        int replies = 0;
        for (JsonObject r : repliesToMe(store, call.userId())) {
            if (!Json.flag(r, "readFlag")) replies++;
        }
        int likes = 0;
        for (JsonObject like : likesOnMine(store, call.userId())) {
            if (!Json.flag(like, "readFlag")) likes++;
        }
        JsonObject res = new JsonObject();
        res.addProperty("UnreadReplyCount", replies);
        res.addProperty("UnreadZanCount", likes);
        return Json.ok("查询成功", res);
    }
}
