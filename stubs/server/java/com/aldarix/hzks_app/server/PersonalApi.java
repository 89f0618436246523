// Part of the stand-in for the app's back end (stubs/server); not part of the app.
package com.aldarix.hzks_app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心：个人信息汇总、资料修改（含头像上传）、会籍、我的团队、私教课、已预约课的确认上课、意见反馈。
 * <p>
 * 本区的种子：points（积分流水 userId、points、fromUserId 因邀请哪个会员而得，0 为其他）、
 * memberAdvisors（会员的会籍顾问 advisorId 和私教 coachId，都是 coaches 里的教练）、
 * coachCourses（私教课 relationId、userId、coachId、courseTitle、courseCost、courseCourseTime 总节数、
 * courseSurplusTime 审核通过后剩余的节数）、coachCourseStudies（私教课的确认上课 relationId、studyTime、
 * status "0" 待审核 "1" 已通过）、courseStudies（已预约课的确认上课 reservationId、courseTime、status）、
 * feedbacks（意见反馈）。也读首页区的 memberships（会籍卡）、coaches、courses（courseNum 为节数）、reservations。
 * <pre>
 * PUT  /api/user/sccUserPersonalInfo  → res: points（积分合计，字符串）、deptDto（所在门店，未加入为 null）、
 *                                      计划当前阶段的合计（同计划页）：dietPlan（calorieDoneSum、remainCalorieSum）、
 *                                      sportPlan（calorieDoneSum、durationDoneSum），没有该计划时为 null
 * PUT  /api/user/sccUserUpdate        userName（≤15 字，无表情）、remark（≤20 字）、sex（"0"/"1"，设过不能改）、
 *                                      birthDate（设过不能改）、stature（100~249）、weight（50~249）、
 *                                      avatar + 文件字段 file（multipart）→ res: 修改后的会员，avatar 为可下载的路径
 * GET  /api/user/myMemberInfo         → res: 会籍卡和会籍顾问，memberIsExpire 按今天算；没有会籍时 res null
 * GET  /api/user/myGroupBeInviteUser  pageNum、pageSize → 我邀请的人（新的在前），memberPoints 为邀请得到的积分
 * GET  /api/user/myCoachCourseInfo    → res: sccUserCoachCourseList（私教课，awaitStatusSum 为待审核节数），
 *                                      sccCoachUserList（memberAdvisors 里的私教，没有为 null）
 * GET  /api/user/myAddStudyCourseTime relationId、studyTime → 记一条待审核的上课，剩余节数随之减少；不够时拒绝
 * POST /api/feedback/sccFeedbackAdd   content（1~200 字）
 * GET  /api/course/myList             pageNum、pageSize → 我预约的课（新的在前），带已上、待审核节数
 * POST /api/course/myAddCourseTime    id（预约 id）、courseTime（本次节数）→ 记一条待审核的上课；剩余不够时拒绝
 * </pre>
 */
public final class PersonalApi {

    static final int NICKNAME_MAX = 15;
    static final int REMARK_MAX = 20;
    static final int FEEDBACK_MAX = 200;

    private PersonalApi() {
    }

    public static void register(Server server) {
        Store store = server.store();
        server.route("PUT", "/api/user/sccUserPersonalInfo", call -> personalInfo(store, call));
        server.route("PUT", "/api/user/sccUserUpdate", call -> update(store, call));
        server.route("GET", "/api/user/myMemberInfo", call -> memberInfo(store, call));
        server.route("GET", "/api/user/myGroupBeInviteUser", call -> invitedUsers(store, call));
        server.route("GET", "/api/user/myCoachCourseInfo", call -> coachCourses(store, call));
        server.route("GET", "/api/user/myAddStudyCourseTime", call -> addStudyCourseTime(store, call));
        server.route("POST", "/api/feedback/sccFeedbackAdd", call -> feedbackAdd(store, call));
        server.route("GET", "/api/course/myList", call -> myCourses(store, call));
        server.route("POST", "/api/course/myAddCourseTime", call -> addCourseTime(store, call));
    }

    // ---------------------------------------------------------------- 个人信息

