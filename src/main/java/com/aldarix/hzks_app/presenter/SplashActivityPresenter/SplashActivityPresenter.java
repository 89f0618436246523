/*
 * Sends a token-authenticated GET for the user's group invite data and passes the response body
 * string to the attached view. The view is called on both success and error, with an empty string
 * standing for failure.
 */
package com.aldarix.hzks_app.presenter.SplashActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

public class SplashActivityPresenter extends SplashActivityContract.Presenter {

    /**
     * 获取用户team
     */
    @Override
    public void doGetMyGroupInviteUser(final String token) {
        try {
            // The token travels as a request header; the tag labels the request so OkHttpUtils can
            // cancel it by tag.
            GetRequest getRequest = OkHttpUtils.get("https://api.app.example/api/user/myGroupInviteUser").tag("myGroupInviteUser")
                    .headers("token", token);
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().showMyGroupInviteUser(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // An empty string tells the view the request failed.
                    getView().showMyGroupInviteUser("");
                    e.printStackTrace();
                }

            });
        } catch (Exception e) {
            // Catches only exceptions thrown while building or starting the request; failures of
            // the request itself arrive through onError.
            e.printStackTrace();
        }
    }
}
