/*
 * Loads two group invite lists over HTTP GET, each carrying a token header, and passes the
 * response body string to the view unchanged. Each method shows the loading indicator first and
 * hides it in both callbacks, so a view must be attached when the call starts and still be
 * reachable when the reply arrives. A failure only hides the indicator and prints the stack trace.
 * The view gets no error callback.
 */
package com.aldarix.hzks_app.presenter.MyTeamActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class MyTeamActivityPresenter extends MyTeamActivityContract.Presenter {
    @Override
    public void doGetMyGroupInviteUser(String token) {
        try {
            // The indicator goes up before the request is built, so it covers the whole round
            // trip. Both callbacks below take it down again.
            getView().showLoading();
            // The tag labels the request, so the library can find or cancel it by that name.
            GetRequest getRequest = OkHttpUtils.get("http://api.fitness.example/api/user/myGroupInviteUser")
                    .tag("myGroupInviteUser")
                    .headers("token", token);

            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().hideLoading();
                    getView().showMyGroupInviteUser(s);
                }
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getView().hideLoading();
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            // Because execute only starts the request, this catches failures in setting it up.
            // Network and server errors arrive later in onError.
            e.printStackTrace();
        }
    }

    @Override
    public void doGetMyGroupBeInviteUser(HashMap<String, String> hashMap, String token) {
        try {
            getView().showLoading();
            // Unlike the invite list request, this one adds every map entry as a query parameter.
            // An empty map sends only the token header.
            GetRequest getRequest = OkHttpUtils.get("http://api.fitness.example/api/user/myGroupBeInviteUser")
                    .tag("myGroupBeInviteUser")
                    .headers("token", token).params(hashMap);

            getRequest.execute(new StringCallback() {

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().hideLoading();
                    getView().showMyGroupBeInviteUser(s);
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
