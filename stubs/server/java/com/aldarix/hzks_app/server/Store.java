// Part of the stand-in for the app's back end (stubs/server); not part of the app.
package com.aldarix.hzks_app.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 后端替身的全部状态，放在内存里。
 * <p>
 * 种子文件（stubs/server/seed.json，或系统属性 hzks.seed 指定的文件）的每个顶层键是一个区（section），
 * 值是对象的数组：members、shops、versions、files……以后的业务区在种子里加自己的区即可，
 * 由 {@link #section(String)} 取出，按名字查找、增删改都在这些 JsonObject 上做。
 * 区 files 里的每条（path、contentType，以及 text 或 base64）按 path 当文件提供下载。
 * <p>
 * 另有会话（token → userId）、短信验证码和上传的文件。{@link #reset()} 让一切回到种子。
 * 测试可直接读写这些区，或用 {@link #lastSmsCode(String)} 取发给某手机号的验证码。
 */
public class Store {

    /** 一个可按路径下载的文件 */
    public static class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject mSeed;
    private final Map<String, List<JsonObject>> mSections = new LinkedHashMap<>();
    private final Map<String, Integer> mSessions = new HashMap<>();
    private final Map<String, SmsCode> mSmsCodes = new HashMap<>();
    private final Map<String, StoredFile> mFiles = new HashMap<>();
    private int mUploadCount;

    public Store(Path seedFile) throws IOException {
        mSeed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        reset();
    }

    /** 系统属性 hzks.seed，否则工作目录下的 stubs/server/seed.json */
    public static Path seedFile() {
        return Paths.get(System.getProperty("hzks.seed", "stubs/server/seed.json"));
    }

    /** 回到种子：各区重新复制，会话、验证码、上传的文件清空 */
    public synchronized void reset() {
        mSections.clear();
        for (Map.Entry<String, JsonElement> e : mSeed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue; // 如 "_comment"
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                list.add(item.getAsJsonObject().deepCopy());
            }
            mSections.put(e.getKey(), list);
        }
        mSessions.clear();
        mSmsCodes.clear();
        mFiles.clear();
        mUploadCount = 0;
        for (JsonObject f : section("files")) {
            byte[] bytes = f.has("base64")
                    ? Base64.getDecoder().decode(Json.str(f, "base64"))
                    : Json.str(f, "text").getBytes(StandardCharsets.UTF_8);
            String path = Json.str(f, "path");
            putFile(path, Json.str(f, "contentType"), bytes);
        }
    }

    // ---------------------------------------------------------------- 区

    /** 一个区的全部记录（可改）；种子里没有的区第一次取时为空 */
    public synchronized List<JsonObject> section(String name) {
        return mSections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** 区里 field 的值（按字符串比较）等于 value 的第一条，没有时为 null */
    public synchronized JsonObject find(String section, String field, Object value) {
        for (JsonObject o : section(section)) {
            if (Json.str(o, field).equals(String.valueOf(value))) return o;
        }
        return null;
    }

    /** 区里 field 的值等于 value 的全部记录 */
    public synchronized List<JsonObject> findAll(String section, String field, Object value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : section(section)) {
            if (Json.str(o, field).equals(String.valueOf(value))) list.add(o);
        }
        return list;
    }

    /** 区里整数字段 field 的最大值加 1 */
    public synchronized int nextId(String section, String field) {
        int max = 0;
        for (JsonObject o : section(section)) {
            try {
                max = Math.max(max, Integer.parseInt(Json.str(o, field)));
            } catch (NumberFormatException ignored) {
                // 非数字的 id 不参与
            }
        }
        return max + 1;
    }

    /** 当前时间，yyyy-MM-dd HH:mm:ss */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- 会员和门店

    public JsonObject member(int userId) {
        return find("members", "userId", userId);
    }

    /** 按登录名（手机号）找会员 */
    public JsonObject memberByLoginName(String loginName) {
        return loginName == null ? null : find("members", "loginName", loginName);
    }

    /** 门店，deptId 为空或不存在时为 null */
    public JsonObject shop(String deptId) {
        return deptId == null || deptId.isEmpty() ? null : find("shops", "deptId", deptId);
    }

    /** 会员加入门店（deptId 为空即退出）：改会员的 deptId，两个门店的人数随之增减 */
    public synchronized void joinShop(JsonObject member, String deptId) {
        JsonObject old = shop(Json.str(member, "deptId"));
        if (old != null) addHeadcount(old, -1);
        member.addProperty("deptId", deptId == null ? "" : deptId);
        JsonObject shop = shop(deptId);
        if (shop != null) addHeadcount(shop, 1);
    }

    private static void addHeadcount(JsonObject shop, int delta) {
        int count;
        try {
            count = Integer.parseInt(Json.str(shop, "headcount"));
        } catch (NumberFormatException e) {
            count = 0;
        }
        shop.addProperty("headcount", String.valueOf(Math.max(0, count + delta)));
    }

    // ---------------------------------------------------------------- 会话

    /** 给会员发一个新 token */
    public synchronized String signIn(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mSessions.put(token, member.get("userId").getAsInt());
        return token;
    }

    /** token 对应的会员；未知或为空时为 null */
    public synchronized JsonObject memberByToken(String token) {
        Integer userId = token == null ? null : mSessions.get(token);
        return userId == null ? null : member(userId);
    }

    public synchronized void signOut(String token) {
        mSessions.remove(token);
    }

    // ---------------------------------------------------------------- 短信验证码

    /** 为手机号生成新的 6 位验证码，seconds 秒内有效；打印在日志上（代替短信网关） */
    public synchronized String newSmsCode(String phone, int seconds) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        mSmsCodes.put(phone, new SmsCode(code, System.currentTimeMillis() + seconds * 1000L));
        System.out.println("[sms] " + phone + " 验证码 " + code + " （" + seconds + " 秒内有效）");
        return code;
    }

    /** 最近发给这个手机号的验证码（不论是否过期），没有时为 null */
    public synchronized String lastSmsCode(String phone) {
        SmsCode c = mSmsCodes.get(phone);
        return c == null ? null : c.code;
    }

    /**
     * 核对验证码：通过时返回 null 并作废这个验证码，否则返回给用户看的原因。
     * 凡是带 verifyCode 的接口都用它。
     */
    public synchronized String checkSmsCode(String phone, String code) {
        if (code == null || code.isEmpty()) return "请输入验证码";
        SmsCode c = phone == null ? null : mSmsCodes.get(phone);
        if (c == null) return "请先获取验证码";
        if (System.currentTimeMillis() > c.expiresAt) return "验证码已过期，请重新获取";
        if (!c.code.equals(code.trim())) return "验证码错误";
        mSmsCodes.remove(phone);
        return null;
    }

    // ---------------------------------------------------------------- 文件

    /** 存下一个上传的文件，返回可下载它的路径（/profile/upload/<dir>/<序号>_<文件名>） */
    public synchronized String saveUpload(String dir, Call.Upload upload) {
        String name = upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/profile/upload/" + dir + "/" + (++mUploadCount) + "_" + name;
        putFile(path, upload.contentType, upload.bytes);
        return path;
    }

    public synchronized void putFile(String path, String contentType, byte[] bytes) {
        mFiles.put(path, new StoredFile(contentType.isEmpty() ? "application/octet-stream" : contentType, bytes));
    }

    /** 按路径取文件，没有时为 null */
    public synchronized StoredFile file(String path) {
        return mFiles.get(path);
    }
}
