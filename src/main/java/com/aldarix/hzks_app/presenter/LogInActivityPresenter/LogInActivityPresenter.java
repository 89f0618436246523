/*
 * Runs the login contract by sending asynchronous HTTP requests through OkHttpUtils and passing
 * raw response bodies to the view. The login POST shows a loading indicator first. On success it
 * hides the indicator and hands the view the body, then the Authorization header value. The
 * upgrade check is a GET that reports only successes. Callbacks call getView() directly, so a view
 * must still be attached when a response arrives.
 */
package com.aldarix.hzks_app.presenter.LogInActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class LogInActivityPresenter extends LogInActivityContract.Presenter {

    @Override
    public void doGetLogin(HashMap<String, String> hashMap) {
        try {
            getView().showLoading();
            PostRequest postRequest = OkHttpUtils.post("http://api.service.example/login")
                    .tag("login")
                    .params(hashMap);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // OkHttp's headers().get returns null when the header is absent, and that null
                    // is passed straight on to showToken.
                    String token = response.headers().get("Authorization");

                    getView().hideLoading();
                    getView().showLogin(s);
                    // showLogin runs before showToken, so the view sees the body before it
                    // receives the token.
                    getView().showToken(token);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // On failure only the indicator is cleared; neither showLogin nor showToken is
                    // called.
                    getView().hideLoading();
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or queuing the request land here; if one
            // follows showLoading, the indicator is never hidden.
            e.printStackTrace();
        }
    }

    @Override
    public void doGetUpgradeVersion() {
        try {
            // No loading indicator is used here, and the sole parameter is systemType, fixed to
            // Android.
            GetRequest getRequest = OkHttpUtils.get("http://api.service.example/upgradeVersion")
                    .tag("upgradeVersion")
                    .params("systemType", "Android");
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().showUpgradeVersion(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Errors go only to the base callback; the view is not notified.
                    super.onError(call, response, e);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
