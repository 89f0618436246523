// Part of the stand-in for the app's back end (stubs/server); not part of the app.
package com.aldarix.hzks_app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 运动与饮食计划、体成分分析与预测、健身视频。全部要 token（401），预测动画页除外。
 * <pre>
 * GET  /api/plan/sccPlanInfo             planType "2" 运动（SccPlanInfo）/ "1" 饮食（SccDietPlanInfo）
 *      会员在区 plans 里的该类计划：当前阶段 stageOrder（从 1 起）、阶段第几天 stageDay、阶段数 stageCount、
 *      stageId（plans.stageIds[stageOrder-1]）、modelName；info 是区 planItems 里该计划（modelId）的条目，
 *      doneFlag 表示今天（本阶段第 stageDay 天）已在区 planDone 里打卡。
 *      运动另有：stageDurationSum 每阶段计划时长，durationDoneSum/calorieDoneSum 本阶段已打卡的时长/热量，
 *        stageDoneRate 本阶段完成率（整数百分数的文本），stageDurationDoneRate 第 1 到当前阶段各自的完成率 "100%,25%"
 *      饮食另有：stageCalorieSum 每阶段计划摄入，calorieDoneSum 本阶段已摄入，
 *        stageCalorieDoneAvg 本阶段每天平均摄入（按已过的天数），remainCalorieSum 剩余摄入（不小于 0）
 *      没有该类计划时 code 500。
 * POST /api/plan/sccPlanDone             打卡：planId（条目）、modelId、stageId、stageOrder、days、typeId（"2"/"1"），
 *      calorie、duration（应用也会传，记下的是条目自己的数值）。只能打卡当前阶段的当天；同一条目当天只能打卡一次。
 * POST /api/bodyComposition/getAnalysisData   stage（0 初始阶段，1..stageCount-1），userId、deptId
 *      由会员在区 bodyStages 里存的各阶段测量算出：每项 value 为初始阶段（0）的测量，next 为所问阶段的测量，
 *      scope 取区 compositionItems；没测的项不出现（如 43 型仪器）。sicknesses 按区 sicknesses 排，
 *      userSicknessRate 为所问阶段的患病率。stageCount、equipmentSize 取区 bodyProfiles。
 *      所问阶段或初始阶段没有测量时 code 601。
 * POST /api/bodyComposition/getForecastData   同上参数（ForecastDataInfo）
 *      composition 为初始阶段的测量（带各项 Scope），nextComposition 为所问阶段的预测：
 *      从初始测量按 bodyProfiles.targets 线性走向目标，第 s 阶段走到 s/(stageCount-1)；没有目标的项不变。
 *      没有初始测量时 composition、nextComposition 为 null。
 * GET  /api/prediction/displayConfirm    会员在 bodyProfiles 里有正面预测图时 code 12004，否则 code 200（展示动画页）
 * GET  /api/prediction/positiveForecastImg   → res: 正面预测图的地址列表
 * GET  /api/prediction/animationRotationImg/{stage}  预测动画页（HTML），按 token 头认会员；认不出时页面请先登录
 * GET  /api/video/videoType              → res: 区 videoTypes（按 dictSort）
 * GET  /api/video/viewVideo              videoType（没有、空或 "0" 为全部类型），pageNum（从 1 起），pageCount 每页条数，
 *      只列会员门店的和公共的（deptId "0"）视频合集，按 createTime 新的在前
 *      → res: pageTotalNum 总页数，list 该页的合集（videos 为各集，带合集的 id、来源和时间；
 *        description 为 [{title,content}] 的 JSON 文本）
 * </pre>
 */
public final class PlanApi {

    public static final String TYPE_SPORT = "2";
    public static final int NO_ANALYSIS = 601;
    public static final int SHOW_IMAGES = 12004;

    private PlanApi() {
    }

    public static void register(Server server) {
        Store store = server.store();
        server.route("GET", "/api/plan/sccPlanInfo", call -> sccPlanInfo(store, call));
        server.route("POST", "/api/plan/sccPlanDone", call -> sccPlanDone(store, call));
        server.route("POST", "/api/bodyComposition/getAnalysisData", call -> analysisData(store, call));
        server.route("POST", "/api/bodyComposition/getForecastData", call -> forecastData(store, call));
        server.route("GET", "/api/prediction/displayConfirm", call -> displayConfirm(store, call));
        server.route("GET", "/api/prediction/positiveForecastImg", call -> positiveForecastImg(store, call));
        server.open("GET", "/api/prediction/animationRotationImg/{stage}", call -> animationPage(store, call));
        server.route("GET", "/api/video/videoType", call -> videoType(store));
        server.route("GET", "/api/video/viewVideo", call -> viewVideo(store, call));
    }

