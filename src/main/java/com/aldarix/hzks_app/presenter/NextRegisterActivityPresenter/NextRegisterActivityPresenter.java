package com.aldarix.hzks_app.presenter.NextRegisterActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class NextRegisterActivityPresenter extends NextRegisterActivityContract.Presenter {

    /**
     * 注册成功后登录，token 在响应头 Authorization 中，先于登录结果交给界面保存
     */
    @Override
    public void doGetLogin(HashMap<String, String> hashMap) {
        try {
            getView().showLoading();
            OkHttpUtils.post("http://api.service.example/login")
                    .tag("login")
                    .params(hashMap)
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

    /**
     * 注册：loginName、password、validatePassword、verifyCode、inviteCode
     */
    @Override
    public void doGetSccUserRegister(HashMap<String, String> hashMap) {
        try {
            getView().showLoading();
            OkHttpUtils.post("http://api.service.example/api/user/sccUserRegister")
                    .tag("sccUserRegister")
                    .params(hashMap)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showSccUserRegister(s);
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
     * 忘记密码：用短信验证码重设密码，未登录可用，不带 token
     */
    @Override
    public void doGetSccUserForgetPwd(HashMap<String, String> hashMap) {
        try {
            getView().showLoading();
            OkHttpUtils.post("http://api.service.example/api/user/sccUserForgetPwd")
                    .tag("sccUserForgetPwd")
                    .params(hashMap)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showSccUserForgetPwd(s);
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