    private static JsonObject personalInfo(Store store, Call call) {
        JsonObject res = new JsonObject();
        res.addProperty("points", String.valueOf(points(store, call.userId(), null)));
        JsonObject shop = store.shop(Json.str(call.user(), "deptId"));
        res.add("deptDto", shop == null ? null : shop.deepCopy());
        // 与计划页相同的本阶段合计：运动 planType "2"，饮食 "1"（区 plans、planDone 见 PlanApi）
        JsonObject sport = PlanApi.plan(store, call.userId(), "2");
        if (sport == null) {
            res.add("sportPlan", null);
        } else {
            List<JsonObject> done = doneInStage(store, call.userId(), sport);
            JsonObject sums = new JsonObject();
            sums.addProperty("calorieDoneSum", PlanApi.sum(done, "calorie"));
            sums.addProperty("durationDoneSum", PlanApi.sum(done, "duration"));
            res.add("sportPlan", sums);
        }
        JsonObject diet = PlanApi.plan(store, call.userId(), "1");
        if (diet == null) {
            res.add("dietPlan", null);
        } else {
            int eaten = PlanApi.sum(doneInStage(store, call.userId(), diet), "calorie");
            JsonObject sums = new JsonObject();
            sums.addProperty("calorieDoneSum", eaten);
            sums.addProperty("remainCalorieSum", Math.max(0, diet.get("stageCalorieSum").getAsInt() - eaten));
            res.add("dietPlan", sums);
        }
        return Json.ok("查询成功", res);
    }

    /** 计划当前阶段（stageIds[stageOrder-1]）的打卡记录 */
    private static List<JsonObject> doneInStage(Store store, int userId, JsonObject plan) {
        return PlanApi.doneInStage(store, userId, Json.str(plan, "planType"),
                PlanApi.stageId(plan, plan.get("stageOrder").getAsInt()));
    }

    /** 会员的积分合计；fromUserId 不为 null 时只算邀请这个会员得到的 */
    static int points(Store store, int userId, Integer fromUserId) {
        int sum = 0;
        for (JsonObject p : store.findAll("points", "userId", userId)) {
            if (fromUserId == null || Json.str(p, "fromUserId").equals(String.valueOf(fromUserId))) {
                sum += p.get("points").getAsInt();
            }
        }
        return sum;
    }

    // ---------------------------------------------------------------- 修改资料

    private static JsonObject update(Store store, Call call) {
        JsonObject member = call.user();
        // 先全部校验，再一起写入
        Map<String, String> changes = new LinkedHashMap<>();
        String userName = call.param("userName");
        if (userName != null) {
            userName = userName.trim();
            if (userName.isEmpty()) return Json.fail("请先设置您的昵称");
            if (userName.codePointCount(0, userName.length()) > NICKNAME_MAX) {
                return Json.fail("昵称不能超过" + NICKNAME_MAX + "个字");
            }
            if (hasEmoji(userName)) return Json.fail("昵称不能包含表情");
            changes.put("userName", userName);
        }
        String remark = call.param("remark");
        if (remark != null) {
            remark = remark.trim();
            if (remark.codePointCount(0, remark.length()) > REMARK_MAX) {
                return Json.fail("签名不能超过" + REMARK_MAX + "个字");
            }
            if (hasEmoji(remark)) return Json.fail("签名不能包含表情");
            changes.put("remark", remark);
        }
        String sex = call.param("sex");
        if (sex != null) {
            if (!"0".equals(sex) && !"1".equals(sex)) return Json.fail("性别不正确");
            if (!Json.str(member, "sex").isEmpty()) return Json.fail("性别设置后不能修改");
            changes.put("sex", sex);
        }
        String birthDate = call.param("birthDate");
        if (birthDate != null) {
            if (!Json.str(member, "birthDate").isEmpty()) return Json.fail("生日设置后不能修改");
            Date date = parseDate(birthDate);
            if (date == null) return Json.fail("生日格式不正确");
            if (date.after(new Date())) return Json.fail("生日不能晚于今天");
            changes.put("birthDate", birthDate.trim());
        }
        String error = checkRange(call, "stature", "身高", 100, 249, changes);
        if (error == null) error = checkRange(call, "weight", "体重", 50, 249, changes);
        if (error != null) return Json.fail(error);
        if (call.param("avatar") != null || !call.uploads("file").isEmpty()) {
            List<Call.Upload> files = call.uploads("file");
            if (files.isEmpty() || files.get(0).bytes.length == 0) return Json.fail("请选择头像图片");
            changes.put("avatar", store.saveUpload("avatar", files.get(0)));
        }
        if (changes.isEmpty()) return Json.fail("没有要修改的内容");
        for (Map.Entry<String, String> e : changes.entrySet()) {
            member.addProperty(e.getKey(), e.getValue());
        }
        return Json.ok("修改成功", AccountApi.memberView(store, member));
    }

    /** 整数参数 name 在 [min, max] 内时记入 changes；不在时返回原因 */
    private static String checkRange(Call call, String name, String label, int min, int max, Map<String, String> changes) {
        String value = call.param(name);
        if (value == null) return null;
        int v = call.intParam(name, Integer.MIN_VALUE);
        if (v < min || v > max) return label + "应在" + min + "~" + max + "之间";
        changes.put(name, String.valueOf(v));
        return null;
    }

