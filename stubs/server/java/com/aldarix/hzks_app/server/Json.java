// Part of the stand-in for the app's back end (stubs/server); not part of the app.
package com.aldarix.hzks_app.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * 应答的外壳 {"success":bool,"code":int,"msg":"...","res":...}，应用的 bean 都按它解析。
 */
public final class Json {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public static final int OK = 200;
    public static final int FAIL = 500;
    public static final int NOT_SIGNED_IN = 401;

    private Json() {
    }

    /** 成功，res 可以是 JsonElement、String、Number、Boolean 或 null */
    public static JsonObject ok(String msg, Object res) {
        JsonObject o = envelope(true, OK, msg);
        o.add("res", toElement(res));
        return o;
    }

    /** 业务上的失败（code 500），msg 给用户看 */
    public static JsonObject fail(String msg) {
        return fail(FAIL, msg);
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject o = envelope(false, code, msg);
        o.add("res", JsonNull.INSTANCE);
        return o;
    }

    /** 没有有效 token */
    public static JsonObject notSignedIn() {
        return fail(NOT_SIGNED_IN, "请先登录");
    }

    /** 分页列表：res.rows 是 {@link #rows} 取的那一页，res.total 是总条数 */
    public static JsonObject page(List<JsonObject> all, Call call) {
        JsonObject res = new JsonObject();
        res.addProperty("total", all.size());
        res.add("rows", rows(all, call));
        return ok("查询成功", res);
    }

    /** pageNum（从 1 起）/pageSize 指定的那一页 */
    public static JsonArray rows(List<JsonObject> all, Call call) {
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 10));
        JsonArray rows = new JsonArray();
        int from = (pageNum - 1) * pageSize;
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            rows.add(all.get(i));
        }
        return rows;
    }

    /** 一组对象转成 JsonArray */
    public static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    /** 字段的字符串值；没有或为 null 时为 "" */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** 布尔字段；没有或为 null 时为 false */
    public static boolean flag(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsBoolean();
    }

    private static JsonObject envelope(boolean success, int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonElement toElement(Object res) {
        if (res == null) return JsonNull.INSTANCE;
        if (res instanceof JsonElement) return (JsonElement) res;
        return GSON.toJsonTree(res);
    }
}
