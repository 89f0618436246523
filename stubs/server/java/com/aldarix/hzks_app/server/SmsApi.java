// Part of the stand-in for the app's back end (stubs/server); not part of the app.
package com.aldarix.hzks_app.server;

import com.google.gson.JsonObject;

/**
 * 短信验证码（代替短信网关：验证码打印在日志上）。
 * <pre>
 * POST /api/sms/sendSmsVerifyCode   不需要 token
 *      phone             11 位手机号
 *      smsEffectiveTime  有效秒数（应用传 "180" = 3 分钟），缺省 180
 *      smsType           "01" 注册（手机号须未注册），"02" 快速登录，"03" 找回密码（手机号须已注册），
 *                        其它值不查手机号
 *      → res null；验证码由 {@link Store#checkSmsCode} 在带 verifyCode 的接口里核对
 * 调用方：RegisterActivityPresenter（注册页，"01"），QuickLoginActivityPresenter.doGetVerifyCode（"02"），
 * ForgotPasswordActivityPresenter 和 AddPasswordActivity 的找回密码（"03"）。
 * </pre>
 */
public final class SmsApi {

    public static final String TYPE_REGISTER = "01";
    public static final String TYPE_FORGET_PWD = "03";

    private SmsApi() {
    }

    public static void register(Server server) {
        Store store = server.store();
        server.open("POST", "/api/sms/sendSmsVerifyCode", call -> sendSmsVerifyCode(store, call));
    }

    static boolean isMobile(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private static JsonObject sendSmsVerifyCode(Store store, Call call) {
        String phone = call.param("phone", "").trim();
        if (!isMobile(phone)) return Json.fail("手机号格式有误");
        String type = call.param("smsType", "");
        boolean registered = store.memberByLoginName(phone) != null;
        if (TYPE_REGISTER.equals(type) && registered) return Json.fail("该手机号已注册，请直接登录");
        if (TYPE_FORGET_PWD.equals(type) && !registered) return Json.fail("该手机号未注册");
        return send(store, call, phone);
    }

    /** 给 phone 发新验证码，smsEffectiveTime 秒内有效（缺省 180） */
    static JsonObject send(Store store, Call call, String phone) {
        int seconds = call.intParam("smsEffectiveTime", 180);
        store.newSmsCode(phone, seconds > 0 ? seconds : 180);
        return Json.ok("验证码已发送", null);
    }
}