    /** 表情：辅助平面的字符（😀 等）和常用符号区的图形字符 */
    static boolean hasEmoji(String text) {
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (cp >= 0x10000 || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0xFE0F || cp == 0x200D) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /** 应用发来的 yyyy/MM/d，或 yyyy-MM-dd；都不是时为 null */
    private static Date parseDate(String text) {
        for (String pattern : new String[]{"yyyy/MM/dd", "yyyy-MM-dd"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            try {
                return format.parse(text.trim());
            } catch (ParseException ignored) {
                // 试下一种
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- 会籍

    private static JsonObject memberInfo(Store store, Call call) {
        JsonObject card = membership(store, call.userId());
        if (card == null) return Json.ok("暂无会籍信息", null);
        JsonObject res = new JsonObject();
        res.addProperty("memberVipId", Json.str(card, "memberVipId"));
        res.addProperty("memberVipTitle", Json.str(card, "memberVipTitle"));
        res.addProperty("memberJoinTime", Json.str(card, "memberJoinTime"));
        res.addProperty("memberExpireTime", Json.str(card, "memberExpireTime"));
        res.addProperty("memberIsExpire", Json.str(card, "memberExpireTime").compareTo(Store.now()) < 0);
        JsonObject staff = store.find("memberAdvisors", "userId", call.userId());
        JsonObject advisor = staff == null ? null : coach(store, Json.str(staff, "advisorId"));
        res.addProperty("advisorName", Json.str(advisor, "userName"));
        res.addProperty("advisorAvatar", Json.str(advisor, "avatar"));
        res.addProperty("advisorPhone", Json.str(advisor, "phone"));
        res.addProperty("advisorIntro", Json.str(advisor, "intro"));
        return Json.ok("查询成功", res);
    }

    /** 会员最晚到期的会籍卡，没有时为 null */
    static JsonObject membership(Store store, int userId) {
        JsonObject latest = null;
        for (JsonObject card : store.findAll("memberships", "userId", userId)) {
            if (latest == null || Json.str(card, "memberExpireTime").compareTo(Json.str(latest, "memberExpireTime")) > 0) {
                latest = card;
            }
        }
        return latest;
    }

    // ---------------------------------------------------------------- 我的团队

    private static JsonObject invitedUsers(Store store, Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.findAll("members", "inviteUserId", call.userId())) {
            JsonObject row = new JsonObject();
            int userId = m.get("userId").getAsInt();
            row.addProperty("userId", userId);
            row.addProperty("userName", Json.str(m, "userName"));
            row.addProperty("avatar", Json.str(m, "avatar"));
            row.addProperty("inviteTime", Json.str(m, "inviteTime"));
            row.addProperty("memberPoints", String.valueOf(points(store, call.userId(), userId)));
            rows.add(row);
        }
        rows.sort((a, b) -> Json.str(b, "inviteTime").compareTo(Json.str(a, "inviteTime")));
        return Json.page(rows, call);
    }

    // ---------------------------------------------------------------- 私教课

    private static JsonObject coachCourses(Store store, Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject course : store.findAll("coachCourses", "userId", call.userId())) {
            JsonObject row = course.deepCopy();
            row.addProperty("awaitStatusSum", awaitSum(store, course.get("relationId").getAsInt()));
            putCoach(row, coach(store, Json.str(course, "coachId")));
            list.add(row);
        }
        JsonObject res = new JsonObject();
        res.add("sccUserCoachCourseList", list);
        JsonObject staff = store.find("memberAdvisors", "userId", call.userId());
        JsonObject coach = staff == null ? null : coach(store, Json.str(staff, "coachId"));
        if (coach == null) {
            res.add("sccCoachUserList", null);
        } else {
            JsonObject own = new JsonObject();
            putCoach(own, coach);
            res.add("sccCoachUserList", own);
        }
        return Json.ok("查询成功", res);
    }

    /** 教练，没有时为 null */
    private static JsonObject coach(Store store, String coachId) {
        return coachId.isEmpty() ? null : store.find("coaches", "coachId", coachId);
    }

    private static void putCoach(JsonObject row, JsonObject coach) {
        row.addProperty("coachName", Json.str(coach, "userName"));
        row.addProperty("coachPhone", Json.str(coach, "phone"));
        row.addProperty("coachAvatar", Json.str(coach, "avatar"));
        row.addProperty("coachPhoto", Json.str(coach, "photo"));
        row.addProperty("coachProfessional", Json.str(coach, "professional"));
        row.addProperty("coachIntro", Json.str(coach, "intro"));
    }

    /** 一个私教课待审核的节数 */
    private static int awaitSum(Store store, int relationId) {
        int sum = 0;
        for (JsonObject s : store.findAll("coachCourseStudies", "relationId", relationId)) {
            if ("0".equals(Json.str(s, "status"))) sum += s.get("studyTime").getAsInt();
        }
        return sum;
    }

    private static JsonObject addStudyCourseTime(Store store, Call call) {
        JsonObject course = store.find("coachCourses", "relationId", call.param("relationId", ""));
        if (course == null || course.get("userId").getAsInt() != call.userId()) return Json.fail("私教课不存在");
        int relationId = course.get("relationId").getAsInt();
        int studyTime = call.intParam("studyTime", 0);
        if (studyTime < 1) return Json.fail("请选择上课节数");
        int left = course.get("courseSurplusTime").getAsInt() - awaitSum(store, relationId);
        if (left <= 0) return Json.fail("课程已结束，没有剩余课时");
        if (studyTime > left) return Json.fail("剩余课时不足，还剩" + left + "节");
        JsonObject study = new JsonObject();
        study.addProperty("id", store.nextId("coachCourseStudies", "id"));
        study.addProperty("relationId", relationId);
        study.addProperty("studyTime", studyTime);
        study.addProperty("status", "0");
        study.addProperty("createTime", Store.now());
        store.section("coachCourseStudies").add(study);
        return Json.ok("提交成功，请等待审核", null);
    }

    // ---------------------------------------------------------------- 意见反馈

    private static JsonObject feedbackAdd(Store store, Call call) {
        String content = call.param("content", "").trim();
        if (content.isEmpty()) return Json.fail("请填写您的意见或建议");
        if (content.codePointCount(0, content.length()) > FEEDBACK_MAX) {
            return Json.fail("意见反馈不能超过" + FEEDBACK_MAX + "个字");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", store.nextId("feedbacks", "id"));
        feedback.addProperty("userId", call.userId());
        feedback.addProperty("content", content);
        feedback.addProperty("createTime", Store.now());
        store.section("feedbacks").add(feedback);
        return Json.ok("提交成功", null);
    }

    // ---------------------------------------------------------------- 已预约课

    private static JsonObject myCourses(Store store, Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject reservation : store.findAll("reservations", "userId", call.userId())) {
            JsonObject course = store.find("courses", "id", Json.str(reservation, "courseId"));
            if (course == null) continue;
            int id = reservation.get("id").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("title", Json.str(course, "title"));
            row.addProperty("photo", Json.str(course, "photo"));
            row.addProperty("coachName", Json.str(coach(store, Json.str(course, "coachId")), "userName"));
            row.addProperty("courseStartTime", Json.str(course, "courseStartTime"));
            row.addProperty("courseTime", Json.str(course, "courseNum"));
            row.addProperty("awaitStatusSum", studySum(store, id, "0"));
            row.addProperty("successStatusSum", studySum(store, id, "1"));
            row.addProperty("createTime", Json.str(reservation, "createTime"));
            rows.add(row);
        }
        rows.sort((a, b) -> Json.str(b, "createTime").compareTo(Json.str(a, "createTime")));
        return Json.page(rows, call);
    }

    /** 一个预约的课里状态为 status 的上课节数 */
    private static int studySum(Store store, int reservationId, String status) {
        int sum = 0;
        for (JsonObject s : store.findAll("courseStudies", "reservationId", reservationId)) {
            if (status.equals(Json.str(s, "status"))) sum += s.get("courseTime").getAsInt();
        }
        return sum;
    }

    private static JsonObject addCourseTime(Store store, Call call) {
        JsonObject reservation = store.find("reservations", "id", call.param("id", ""));
        if (reservation == null || reservation.get("userId").getAsInt() != call.userId()) return Json.fail("预约不存在");
        JsonObject course = store.find("courses", "id", Json.str(reservation, "courseId"));
        if (course == null) return Json.fail("课程不存在");
        int id = reservation.get("id").getAsInt();
        int courseTime = call.intParam("courseTime", 0);
        if (courseTime < 1) return Json.fail("请选择上课节数");
        int left = Integer.parseInt(Json.str(course, "courseNum")) - studySum(store, id, "0") - studySum(store, id, "1");
        if (left <= 0) return Json.fail("课程已结束，没有剩余课时");
        if (courseTime > left) return Json.fail("剩余课时不足，还剩" + left + "节");
        JsonObject study = new JsonObject();
        study.addProperty("id", store.nextId("courseStudies", "id"));
        study.addProperty("reservationId", id);
        study.addProperty("courseTime", courseTime);
        study.addProperty("status", "0");
        study.addProperty("createTime", Store.now());
        store.section("courseStudies").add(study);
        return Json.ok("提交成功，请等待审核", null);
    }
}
