/*
 * Submits feedback as a POST form through OkHttpUtils, with the token sent as a header, and passes
 * the response body unchanged to the view.
 */
package com.aldarix.hzks_app.presenter.FeedbackActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class FeedbackActivityPresenter extends FeedbackActivityContract.Presenter {
    @Override
    public void doGetSccFeedbackAdd(HashMap param, String token) {
        try {
            // The loading state set here is cleared by whichever callback runs.
            getView().showLoading();
            PostRequest request = OkHttpUtils.post("https://api.health-app.example/api/feedback/sccFeedbackAdd").tag("sccFeedbackAdd").headers("token",token);
            // The raw HashMap goes straight to params, so its entries become form fields as they
            // are.
            request.params(param).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().hideLoading();
                    getView().showSccFeedbackAdd(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // On failure the indicator is hidden and the error printed; showSccFeedbackAdd
                    // is not called, so the view receives nothing.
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
