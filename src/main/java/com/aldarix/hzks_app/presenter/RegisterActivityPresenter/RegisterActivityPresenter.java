/*
 * Requests an SMS verification code with a POST that sends the phone number, effective time and
 * SMS type as form parameters, then passes the raw response to the view. Loading is shown before
 * sending and hidden in either callback.
 */
package com.aldarix.hzks_app.presenter.RegisterActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterActivityPresenter extends RegisterActivityContract.Presenter{
    @Override
    public void doGetVerifyCode(String phone,String smsEffectiveTime, String smsType) {
        try {
            getView().showLoading();
            // Unlike the other requests in these presenters, this one sends no token header.
            OkHttpUtils.post("https://api.app.example/api/sms/sendSmsVerifyCode")
                    .tag("sendSmsVerifyCode")
                    .params("phone",phone)
                    .params("smsEffectiveTime",smsEffectiveTime)
                    .params("smsType",smsType)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showVerifyCode(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // On error the view receives no showVerifyCode call, only hideLoading.
                            getView().hideLoading();
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
