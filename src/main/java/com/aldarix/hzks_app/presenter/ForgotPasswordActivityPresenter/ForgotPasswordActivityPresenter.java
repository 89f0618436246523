/*
 * Sends the forgot-password SMS code request without a token. It shows loading until a response or
 * error arrives and passes the raw response text to the view.
 */
package com.aldarix.hzks_app.presenter.ForgotPasswordActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ForgotPasswordActivityPresenter extends ForgotPasswordActivityContract.Presenter {

    /**
     * 发送短信验证码，未登录也可调用，所以不带 token
     */
    @Override
    public void doGetVerifyCode(HashMap<String, String> map) {
        try {
            getView().showLoading();
            // Unlike the other SMS code requests here, this one uses an https address. When
            // hzks.api is set, the interceptor still replaces its scheme, host and port.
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
                            // Hiding loading on error keeps the indicator from staying up after a
                            // failed send.
                            getView().hideLoading();
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
