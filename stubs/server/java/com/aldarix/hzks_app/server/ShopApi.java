// Part of the stand-in for the app's back end (stubs/server); not part of the app.
package com.aldarix.hzks_app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 首页：门店列表与详情、加入和退出门店、公告、评论点赞、到店反馈、课程图片、联盟商家、课程预约、到店签到、下载页。
 * <p>
 * 种子里的区（除 members、shops 外）：
 * coaches（教练 coachId、deptId、userName、avatar、photo 逗号分隔、professional、intro、phone），
 * notices（公告 noticeId、deptId，为 "" 时各店都显示、noticeTitle、noticeContent、createTime、pushTime），
 * comments（评论 commentId、deptId、userId、content、anonymityFlag、deptReplyFlag 店家发的、createTime），
 * commentReplies（回复 replyId、commentId、replyParentId 回复的回复 id，0 为直接回复评论、userId、toUserId、
 * content、anonymityFlag、deptReplyFlag、createTime），commentLikes（点赞 commentId、userId、createTime），
 * deptFeedbacks（到店反馈 id、deptId、userId、name、content、images 逗号分隔、createTime），
 * coursePictures（课表图片 deptId、img 逗号分隔），allies（联盟商家 id、deptId、alliedName、alliedLogo、discount、address），
 * adverts（广告/优惠活动 id、deptId，为 "" 时各店都有、type，"1001" 为好友邀请、title、intro、picture、content HTML、
 * startTime、endTime、createTime），courses（可预约课程 id、deptId、coachId、title、photo、courseStartTime、courseNum、
 * courseCost、quota 名额、status、content、startTime、endTime 预约开放的时间段），reservations（预约 id、courseId、
 * userId、createTime），memberships（会籍卡 userId、memberVipId、memberExpireTime，个人中心区也读），
 * storeClocks（签到 userId、deptId、clockDate yyyy-MM-dd、createTime）。
 * <pre>
 * GET  /api/organ/list                  city（"西安" 与 "西安市" 相同，空为全部）、deptName（名称或分店名包含）、pageNum、pageSize
 *                                       → 门店分页（ShopListInfo）
 * GET  /api/organ/selectDetails         deptId、orderByColumn（createTime 或 likesCount）、isAsc（desc/asc）、pageNum、pageSize
 *                                       → 门店详情（SelectDetailsInfo）：教练、按排序分页的评论（含回复、点赞数、我是否赞过）、
 *                                       评论总数、广告、联盟商家有无及其图片
 * PUT  /api/organ/sccDeptAdd            deptId → 加入门店，人数加一；已在某店时拒绝
 * PUT  /api/organ/sccDeptCancel         → 退出所在门店，人数减一；没有门店时拒绝
 * GET  /api/organ/selectShopAllied      deptId、pageNum、pageSize → 联盟商家分页
 * GET  /api/notice/getNotice            → 我所在门店的公告和各店通用的公告，新的在前
 * PUT  /api/comments/sccCommentsLikes   commentId → 点赞；同一会员对同一评论只能赞一次
 * GET  /api/feedback/getSccDeptFeedback deptId、pageNum、pageSize → 到店反馈分页，新的在前
 * POST /api/feedback/sccDeptFeedbackAdd deptId、content（1~200 字）、文件字段 files（最多 3 张，multipart）
 * POST /api/course/getSccCourse         deptId → res: img（课表图片）；没有时 res null
 * GET  /api/course/getCourseList        pageNum、pageSize → 我所在门店的课程（CourseListInfo），peopleNum 为已预约人数，
 *                                       ifAppoint 我已预约，ifFinish 预约已结束
 * POST /api/course/reservation          courseId → 预约；约满、已预约、未到或已过预约时间、不在该门店时拒绝
 * PUT  /api/storeClock/setSccClock      deptId、userId → 到店签到（SetSccClockInfo，seriesDays 连续签到天数）；
 *                                       不是该店会员或没有会籍 code 402，会籍过期 code 403
 * GET  /getDownloadPage                 → res: 当前 Android 版本下载页的路径（本服务上可 GET）
 * </pre>
 */
public final class ShopApi {

    static final int FEEDBACK_MAX = 200;
    static final int FEEDBACK_PHOTOS_MAX = 3;
    /** 签到和会籍：不是该店会员、没有会籍 */
    static final int NO_MEMBER_RECORD = 402;
    /** 签到和会籍：会籍已过期 */
    static final int MEMBERSHIP_EXPIRED = 403;

    private ShopApi() {
    }

