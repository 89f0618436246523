// Part of the stand-in for the app's back end (stubs/server); not part of the app.
package com.aldarix.hzks_app.server;

import com.google.gson.JsonObject;

/**
 * 账号安全：修改密码、添加密码、发给本人的通用验证码、更换手机号。
 * <p>
 * 都要 token。标 (AES) 的参数由应用的 AES_CBC.encrypt 加密。重置密码（sccUserForgetPwd）、
 * 版本升级（upgradeVersion）和退出（logout）见 {@link AccountApi}。
 * <pre>
 * POST /api/user/resetPwd                 ChangePasswordActivityPresenter.doGetResetPwd
 *      oldPassword (AES) 原密码，newPasswordOne (AES) 新密码，newPasswordTwo (AES) 再次输入的新密码
 *      → res null；原密码不对时失败
 * POST /api/sms/sendCommonSmsVerifyCode   AddPasswordActivityPresenter.doGetAddVerifyCode
 *      phone 须是本人的手机号，content 用途说明，smsEffectiveTime 有效秒数
 *      → res null
 * POST /api/user/sccUserAddPwd            AddPasswordActivityPresenter.doGetSccUserAddPwd
 *      loginName (AES) 本人手机号，verifyCode (AES)（sendCommonSmsVerifyCode 发送），
 *      newPasswordOne (AES)，newPasswordTwo (AES)
 *      → res null；此后 passwordFlag 为 true，可用密码登录；已有密码时失败
 * POST /api/sms/sendChangePhoneVerifyCode ChangeMobileActivityPresenter.doGetVerifyCode
 *      phone 新手机号（须未注册），smsEffectiveTime 有效秒数
 *      → res null
 * POST /api/user/changePhone              ChangeMobileActivityPresenter.doGetChangePhone
 *      loginName (AES) 新手机号，verifyCode (AES) 发到新手机号的验证码
 *      → res null；此后新手机号是登录名，token 仍有效
 * </pre>
 */
public final class SettingsApi {

    private SettingsApi() {
    }

    public static void register(Server server) {
        Store store = server.store();
        server.route("POST", "/api/user/resetPwd", call -> resetPwd(call));
        server.route("POST", "/api/sms/sendCommonSmsVerifyCode", call -> sendCommonSmsVerifyCode(store, call));
        server.route("POST", "/api/user/sccUserAddPwd", call -> sccUserAddPwd(store, call));
        server.route("POST", "/api/sms/sendChangePhoneVerifyCode", call -> sendChangePhoneVerifyCode(store, call));
        server.route("POST", "/api/user/changePhone", call -> changePhone(store, call));
    }

    private static JsonObject resetPwd(Call call) {
        JsonObject member = call.user();
        if (!member.get("passwordFlag").getAsBoolean()) return Json.fail("尚未设置密码，请先添加密码");
        String oldPassword = Aes.decrypt(call.param("oldPassword"));
        if (oldPassword == null || oldPassword.isEmpty()) return Json.fail("请输入原密码");
        if (!oldPassword.equals(Json.str(member, "password"))) return Json.fail("原密码错误");
        String password = Aes.decrypt(call.param("newPasswordOne"));
        String error = AccountApi.checkNewPassword(password, Aes.decrypt(call.param("newPasswordTwo")));
        if (error != null) return Json.fail(error);
        member.addProperty("password", password);
        return Json.ok("密码修改成功", null);
    }

    private static JsonObject sendCommonSmsVerifyCode(Store store, Call call) {
        String phone = call.param("phone", "").trim();
        if (!phone.equals(Json.str(call.user(), "loginName"))) return Json.fail("只能向本人手机号发送验证码");
        return SmsApi.send(store, call, phone);
    }

    private static JsonObject sccUserAddPwd(Store store, Call call) {
        JsonObject member = call.user();
        String loginName = Json.str(member, "loginName");
        if (!loginName.equals(Aes.decrypt(call.param("loginName")))) return Json.fail("只能为本人账号添加密码");
        if (member.get("passwordFlag").getAsBoolean()) return Json.fail("已设置过密码，请使用修改密码");
        String password = Aes.decrypt(call.param("newPasswordOne"));
        String error = AccountApi.checkNewPassword(password, Aes.decrypt(call.param("newPasswordTwo")));
        if (error != null) return Json.fail(error);
        error = store.checkSmsCode(loginName, Aes.decrypt(call.param("verifyCode")));
        if (error != null) return Json.fail(error);
        member.addProperty("password", password);
        member.addProperty("passwordFlag", true);
        return Json.ok("密码添加成功", null);
    }

    /** 新手机号须格式正确且未注册（本人的也算已注册） */
    private static String checkNewPhone(Store store, String phone) {
        if (!SmsApi.isMobile(phone)) return "请输入正确的手机号";
        if (store.memberByLoginName(phone) != null) return "该手机号已注册";
        return null;
    }

    private static JsonObject sendChangePhoneVerifyCode(Store store, Call call) {
        String phone = call.param("phone", "").trim();
        String error = checkNewPhone(store, phone);
        if (error != null) return Json.fail(error);
        return SmsApi.send(store, call, phone);
    }

    private static JsonObject changePhone(Store store, Call call) {
        String phone = Aes.decrypt(call.param("loginName"));
        String error = checkNewPhone(store, phone);
        if (error != null) return Json.fail(error);
        error = store.checkSmsCode(phone, Aes.decrypt(call.param("verifyCode")));
        if (error != null) return Json.fail(error);
        call.user().addProperty("loginName", phone);
        return Json.ok("手机号更换成功", null);
    }
}
