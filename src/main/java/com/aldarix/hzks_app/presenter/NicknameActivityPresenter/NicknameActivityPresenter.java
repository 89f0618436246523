/*
 * Sends a profile update as an HTTP PUT, with the map's entries as parameters and the token as a
 * header, then passes the outcome to the view. Success and failure both end in showSccUserUpdate,
 * so the view has one place to react and must accept a null argument.
 */
package com.aldarix.hzks_app.presenter.NicknameActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PutRequest;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class NicknameActivityPresenter extends NicknameActivityContract.Presenter {

    @Override
    public void doGetSccUserUpdate(HashMap hashMap, String token) {
        try {
            getView().showLoading();
            // Each map entry becomes a request parameter. An empty map sends only the token
            // header.
            PutRequest postRequest = OkHttpUtils.put("http://api.fitness.example/api/user/sccUserUpdate")
                    .tag("sccUserUpdate")
                    .headers("token", token).params(hashMap);
            postRequest.execute((new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().hideLoading();
                    getView().showSccUserUpdate(s);
                }
                @Override
                public void onError(Call call, Response response, Exception e) {
                    // hideLoading runs before the view is told of the failure, so the indicator is
                    // already gone when showSccUserUpdate receives null.
                    super.onError(call, response, e);
                    getView().hideLoading();
                    e.printStackTrace();
                    // No reply: the view shows that the update failed
                    getView().showSccUserUpdate(null);
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
