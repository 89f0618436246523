/*
 * Backs the change-phone screen with two posts that both carry the token header. One sends a
 * verification code to the new number; the other submits the new number with that code. Each
 * passes the raw response text to the view, and only the change request shows and hides the
 * loading indicator.
 */
package com.aldarix.hzks_app.presenter.ChangeMobileActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ChangeMobileActivityPresenter extends ChangeMobileActivityContract.Presenter {

    /**
     * 发送验证码到新手机号：phone、smsEffectiveTime
     */
    @Override
    public void doGetVerifyCode(HashMap<String, String> params, String autograph) {
        try {
            // Expects phone and smsEffectiveTime in params and sends autograph as the token
            // header.
            PostRequest request = OkHttpUtils.post("http://api.service.example/api/sms/sendChangePhoneVerifyCode")
                    .tag("sendChangePhoneVerifyCode")
                    .headers("token", autograph)
                    .params(params);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String data, Call call, Response response) {
                    // This call shows no loading indicator, so an error is only logged and the
                    // view is never told.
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
     * 更换手机号：loginName（新手机号）、verifyCode
     */
    @Override
    public void doGetChangePhone(HashMap params, String autograph) {
        try {
            getView().showLoading();
            // loginName carries the new phone number, paired with the code obtained through
            // doGetVerifyCode, so that request has to come first.
            PostRequest request = OkHttpUtils.post("http://api.service.example/api/user/changePhone")
                    .tag("changePhone")
                    .headers("token", autograph)
                    .params(params);
            // Both callbacks hide loading, so each response path clears the indicator.
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String data, Call call, Response response) {
                    getView().hideLoading();
                    getView().showChangePhone(data);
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