    public static void register(Server server) {
        Store store = server.store();
        server.route("GET", "/api/organ/list", call -> list(store, call));
        server.route("GET", "/api/organ/selectDetails", call -> selectDetails(store, call));
        server.route("PUT", "/api/organ/sccDeptAdd", call -> deptAdd(store, call));
        server.route("PUT", "/api/organ/sccDeptCancel", call -> deptCancel(store, call));
        server.route("GET", "/api/organ/selectShopAllied", call -> shopAllied(store, call));
        server.route("GET", "/api/notice/getNotice", call -> notices(store, call));
        server.route("PUT", "/api/comments/sccCommentsLikes", call -> commentsLikes(store, call));
        server.route("GET", "/api/feedback/getSccDeptFeedback", call -> deptFeedbacks(store, call));
        server.route("POST", "/api/feedback/sccDeptFeedbackAdd", call -> deptFeedbackAdd(store, call));
        server.route("POST", "/api/course/getSccCourse", call -> coursePictures(store, call));
        server.route("GET", "/api/course/getCourseList", call -> courseList(store, call));
        server.route("POST", "/api/course/reservation", call -> reservation(store, call));
        server.route("PUT", "/api/storeClock/setSccClock", call -> storeClock(store, call));
        server.route("GET", "/getDownloadPage", call -> downloadPage(store, call));
    }

    // ---------------------------------------------------------------- 门店

    /** "西安市" 与 "西安" 视为同一城市 */
    private static String cityKey(String city) {
        String c = city == null ? "" : city.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    private static boolean open(JsonObject shop) {
        return "0".equals(Json.str(shop, "status")) && !"2".equals(Json.str(shop, "delFlag"));
    }

    private static JsonObject list(Store store, Call call) {
        String city = cityKey(call.param("city", ""));
        String name = call.param("deptName", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : store.section("shops")) {
            if (!open(shop)) continue;
            if (!city.isEmpty() && !city.equals(cityKey(Json.str(shop, "city")))) continue;
            if (!name.isEmpty() && !(Json.str(shop, "deptName") + Json.str(shop, "deptBranchName")).contains(name)) continue;
            rows.add(shop.deepCopy());
        }
        rows.sort(Comparator.comparing(s -> Integer.parseInt(Json.str(s, "deptId"))));
        return Json.page(rows, call);
    }

    private static JsonObject selectDetails(Store store, Call call) {
        String deptId = call.param("deptId", "");
        JsonObject shop = store.shop(deptId);
        if (shop == null) return Json.fail("门店不存在");
        JsonObject res = new JsonObject();
        res.addProperty("deptId", Integer.parseInt(deptId));
        for (String field : new String[]{"deptName", "deptBranchName", "province", "city", "county", "minuteAddress",
                "headcount", "phone", "intro", "deptPhoto"}) {
            res.addProperty(field, Json.str(shop, field));
        }
        JsonArray coaches = new JsonArray();
        for (JsonObject coach : store.findAll("coaches", "deptId", deptId)) {
            coaches.add(coach.deepCopy());
        }
        res.add("coachList", coaches);

        List<JsonObject> comments = store.findAll("comments", "deptId", deptId);
        res.addProperty("commentsCount", String.valueOf(comments.size()));
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject c : comments) {
            views.add(commentView(store, c, call.userId()));
        }
        sortComments(views, call);
        res.add("commentsList", Json.rows(views, call));

        JsonArray adverts = new JsonArray();
        for (JsonObject ad : store.section("adverts")) {
            String adDept = Json.str(ad, "deptId");
            if (adDept.isEmpty() || adDept.equals(deptId)) adverts.add(ad.deepCopy());
        }
        res.add("advertisingInfo", adverts);
        List<JsonObject> allies = store.findAll("allies", "deptId", deptId);
        res.addProperty("alliedStatus", !allies.isEmpty());
        res.addProperty("alliedImg", allies.isEmpty() ? null : Json.str(allies.get(0), "alliedLogo"));
        return Json.ok("查询成功", res);
    }

    /** 按 orderByColumn（createTime 或 likesCount，同数时按时间）和 isAsc（desc/asc）排评论 */
    static void sortComments(List<JsonObject> views, Call call) {
        Comparator<JsonObject> order = Comparator.comparing((JsonObject c) -> Json.str(c, "createTime"));
        if ("likesCount".equals(call.param("orderByColumn", "createTime"))) {
            order = Comparator.comparing((JsonObject c) -> Integer.parseInt(Json.str(c, "likesCount"))).thenComparing(order);
        }
        views.sort("asc".equalsIgnoreCase(call.param("isAsc", "desc")) ? order : order.reversed());
    }

