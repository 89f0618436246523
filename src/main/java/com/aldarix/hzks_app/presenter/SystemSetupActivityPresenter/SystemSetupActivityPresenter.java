/*
 * Runs two independent requests for the settings screen: a token-authenticated POST to log out and
 * a GET asking for upgrade information for the Android platform. Logout wraps its request in the
 * view's loading indicator, while the version check runs without one. Each success hands the raw
 * response string to the matching view method.
 */
package com.aldarix.hzks_app.presenter.SystemSetupActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class SystemSetupActivityPresenter extends SystemSetupActivityContract.Presenter {

    /**
     * 退出登录
     */
    @Override
    public void doGetLogout(final String token) {
        try {
            // Loading is shown before the request starts, so each callback path below must hide it
            // again.
            getView().showLoading();
            PostRequest postRequest = OkHttpUtils.post("https://api.app.example/logout").tag("logout")
                    .headers("token", token);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().hideLoading();
                    getView().showLogout(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getView().hideLoading();
                    // On failure the indicator is hidden and the stack trace printed; showLogout
                    // is not called.
                    e.printStackTrace();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查版本更新
     */
    @Override
    public void doGetUpgradeVersion() {
        try {
            // The platform goes out as the query parameter systemType with the fixed value
            // "Android".
            GetRequest getRequest = OkHttpUtils.get("http://api.app.example/upgradeVersion").tag("upgradeVersion")
                    .params("systemType", "Android");
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().showUpgradeVersion(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Only the library's default error handling runs; the view is not notified.
                    super.onError(call, response, e);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
