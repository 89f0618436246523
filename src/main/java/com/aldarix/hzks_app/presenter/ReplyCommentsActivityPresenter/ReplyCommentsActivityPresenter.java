/*
 * Posts a comment reply with a token header and the caller's map as form parameters, then forwards
 * the raw response body to the view on success. The loading indicator is raised before the request
 * and lowered in both callbacks.
 */
package com.aldarix.hzks_app.presenter.ReplyCommentsActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ReplyCommentsActivityPresenter extends ReplyCommentsActivityContract.Presenter {
    private String TAG = "ReplyCommentsActivityPresenter";
    @Override
    public void doGetSccCommentsReply(HashMap<String, String> map, String token) {
        try {
            getView().showLoading();
            OkHttpUtils.post("https://api.app.example/api/comments/sccCommentsDeptReply")
                    .tag("SccCommentsReply")
                    .headers("token",token)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showSccCommentsReply(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A failed post hides loading and prints the exception but never calls
                            // showSccCommentsReply, so the view cannot tell a failure from a
                            // request still in flight except by the indicator.
                            getView().hideLoading();
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
