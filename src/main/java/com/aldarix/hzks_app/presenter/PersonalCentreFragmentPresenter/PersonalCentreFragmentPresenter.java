/*
 * Fetches the user's personal info with an HTTP PUT that carries a token header and no parameters,
 * then hands the response string to the view. The loading indicator wraps the request and is
 * hidden on either outcome.
 */
package com.aldarix.hzks_app.presenter.PersonalCentreFragmentPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PutRequest;

import okhttp3.Call;
import okhttp3.Response;

public class PersonalCentreFragmentPresenter extends PersonalCentreFragmentContract.Presenter {
    //sccUserPersonalInfo
    @Override
    public void doGetSccUserPersonalInfo(String token) {
        try {
            getView().showLoading();
            // No parameters are added, so the token header is the only per-user data this request
            // sends.
            PutRequest post = OkHttpUtils.put("http://api.fitness.example/api/user/sccUserPersonalInfo")
                    .tag("sccUserPersonalInfo")
                    .headers("token", token);
            post.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().hideLoading();
                    getView().showSccUserPersonalInfo(s);
                }
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getView().hideLoading();
                    // On failure the view only loses the indicator. Since showSccUserPersonalInfo
                    // is not called, whatever info it already shows stays as it was.
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
