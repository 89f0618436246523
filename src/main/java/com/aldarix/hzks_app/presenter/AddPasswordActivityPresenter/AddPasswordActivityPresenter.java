/*
 * Sends the requests for the add/reset password screen. Password reset and its SMS code go without
 * a token; adding a password and its SMS code carry the caller's token in a "token" header. Each
 * method posts form parameters through okhttputils and passes the raw response text to the
 * matching show method on the view. Only the two password submissions toggle the loading
 * indicator, hiding it on success or error; the code requests only log a failure.
 */
package com.aldarix.hzks_app.presenter.AddPasswordActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class AddPasswordActivityPresenter extends AddPasswordActivityContract.Presenter {

    /**
     * 重置密码：loginName、password、validatePassword、verifyCode，不带 token
     */
    @Override
    public void doGetSccUserForgetPwd(HashMap<String, String> params) {
        try {
            getView().showLoading();
            // The tag names the request so it can be cancelled by tag through okhttputils.
            PostRequest request = OkHttpUtils.post("http://api.service.example/api/user/sccUserForgetPwd")
                    .tag("sccUserForgetPwd")
                    .params(params);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String data, Call call, Response response) {
                    // Loading is hidden on success here and on error below, so the indicator does
                    // not stay up after a response.
                    getView().hideLoading();
                    getView().showSccUserForgetPwd(data);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getView().hideLoading();
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while building or enqueuing the request; network
            // failures arrive in onError instead.
            e.printStackTrace();
        }
    }

    /**
     * 发送短信验证码（重置密码用 smsType "03"），不带 token
     */
    @Override
    public void doGetVerifyCode(HashMap<String, String> params) {
        // Unlike doGetSccUserForgetPwd, this shows no loading indicator, so a failure leaves the
        // screen unchanged apart from the log.
        try {
            PostRequest request = OkHttpUtils.post("http://api.service.example/api/sms/sendSmsVerifyCode")
                    .tag("sendSmsVerifyCode")
                    .params(params);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String data, Call call, Response response) {
                    getView().showVerifyCode(data);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送通用短信验证码到本人手机号（添加密码用）
     */
    @Override
    public void doGetAddVerifyCode(HashMap<String, String> params, String autograph) {
        try {
            PostRequest request = OkHttpUtils.post("http://api.service.example/api/sms/sendCommonSmsVerifyCode")
                    .tag("sendCommonSmsVerifyCode")
                    .headers("token", autograph)
                    .params(params);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String data, Call call, Response response) {
                    getView().showAddVerifyCode(data);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加密码：loginName、verifyCode、newPasswordOne、newPasswordTwo
     */
    @Override
    public void doGetSccUserAddPwd(HashMap params, String autograph) {
        try {
            getView().showLoading();
            PostRequest request = OkHttpUtils.post("http://api.service.example/api/user/sccUserAddPwd")
                    .tag("sccUserAddPwd")
                    .headers("token", autograph)
                    .params(params);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String data, Call call, Response response) {
                    getView().hideLoading();
                    getView().showSccUserAddPwd(data);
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
