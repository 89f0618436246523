// Part of the stand-in for the app's back end (stubs/server); not part of the app.
package com.aldarix.hzks_app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * 账号：登录、快速登录、退出、注册、找回密码、token 校验、版本升级，以及导航页的消息轮询和通讯录上传。
 * <p>
 * 标 (AES) 的参数由应用的 AES_CBC.encrypt 加密，这里用 {@link Aes#decrypt} 解开。
 * 成功时 code 200，失败时 success false、code 500、msg 为原因；要 token 的接口没有有效 token 时 code 401。
 * <pre>
 * POST /login                         不需要 token（LogInActivityPresenter、NextRegisterActivityPresenter、
 *                                     QuickLoginActivityPresenter 的 doGetLogin）
 *      loginName (AES) 手机号
 *      password  (AES) 密码登录；或者
 *      verifyCode(AES) 快速登录：验证码（smsType "02" 发送），手机号未注册时就此注册（没有密码，passwordFlag false）
 *      → 应答头 Authorization: token（此后放在请求头 token 里）；
 *        res: 会员（LoginInfos.ResBean）userId int、deptId String（未加入门店为 ""）、deptName、loginName、
 *             userName、avatar、sex（"0" 男 "1" 女）、birthDate、stature、weight、remark、passwordFlag、
 *             inviteCode、inviteUserId、inviteName（邀请人昵称）、inviteTime、createTime
 * POST /logout                        要 token；作废这个 token → res null
 * GET  /upgradeVersion                不需要 token
 *      systemType  "Android"
 *      → res: 版本记录 versionId、systemType、versionName、newVersion、downloadUrl（本服务上的路径，GET 可下载）、
 *             updateDescription、isForceUpdate（"1" 强制）
 * GET  /api/user/myGroupInviteUser    要 token（SplashActivity 用它校验 token）
 *      → res: 邀请我的人 userId、userName、avatar、loginName、inviteTime；没有邀请人时 res null
 * POST /api/user/sccUserRegister      不需要 token（NextRegisterActivityPresenter.doGetSccUserRegister）
 *      loginName (AES) 手机号，password (AES)，validatePassword (AES) 再次输入的密码，
 *      verifyCode (AES) 验证码（smsType "01" 发送），inviteCode (AES，或 "" 表示没有) 邀请人的 inviteCode 或手机号
 *      → res: 新会员（同 /login 的 res）；有邀请人时加入邀请人的门店
 * POST /api/user/sccUserForgetPwd     不需要 token（NextRegisterActivityPresenter.doGetSccUserForgetPwd）
 *      loginName (AES)，password (AES) 新密码，validatePassword (AES)，verifyCode (AES)（smsType "03" 发送）
 *      → res null
 * GET  /api/message/getMessage       要 token（NavigationPageActivityPresenter.doGetGetMessage，导航页轮询）
 *      → res: 还没发给这个会员的消息（区 messages：系统消息 pushType "0"，和会员所在门店的消息 pushType "1"），
 *             每条 id int、title、intro、content、type（"html" 时打开 url）、pushType、pushTime、url、
 *             deptId、deptName；发过的记在区 messageReceipts（userId、messageId），下次不再返回
 * POST /api/user/saveContact          要 token（NavigationPageActivityPresenter.doGetSaveContact）
 *      json  联系人列表的 JSON 文本 → 存为会员的通讯录（区 contacts，每个会员一条，后存的替换先存的），res null
 * 验证码的发送见 {@link SmsApi}（POST /api/sms/sendSmsVerifyCode）。
 * </pre>
 */
public final class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    public static void register(Server server) {
        Store store = server.store();
        server.open("POST", "/login", call -> login(store, call));
        server.route("POST", "/logout", call -> logout(store, call));
        server.open("GET", "/upgradeVersion", call -> upgradeVersion(store, call));
        server.route("GET", "/api/user/myGroupInviteUser", call -> myGroupInviteUser(store, call));
        server.open("POST", "/api/user/sccUserRegister", call -> sccUserRegister(store, call));
        server.open("POST", "/api/user/sccUserForgetPwd", call -> sccUserForgetPwd(store, call));
        server.route("GET", "/api/message/getMessage", call -> getMessage(store, call));
        server.route("POST", "/api/user/saveContact", call -> saveContact(store, call));
    }

    /** 会员在应答里的样子（LoginInfos.ResBean）：不含密码，带门店名和邀请人昵称 */
    public static JsonObject memberView(Store store, JsonObject member) {
        JsonObject view = member.deepCopy();
        view.remove("password");
        JsonObject shop = store.shop(Json.str(member, "deptId"));
        view.addProperty("deptName", Json.str(shop, "deptName"));
        JsonObject inviter = inviter(store, member);
        view.addProperty("inviteName", inviter == null ? "" : Json.str(inviter, "userName"));
        return view;
    }

    private static JsonObject inviter(Store store, JsonObject member) {
        String id = Json.str(member, "inviteUserId");
        return id.isEmpty() || "0".equals(id) ? null : store.find("members", "userId", id);
    }

    private static JsonObject login(Store store, Call call) {
        String loginName = Aes.decrypt(call.param("loginName"));
        if (!SmsApi.isMobile(loginName)) return Json.fail("请输入正确的手机号");
        JsonObject member = store.memberByLoginName(loginName);
        String encryptedCode = call.param("verifyCode");
        if (call.param("password") == null && encryptedCode != null) {
            // 快速登录
            String error = store.checkSmsCode(loginName, Aes.decrypt(encryptedCode));
            if (error != null) return Json.fail(error);
            if (member == null) {
                member = newMember(store, loginName, "", null);
            }
        } else {
            String password = Aes.decrypt(call.param("password"));
            if (member == null || !member.get("passwordFlag").getAsBoolean()
                    || password == null || !password.equals(Json.str(member, "password"))) {
                return Json.fail("账号或密码错误");
            }
        }
        call.replyHeader("Authorization", store.signIn(member));
        return Json.ok("登录成功", memberView(store, member));
    }

    private static JsonObject logout(Store store, Call call) {
        store.signOut(call.token());
        return Json.ok("退出成功", null);
    }

    private static JsonObject upgradeVersion(Store store, Call call) {
        String systemType = call.param("systemType", "Android");
        for (JsonObject v : store.section("versions")) {
            if (Json.str(v, "systemType").equalsIgnoreCase(systemType)) {
                return Json.ok("查询成功", v.deepCopy());
            }
        }
        return Json.fail("暂无版本信息");
    }

    private static JsonObject myGroupInviteUser(Store store, Call call) {
        JsonObject inviter = inviter(store, call.user());
        if (inviter == null) return Json.ok("暂无邀请人", null);
        JsonObject res = new JsonObject();
        res.addProperty("userId", inviter.get("userId").getAsInt());
        res.addProperty("userName", Json.str(inviter, "userName"));
        res.addProperty("avatar", Json.str(inviter, "avatar"));
        res.addProperty("loginName", Json.str(inviter, "loginName"));
        res.addProperty("inviteTime", Json.str(call.user(), "inviteTime"));
        return Json.ok("查询成功", res);
    }

    private static JsonObject sccUserRegister(Store store, Call call) {
        String loginName = Aes.decrypt(call.param("loginName"));
        if (!SmsApi.isMobile(loginName)) return Json.fail("请输入正确的手机号");
        if (store.memberByLoginName(loginName) != null) return Json.fail("该手机号已注册，请直接登录");
        String password = Aes.decrypt(call.param("password"));
        String error = checkNewPassword(password, Aes.decrypt(call.param("validatePassword")));
        if (error != null) return Json.fail(error);
        JsonObject inviter = null;
        String inviteCode = call.param("inviteCode", "");
        if (!inviteCode.isEmpty()) {
            String code = Aes.decrypt(inviteCode);
            inviter = code == null ? null : store.find("members", "inviteCode", code.trim());
            if (inviter == null && code != null) inviter = store.memberByLoginName(code.trim());
            if (inviter == null) return Json.fail("邀请码不存在");
        }
        error = store.checkSmsCode(loginName, Aes.decrypt(call.param("verifyCode")));
        if (error != null) return Json.fail(error);
        JsonObject member = newMember(store, loginName, password, inviter);
        return Json.ok("注册成功", memberView(store, member));
    }

    private static JsonObject sccUserForgetPwd(Store store, Call call) {
        String loginName = Aes.decrypt(call.param("loginName"));
        if (!SmsApi.isMobile(loginName)) return Json.fail("请输入正确的手机号");
        JsonObject member = store.memberByLoginName(loginName);
        if (member == null) return Json.fail("该手机号未注册");
        String password = Aes.decrypt(call.param("password"));
        String error = checkNewPassword(password, Aes.decrypt(call.param("validatePassword")));
        if (error != null) return Json.fail(error);
        error = store.checkSmsCode(loginName, Aes.decrypt(call.param("verifyCode")));
        if (error != null) return Json.fail(error);
        member.addProperty("password", password);
        member.addProperty("passwordFlag", true);
        return Json.ok("密码已重置，请登录", null);
    }

    /** 系统消息和会员门店的消息里还没发给他的；发出的记下，同一条只发一次 */
    private static JsonObject getMessage(Store store, Call call) {
        String deptId = Json.str(call.user(), "deptId");
        JsonArray res = new JsonArray();
        for (JsonObject m : store.section("messages")) {
            String messageDept = Json.str(m, "deptId");
            if (!messageDept.isEmpty() && !messageDept.equals(deptId)) continue;
            int id = m.get("id").getAsInt();
            if (received(store, call.userId(), id)) continue;
            JsonObject view = m.deepCopy();
            JsonObject shop = store.shop(messageDept);
            view.addProperty("deptName", shop == null ? "" : Json.str(shop, "deptName"));
            res.add(view);
            JsonObject receipt = new JsonObject();
            receipt.addProperty("userId", call.userId());
            receipt.addProperty("messageId", id);
            store.section("messageReceipts").add(receipt);
        }
        return Json.ok("查询成功", res);
    }

    private static boolean received(Store store, int userId, int messageId) {
        for (JsonObject r : store.findAll("messageReceipts", "userId", userId)) {
            if (r.get("messageId").getAsInt() == messageId) return true;
        }
        return false;
    }

    private static JsonObject saveContact(Store store, Call call) {
        String json = call.param("json");
        if (json == null || json.trim().isEmpty()) return Json.fail("通讯录为空");
        JsonObject contact = store.find("contacts", "userId", call.userId());
        if (contact == null) {
            contact = new JsonObject();
            contact.addProperty("userId", call.userId());
            store.section("contacts").add(contact);
        }
        contact.addProperty("json", json);
        contact.addProperty("updateTime", Store.now());
        return Json.ok("保存成功", null);
    }

    /** 新密码的规则：6~20 位，两次一致；通过时返回 null */
    static String checkNewPassword(String password, String again) {
        if (password == null || password.isEmpty()) return "请输入密码";
        if (password.length() < 6 || password.length() > 20) return "请输入6~20位密码";
        if (!password.equals(again)) return "两次密码不相同";
        return null;
    }

    /** 新会员：password 为空表示没有设密码；有邀请人时记下邀请关系并加入邀请人的门店 */
    private static JsonObject newMember(Store store, String loginName, String password, JsonObject inviter) {
        JsonObject m = new JsonObject();
        int userId = store.nextId("members", "userId");
        m.addProperty("userId", userId);
        m.addProperty("loginName", loginName);
        m.addProperty("password", password);
        m.addProperty("passwordFlag", !password.isEmpty());
        m.addProperty("userName", "会员" + loginName.substring(loginName.length() - 4));
        m.addProperty("avatar", "");
        m.addProperty("sex", "");
        m.addProperty("birthDate", "");
        m.addProperty("stature", "");
        m.addProperty("weight", "");
        m.addProperty("remark", "");
        m.addProperty("deptId", "");
        m.addProperty("inviteCode", newInviteCode(store));
        m.addProperty("inviteUserId", inviter == null ? 0 : inviter.get("userId").getAsInt());
        m.addProperty("inviteTime", inviter == null ? "" : Store.now());
        m.addProperty("createTime", Store.now());
        store.section("members").add(m);
        if (inviter != null) {
            store.joinShop(m, Json.str(inviter, "deptId"));
        }
        return m;
    }

    private static String newInviteCode(Store store) {
        String code;
        do {
            code = "HZ" + (1000 + RANDOM.nextInt(9000));
        } while (store.find("members", "inviteCode", code) != null);
        return code;
    }
}
