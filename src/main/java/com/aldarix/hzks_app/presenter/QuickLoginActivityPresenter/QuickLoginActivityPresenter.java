package com.aldarix.hzks_app.presenter.QuickLoginActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class QuickLoginActivityPresenter extends QuickLoginActivityContract.Presenter {

    /**
     * 发送快速登录的短信验证码
     */
    @Override
    public void doGetVerifyCode(HashMap<String, String> map) {
        try {
            getView().showLoading();
            OkHttpUtils.post("https://api.app.example/api/sms/sendSmsVerifyCode")
                    .tag("sendSmsVerifyCode")
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showVerifyCode(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getView().hideLoading();
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手机号 + 验证码登录（与密码登录同一接口，带 verifyCode 不带 password），token 在响应头 Authorization 中，先于登录结果交给界面保存
     */
    @Override
    public void doGetLogin(HashMap<String, String> map) {
        try {
            getView().showLoading();
            OkHttpUtils.post("http://api.service.example/login")
                    .tag("login")
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showToken(response.headers().get("Authorization"));
                            getView().showLogin(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getView().hideLoading();
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