    /** 评论在应答里的样子（SelectDetailsInfo 的 commentsList 一项）：匿名时不露名字和头像 */
    static JsonObject commentView(Store store, JsonObject comment, int viewerId) {
        int commentId = comment.get("commentId").getAsInt();
        JsonObject view = new JsonObject();
        view.addProperty("commentId", commentId);
        view.addProperty("sccUserId", comment.get("userId").getAsInt());
        boolean anonymous = Json.flag(comment, "anonymityFlag");
        JsonObject author = store.member(comment.get("userId").getAsInt());
        view.addProperty("userName", anonymous ? "匿名用户" : displayName(author));
        view.addProperty("avatar", anonymous ? "" : Json.str(author, "avatar"));
        view.addProperty("content", Json.str(comment, "content"));
        view.addProperty("createTime", Json.str(comment, "createTime"));
        view.addProperty("deptReplyFlag", Json.flag(comment, "deptReplyFlag"));
        List<JsonObject> likes = store.findAll("commentLikes", "commentId", commentId);
        view.addProperty("likesCount", String.valueOf(likes.size()));
        boolean liked = false;
        for (JsonObject like : likes) {
            liked |= like.get("userId").getAsInt() == viewerId;
        }
        view.addProperty("likesIf", liked);
        List<JsonObject> replies = store.findAll("commentReplies", "commentId", commentId);
        replies.sort(Comparator.comparing(r -> Json.str(r, "createTime")));
        view.addProperty("replyCount", String.valueOf(replies.size()));
        JsonArray child = new JsonArray();
        for (JsonObject r : replies) {
            JsonObject c = new JsonObject();
            c.addProperty("replyId", r.get("replyId").getAsInt());
            c.addProperty("replyParentId", r.get("replyParentId").getAsInt());
            c.addProperty("anonymityFlag", Json.flag(r, "anonymityFlag"));
            c.addProperty("commentUserName", authorName(store, r));
            c.addProperty("replyUserName", authorName(store, replied(store, r)));
            c.addProperty("replyContent", Json.str(r, "content"));
            c.addProperty("deptReplyFlag", Json.flag(r, "deptReplyFlag"));
            c.addProperty("createTime", Json.str(r, "createTime"));
            child.add(c);
        }
        view.add("child", child);
        return view;
    }

    /** 回复 r 所回复的评论（replyParentId 为 0 时）或回复 */
    static JsonObject replied(Store store, JsonObject r) {
        int parentId = r.get("replyParentId").getAsInt();
        return parentId == 0
                ? store.find("comments", "commentId", r.get("commentId").getAsInt())
                : store.find("commentReplies", "replyId", parentId);
    }

    /** 评论或回复的作者名：匿名的为“匿名用户” */
    static String authorName(Store store, JsonObject record) {
        return Json.flag(record, "anonymityFlag") ? "匿名用户" : displayName(store.member(record.get("userId").getAsInt()));
    }

    /** 昵称，没有时用手机号后四位 */
    static String displayName(JsonObject member) {
        if (member == null) return "";
        String name = Json.str(member, "userName");
        if (!name.isEmpty()) return name;
        String loginName = Json.str(member, "loginName");
        return "会员" + loginName.substring(Math.max(0, loginName.length() - 4));
    }

    private static JsonObject deptAdd(Store store, Call call) {
        JsonObject shop = store.shop(call.param("deptId", ""));
        if (shop == null || !open(shop)) return Json.fail("门店不存在");
        String current = Json.str(call.user(), "deptId");
        if (current.equals(Json.str(shop, "deptId"))) return Json.fail("您已加入该门店");
        if (!current.isEmpty()) return Json.fail("您已加入其他门店，请先退出");
        store.joinShop(call.user(), Json.str(shop, "deptId"));
        return Json.ok("加入成功", null);
    }

    private static JsonObject deptCancel(Store store, Call call) {
        if (store.shop(Json.str(call.user(), "deptId")) == null) return Json.fail("您还没有加入门店");
        store.joinShop(call.user(), "");
        return Json.ok("退出成功", null);
    }

