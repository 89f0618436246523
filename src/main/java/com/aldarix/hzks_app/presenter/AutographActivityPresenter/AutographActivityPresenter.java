/*
 * Sends the user-update request as an HTTP PUT and reports the reply to the view. The params map
 * goes as form params with autograph as the token header. Loading is shown before the call and
 * hidden in both the success and error callbacks.
 */
package com.aldarix.hzks_app.presenter.AutographActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PutRequest;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class AutographActivityPresenter extends AutographActivityContract.Presenter {
    @Override
    public void doGetSccUserUpdate(HashMap params, String autograph) {
        // Only exceptions thrown while building or enqueuing the request are caught here; the
        // callbacks run later, outside this try.
        try {
            getView().showLoading();
            // The sccUserUpdate tag lets OkHttpUtils cancel this pending request by that tag.
            PutRequest request = OkHttpUtils.put("http://api.service.example/api/user/sccUserUpdate")
                    .tag("sccUserUpdate")
                    .headers("token",autograph)
                    .params(params);
            // Execute with a callback returns at once; the methods below run when the response or
            // failure arrives.
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String data, Call call, Response response) {
                    getView().hideLoading();
                    getView().showSccUserUpdate(data);
                }
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getView().hideLoading();
                    e.printStackTrace();
                    // No reply: the view shows that the update failed
                    getView().showSccUserUpdate(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
