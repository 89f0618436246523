/*
 * Sends the reset-password request as an HTTP POST with the params map and autograph as the token
 * header, then hands the reply to the view. Loading is shown first and hidden in both callbacks;
 * showResetPwd runs only on success, so on error the view just stops loading.
 */
package com.aldarix.hzks_app.presenter.ChangePasswordActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ChangePasswordActivityPresenter extends ChangePasswordActivityContract.Presenter {
    @Override
    public void doGetResetPwd(HashMap params, String autograph) {
        try {
            getView().showLoading();
            // The resetPwd tag lets this pending request be cancelled by tag.
            PostRequest request = OkHttpUtils.post("http://api.service.example/api/user/resetPwd")
                    .tag("resetPwd")
                    .headers("token", autograph)
                    .params(params);
            // The callbacks run later, so the surrounding try only covers building and enqueuing.
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String data, Call call, Response response) {
                    getView().hideLoading();
                    getView().showResetPwd(data);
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