    private static JsonObject shopAllied(Store store, Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ally : store.findAll("allies", "deptId", call.param("deptId", ""))) {
            rows.add(ally.deepCopy());
        }
        return Json.page(rows, call);
    }

    private static JsonObject notices(Store store, Call call) {
        String deptId = Json.str(call.user(), "deptId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : store.section("notices")) {
            String noticeDept = Json.str(n, "deptId");
            if (noticeDept.isEmpty() || noticeDept.equals(deptId) && !deptId.isEmpty()) list.add(n.deepCopy());
        }
        list.sort(Comparator.comparing((JsonObject n) -> Json.str(n, "createTime")).reversed());
        return Json.ok("查询成功", Json.array(list));
    }

    // ---------------------------------------------------------------- 点赞

    private static JsonObject commentsLikes(Store store, Call call) {
        JsonObject comment = store.find("comments", "commentId", call.param("commentId", ""));
        if (comment == null) return Json.fail("评论不存在");
        for (JsonObject like : store.findAll("commentLikes", "commentId", comment.get("commentId").getAsInt())) {
            if (like.get("userId").getAsInt() == call.userId()) return Json.fail("您已经点过赞了");
        }
        JsonObject like = new JsonObject();
        like.addProperty("commentId", comment.get("commentId").getAsInt());
        like.addProperty("userId", call.userId());
        like.addProperty("createTime", Store.now());
        store.section("commentLikes").add(like);
        return Json.ok("点赞成功", null);
    }

    // ---------------------------------------------------------------- 到店反馈

    private static JsonObject deptFeedbacks(Store store, Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.findAll("deptFeedbacks", "deptId", call.param("deptId", ""))) {
            rows.add(f.deepCopy());
        }
        rows.sort(Comparator.comparing((JsonObject f) -> f.get("id").getAsInt()).reversed());
        return Json.page(rows, call);
    }

    private static JsonObject deptFeedbackAdd(Store store, Call call) {
        JsonObject shop = store.shop(call.param("deptId", ""));
        if (shop == null) return Json.fail("门店不存在");
        String content = call.param("content", "").trim();
        if (content.isEmpty()) return Json.fail("请填写反馈内容");
        if (content.codePointCount(0, content.length()) > FEEDBACK_MAX) {
            return Json.fail("反馈内容不能超过" + FEEDBACK_MAX + "个字");
        }
        List<Call.Upload> files = call.uploads("files");
        if (files.size() > FEEDBACK_PHOTOS_MAX) return Json.fail("最多上传" + FEEDBACK_PHOTOS_MAX + "张照片");
        List<String> images = new ArrayList<>();
        for (Call.Upload file : files) {
            images.add(store.saveUpload("feedback", file));
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", store.nextId("deptFeedbacks", "id"));
        feedback.addProperty("deptId", Json.str(shop, "deptId"));
        feedback.addProperty("userId", call.userId());
        feedback.addProperty("name", displayName(call.user()));
        feedback.addProperty("content", content);
        feedback.addProperty("images", String.join(",", images));
        feedback.addProperty("createTime", Store.now());
        store.section("deptFeedbacks").add(feedback);
        return Json.ok("反馈成功", null);
    }

    // ---------------------------------------------------------------- 课程

    private static JsonObject coursePictures(Store store, Call call) {
        JsonObject pictures = store.find("coursePictures", "deptId", call.param("deptId", ""));
        if (pictures == null || Json.str(pictures, "img").isEmpty()) return Json.ok("暂无课程安排", null);
        JsonObject res = new JsonObject();
        res.addProperty("img", Json.str(pictures, "img"));
        return Json.ok("查询成功", res);
    }

    private static JsonObject courseList(Store store, Call call) {
        String deptId = Json.str(call.user(), "deptId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject course : deptId.isEmpty() ? new ArrayList<JsonObject>() : store.findAll("courses", "deptId", deptId)) {
            rows.add(courseView(store, course, call.userId()));
        }
        rows.sort(Comparator.comparing((JsonObject c) -> Json.str(c, "startTime")).reversed());
        return Json.page(rows, call);
    }

    /** 课程在应答里的样子（CourseListInfo 的一行） */
    private static JsonObject courseView(Store store, JsonObject course, int userId) {
        JsonObject view = course.deepCopy();
        int courseId = course.get("id").getAsInt();
        List<JsonObject> reserved = store.findAll("reservations", "courseId", courseId);
        view.addProperty("peopleNum", String.valueOf(reserved.size()));
        boolean mine = false;
        for (JsonObject r : reserved) {
            mine |= r.get("userId").getAsInt() == userId;
        }
        view.addProperty("ifAppoint", mine);
        view.addProperty("ifFinish", Json.str(course, "endTime").compareTo(Store.now()) < 0);
        JsonObject coach = store.find("coaches", "coachId", Json.str(course, "coachId"));
        view.addProperty("coachName", Json.str(coach, "userName"));
        return view;
    }

    private static JsonObject reservation(Store store, Call call) {
        JsonObject course = store.find("courses", "id", call.param("courseId", ""));
        if (course == null) return Json.fail("课程不存在");
        if (!Json.str(course, "deptId").equals(Json.str(call.user(), "deptId"))) return Json.fail("请先加入该课程所在的门店");
        JsonObject view = courseView(store, course, call.userId());
        if (view.get("ifAppoint").getAsBoolean()) return Json.fail("您已预约过该课程");
        String now = Store.now();
        if (Json.str(course, "startTime").compareTo(now) > 0) return Json.fail("预约时间未到");
        if (view.get("ifFinish").getAsBoolean()) return Json.fail("预约已结束");
        if (Integer.parseInt(Json.str(view, "peopleNum")) >= course.get("quota").getAsInt()) return Json.fail("预约人数已满");
        JsonObject r = new JsonObject();
        r.addProperty("id", store.nextId("reservations", "id"));
        r.addProperty("courseId", course.get("id").getAsInt());
        r.addProperty("userId", call.userId());
        r.addProperty("createTime", now);
        store.section("reservations").add(r);
        return Json.ok("预约成功", null);
    }

    // ---------------------------------------------------------------- 签到

    private static JsonObject storeClock(Store store, Call call) {
        String deptId = call.param("deptId", "");
        JsonObject shop = store.shop(deptId);
        if (shop == null) return Json.fail("门店不存在");
        JsonObject member = call.user();
        if (!String.valueOf(call.userId()).equals(call.param("userId", String.valueOf(call.userId())))) {
            return Json.fail("会员信息不符");
        }
        // 只能在自己加入的门店签到
        if (!deptId.equals(Json.str(member, "deptId"))) return Json.fail(NO_MEMBER_RECORD, "您不是该门店的会员");
        JsonObject card = PersonalApi.membership(store, call.userId());
        if (card == null) return Json.fail(NO_MEMBER_RECORD, "会员信息未录入");
        if (Json.str(card, "memberExpireTime").compareTo(Store.now()) < 0) return Json.fail(MEMBERSHIP_EXPIRED, "会员信息已过期");

        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String today = day.format(new Date());
        List<JsonObject> clocks = store.findAll("storeClocks", "userId", call.userId());
        boolean clockedToday = false;
        for (JsonObject c : clocks) {
            clockedToday |= today.equals(Json.str(c, "clockDate"));
        }
        if (!clockedToday) {
            JsonObject clock = new JsonObject();
            clock.addProperty("userId", call.userId());
            clock.addProperty("deptId", deptId);
            clock.addProperty("clockDate", today);
            clock.addProperty("createTime", Store.now());
            store.section("storeClocks").add(clock);
            clocks.add(clock);
        }
        // 从今天往前数，每天都有签到就连续
        int seriesDays = 0;
        Calendar cal = Calendar.getInstance();
        while (true) {
            String date = day.format(cal.getTime());
            boolean found = false;
            for (JsonObject c : clocks) {
                found |= date.equals(Json.str(c, "clockDate"));
            }
            if (!found) break;
            seriesDays++;
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        JsonObject res = new JsonObject();
        res.addProperty("name", displayName(member));
        res.addProperty("phone", Json.str(member, "loginName"));
        res.addProperty("headimg", Json.str(member, "avatar"));
        res.addProperty("vipId", Json.str(card, "memberVipId"));
        res.addProperty("seriesDays", seriesDays);
        return Json.ok("签到成功", res);
    }

    // ---------------------------------------------------------------- 下载页

    private static JsonObject downloadPage(Store store, Call call) {
        JsonObject version = null;
        for (JsonObject v : store.section("versions")) {
            if ("Android".equalsIgnoreCase(Json.str(v, "systemType"))) version = v;
        }
        if (version == null) return Json.fail("暂无下载页");
        String path = "/download/hzks_app-" + Json.str(version, "newVersion") + ".html";
        String html = "<html><head><meta charset=\"utf-8\"><title>" + Json.str(version, "versionName")
                + "</title></head><body><h3>" + Json.str(version, "versionName") + "</h3><p><a href=\""
                + Json.str(version, "downloadUrl") + "\">下载安卓版</a></p></body></html>";
        store.putFile(path, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        return Json.ok("查询成功", path);
    }
}