    // ---------------------------------------------------------------- 计划

    /** 会员某类计划，没有时为 null */
    static JsonObject plan(Store store, int userId, String planType) {
        for (JsonObject p : store.findAll("plans", "userId", userId)) {
            if (Json.str(p, "planType").equals(planType)) return p;
        }
        return null;
    }

    static int stageId(JsonObject plan, int stageOrder) {
        JsonArray ids = plan.getAsJsonArray("stageIds");
        return stageOrder >= 1 && stageOrder <= ids.size() ? ids.get(stageOrder - 1).getAsInt() : 0;
    }

    /** 会员某类计划在某阶段的打卡记录 */
    static List<JsonObject> doneInStage(Store store, int userId, String typeId, int stageId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : store.findAll("planDone", "userId", userId)) {
            if (Json.str(d, "typeId").equals(typeId) && Json.str(d, "stageId").equals(String.valueOf(stageId))) {
                list.add(d);
            }
        }
        return list;
    }

    /** 记录里数字字段（可能是文本，如 "180"）的整数合计 */
    static int sum(List<JsonObject> records, String field) {
        int total = 0;
        for (JsonObject r : records) {
            total += number(Json.str(r, field)).intValue();
        }
        return total;
    }

    private static JsonObject sccPlanInfo(Store store, Call call) {
        String planType = call.param("planType", "");
        JsonObject plan = plan(store, call.userId(), planType);
        if (plan == null) return Json.fail("暂无计划");
        int stageOrder = plan.get("stageOrder").getAsInt();
        int stageDay = plan.get("stageDay").getAsInt();
        int stageId = stageId(plan, stageOrder);
        List<JsonObject> done = doneInStage(store, call.userId(), planType, stageId);

        JsonArray info = new JsonArray();
        for (JsonObject item : store.findAll("planItems", "modelId", Json.str(plan, "modelId"))) {
            JsonObject row = item.deepCopy();
            if (row.has("weekDiet")) {
                // 应用按 JSON 文本解析一周的食谱
                row.addProperty("weekDiet", Json.GSON.toJson(item.get("weekDiet")));
            }
            row.addProperty("doneFlag", doneOn(done, Json.str(item, "planId"), stageDay) != null);
            info.add(row);
        }

        JsonObject res = new JsonObject();
        res.addProperty("stageId", stageId);
        res.addProperty("stageOrder", stageOrder);
        res.addProperty("stageCount", plan.get("stageCount").getAsInt());
        res.addProperty("stageDay", stageDay);
        res.addProperty("modelName", Json.str(plan, "modelName"));
        res.addProperty("calorieDoneSum", sum(done, "calorie"));
        if (TYPE_SPORT.equals(planType)) {
            int planned = plan.get("stageDurationSum").getAsInt();
            int minutes = sum(done, "duration");
            res.addProperty("stageDurationSum", planned);
            res.addProperty("durationDoneSum", minutes);
            res.addProperty("stageDoneRate", String.valueOf(rate(minutes, planned)));
            StringBuilder rates = new StringBuilder();
            for (int order = 1; order <= stageOrder; order++) {
                int stageMinutes = sum(doneInStage(store, call.userId(), planType, stageId(plan, order)), "duration");
                if (rates.length() > 0) rates.append(',');
                rates.append(rate(stageMinutes, planned)).append('%');
            }
            res.addProperty("stageDurationDoneRate", rates.toString());
        } else {
            int planned = plan.get("stageCalorieSum").getAsInt();
            int eaten = sum(done, "calorie");
            res.addProperty("stageCalorieSum", planned);
            res.addProperty("stageCalorieDoneAvg", eaten / Math.max(1, stageDay));
            res.addProperty("remainCalorieSum", String.valueOf(Math.max(0, planned - eaten)));
        }
        res.add("info", info);
        return Json.ok("查询成功", res);
    }

    /** 完成率（整数百分数，最多 100） */
    private static int rate(int done, int planned) {
        return planned <= 0 ? 0 : Math.min(100, done * 100 / planned);
    }

    private static JsonObject doneOn(List<JsonObject> done, String planId, int day) {
        for (JsonObject d : done) {
            if (Json.str(d, "planId").equals(planId) && Json.str(d, "days").equals(String.valueOf(day))) return d;
        }
        return null;
    }

    private static JsonObject sccPlanDone(Store store, Call call) {
        String typeId = call.param("typeId", "");
        JsonObject plan = plan(store, call.userId(), typeId);
        if (plan == null) return Json.fail("暂无计划");
        JsonObject item = store.find("planItems", "planId", call.param("planId", ""));
        if (item == null || !Json.str(item, "modelId").equals(Json.str(plan, "modelId"))) {
            return Json.fail("计划中没有这一项");
        }
        int stageOrder = plan.get("stageOrder").getAsInt();
        int stageDay = plan.get("stageDay").getAsInt();
        int stageId = stageId(plan, stageOrder);
        if (call.intParam("stageId", -1) != stageId || call.intParam("days", -1) != stageDay) {
            return Json.fail("只能打卡当天的计划");
        }
        if (doneOn(doneInStage(store, call.userId(), typeId, stageId), Json.str(item, "planId"), stageDay) != null) {
            return Json.fail("今天已经打过卡了");
        }
        JsonObject record = new JsonObject();
        record.addProperty("userId", call.userId());
        record.addProperty("typeId", typeId);
        record.addProperty("planId", item.get("planId").getAsInt());
        record.addProperty("modelId", item.get("modelId").getAsInt());
        record.addProperty("stageId", stageId);
        record.addProperty("stageOrder", stageOrder);
        record.addProperty("days", stageDay);
        record.addProperty("calorie", Json.str(item, "calorie"));
        record.addProperty("duration", Json.str(item, "duration").matches("\\d+") ? Json.str(item, "duration") : "0");
        record.addProperty("doneTime", Store.now());
        store.section("planDone").add(record);
        return Json.ok("打卡成功", null);
    }

    // ---------------------------------------------------------------- 体成分

    private static JsonObject measurement(Store store, int userId, int stage) {
        for (JsonObject m : store.findAll("bodyStages", "userId", userId)) {
            if (m.get("stage").getAsInt() == stage) return m;
        }
        return null;
    }

    private static JsonObject headline(String name, JsonObject first, JsonObject now, String field) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", Json.str(first, field));
        o.addProperty("next", Json.str(now, field));
        return o;
    }

    private static JsonObject analysisData(Store store, Call call) {
        int stage = call.intParam("stage", 0);
        JsonObject profile = store.find("bodyProfiles", "userId", call.userId());
        JsonObject first = measurement(store, call.userId(), 0);
        JsonObject now = measurement(store, call.userId(), stage);
        if (profile == null || first == null || now == null) return Json.fail(NO_ANALYSIS, "该阶段暂无分析数据");

        JsonObject res = new JsonObject();
        res.addProperty("stageCount", profile.get("stageCount").getAsInt());
        res.addProperty("equipmentSize", Json.str(profile, "equipmentSize"));
        res.add("bodyAge", headline("身体年龄", first, now, "bodyAge"));
        res.add("weight", headline("体重", first, now, "weight"));
        res.add("healthAssessment", headline("健康评估", first, now, "healthAssessment"));
        res.add("obesityDiagnosis", headline("肥胖诊断", first, now, "obesityDiagnosis"));
        JsonObject firstValues = first.getAsJsonObject("values");
        JsonObject values = now.getAsJsonObject("values");
        JsonArray composition = new JsonArray();
        for (JsonObject item : store.section("compositionItems")) {
            String key = Json.str(item, "key");
            if (!values.has(key) || !firstValues.has(key)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("name", Json.str(item, "name"));
            row.addProperty("value", Json.str(firstValues, key));
            row.addProperty("next", Json.str(values, key));
            row.addProperty("scope", Json.str(item, "scope"));
            composition.add(row);
        }
        res.add("composition", composition);
        JsonObject rates = now.has("sicknesses") ? now.getAsJsonObject("sicknesses") : new JsonObject();
        JsonArray sicknesses = new JsonArray();
        for (JsonObject s : store.section("sicknesses")) {
            String code = Json.str(s, "sicknessCode");
            if (!rates.has(code)) continue;
            sicknesses.add(sickness(s, Json.str(rates, code), stage));
        }
        res.add("sicknesses", sicknesses);
        return Json.ok("查询成功", res);
    }

    private static JsonObject sickness(JsonObject s, String rate, int stage) {
        JsonObject row = new JsonObject();
        row.addProperty("sicknessName", Json.str(s, "sicknessName"));
        row.addProperty("sicknessCode", Json.str(s, "sicknessCode"));
        row.addProperty("highestMorbidity", Json.str(s, "highestMorbidity"));
        row.addProperty("userSicknessRate", rate);
        row.addProperty("stage", stage);
        return row;
    }

    /** ForecastDataInfo 的 composition / nextComposition 里按字段名出现的项 */
    private static final String[] FORECAST_FIELDS = {"thw", "protein", "abioSalt", "fat", "muscle", "bmi", "pbf",
            "whr", "moistureRatio"};

    private static JsonObject forecastData(Store store, Call call) {
        int stage = call.intParam("stage", 0);
        JsonObject profile = store.find("bodyProfiles", "userId", call.userId());
        if (profile == null) return Json.fail("暂无体成分数据");
        int stageCount = profile.get("stageCount").getAsInt();
        JsonObject first = measurement(store, call.userId(), 0);
        JsonObject res = new JsonObject();
        res.addProperty("stageCount", stageCount);
        if (first == null) {
            res.add("composition", null);
            res.add("nextComposition", null);
            res.add("sicknesses", new JsonArray());
            return Json.ok("查询成功", res);
        }
        BigDecimal share = share(stage, stageCount);
        JsonObject targets = profile.getAsJsonObject("targets");
        JsonObject values = first.getAsJsonObject("values");

        JsonObject composition = new JsonObject();
        JsonObject next = new JsonObject();
        for (JsonObject c : new JsonObject[]{composition, next}) {
            c.addProperty("userId", call.userId());
            c.addProperty("obesityDiagnosis", Json.str(first, "obesityDiagnosis"));
            c.addProperty("healthAssessment", Json.str(first, "healthAssessment"));
        }
        composition.addProperty("stage", 0);
        composition.addProperty("dataType", "measure");
        next.addProperty("stage", stage);
        next.addProperty("dataType", "forecast");
        for (String field : FORECAST_FIELDS) {
            JsonObject item = store.find("compositionItems", "key", field);
            String scope = Json.str(item, "scope");
            composition.addProperty(field, Json.str(values, field));
            composition.addProperty(field + "Scope", scope);
            next.addProperty(field, toward(Json.str(values, field), targets, field, share));
            next.addProperty(field + "Scope", scope);
        }
        for (String field : new String[]{"weight", "bodyAge"}) {
            composition.addProperty(field, Json.str(first, field));
            next.addProperty(field, toward(Json.str(first, field), targets, field, share));
        }
        composition.addProperty("standardWeight", Json.str(profile, "standardWeight"));
        next.addProperty("standardWeight", Json.str(profile, "standardWeight"));
        res.add("composition", composition);
        res.add("nextComposition", next);

        JsonObject rates = first.has("sicknesses") ? first.getAsJsonObject("sicknesses") : new JsonObject();
        JsonArray sicknesses = new JsonArray();
        for (JsonObject s : store.section("sicknesses")) {
            String code = Json.str(s, "sicknessCode");
            if (!rates.has(code)) continue;
            sicknesses.add(sickness(s, toward(Json.str(rates, code), targets, code, share), stage));
        }
        res.add("sicknesses", sicknesses);
        return Json.ok("查询成功", res);
    }

    /** 第 stage 阶段走到目标的比例 */
    private static BigDecimal share(int stage, int stageCount) {
        return stageCount <= 1 ? BigDecimal.ONE
                : BigDecimal.valueOf(Math.max(0, Math.min(stage, stageCount - 1)))
                .divide(BigDecimal.valueOf(stageCount - 1), 4, RoundingMode.HALF_UP);
    }

    /** 从 start 向 targets[field] 走 share 的比例，保留 start 的小数位；没有目标或不是数字时原样返回 */
    private static String toward(String start, JsonObject targets, String field, BigDecimal share) {
        if (targets == null || !targets.has(field) || !start.matches("-?\\d+(\\.\\d+)?")) return start;
        BigDecimal from = new BigDecimal(start);
        BigDecimal to = number(Json.str(targets, field));
        return from.add(to.subtract(from).multiply(share)).setScale(Math.max(1, from.scale()), RoundingMode.HALF_UP)
                .toPlainString();
    }

    private static BigDecimal number(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static JsonArray forecastImages(Store store, int userId) {
        JsonObject profile = store.find("bodyProfiles", "userId", userId);
        JsonElement images = profile == null ? null : profile.get("forecastImages");
        return images == null || !images.isJsonArray() ? new JsonArray() : images.getAsJsonArray();
    }

    private static JsonObject displayConfirm(Store store, Call call) {
        if (forecastImages(store, call.userId()).size() > 0) {
            JsonObject answer = Json.ok("展示正面预测图", null);
            answer.addProperty("code", SHOW_IMAGES);
            return answer;
        }
        return Json.ok("展示预测动画", null);
    }

    private static JsonObject positiveForecastImg(Store store, Call call) {
        return Json.ok("查询成功", forecastImages(store, call.userId()).deepCopy());
    }

    private static Store.StoredFile animationPage(Store store, Call call) {
        JsonObject member = store.memberByToken(call.token());
        int stage = call.intParam("stage", 0);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>预测动画</title></head><body>");
        if (member == null) {
            html.append("<p>请先登录</p>");
        } else {
            int userId = member.get("userId").getAsInt();
            JsonObject measured = measurement(store, userId, stage);
            html.append("<h3>").append(stage == 0 ? "初始阶段" : "第" + stage + "阶段").append("</h3>");
            if (measured != null) {
                html.append("<p>体重 ").append(Json.str(measured, "weight")).append(" kg（实测）</p>");
            } else {
                JsonObject first = measurement(store, userId, 0);
                JsonObject profile = store.find("bodyProfiles", "userId", userId);
                if (first == null || profile == null) {
                    html.append("<p>暂无体成分数据</p>");
                } else {
                    BigDecimal share = share(stage, profile.get("stageCount").getAsInt());
                    html.append("<p>体重 ").append(toward(Json.str(first, "weight"), profile.getAsJsonObject("targets"),
                            "weight", share)).append(" kg（预测）</p>");
                }
            }
        }
        html.append("</body></html>");
        return new Store.StoredFile("text/html;charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- 视频

    private static JsonObject videoType(Store store) {
        List<JsonObject> types = new ArrayList<>(store.section("videoTypes"));
        types.sort(Comparator.comparingInt(t -> number(Json.str(t, "dictSort")).intValue()));
        return Json.ok("查询成功", Json.array(types));
    }

    private static JsonObject viewVideo(Store store, Call call) {
        String type = call.param("videoType", "");
        String deptId = Json.str(call.user(), "deptId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject v : store.section("videos")) {
            String owner = Json.str(v, "deptId");
            if (!"0".equals(owner) && !owner.equals(deptId)) continue;
            if (!type.isEmpty() && !"0".equals(type) && !Json.str(v, "type").equals(type)) continue;
            all.add(v);
        }
        all.sort((a, b) -> Json.str(b, "createTime").compareTo(Json.str(a, "createTime")));
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        int pageCount = Math.max(1, call.intParam("pageCount", 10));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageCount; i < all.size() && i < pageNum * pageCount; i++) {
            JsonObject row = all.get(i).deepCopy();
            row.addProperty("deptName", "0".equals(Json.str(row, "deptId")) ? "平台" : Json.str(store.shop(Json.str(row, "deptId")), "deptName"));
            // 应用按 JSON 文本解析简介
            row.addProperty("description", Json.GSON.toJson(all.get(i).get("description")));
            for (JsonElement e : row.getAsJsonArray("videos")) {
                JsonObject episode = e.getAsJsonObject();
                episode.addProperty("collectionId", Json.str(row, "id"));
                episode.addProperty("videoSource", Json.str(row, "source"));
                episode.addProperty("videoCreateTime", Json.str(row, "createTime"));
            }
            list.add(row);
        }
        JsonObject res = new JsonObject();
        res.addProperty("pageTotalNum", (all.size() + pageCount - 1) / pageCount);
        res.add("list", list);
        return Json.ok("查询成功", res);
    }
}
