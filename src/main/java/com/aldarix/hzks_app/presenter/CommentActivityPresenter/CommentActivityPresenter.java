/*
 * Runs the comment screen's two network calls: a POST of the params map and a GET of comment types
 * for one department. Both put autograph in the token header, show loading before sending, hide it
 * in either callback, and pass the body to the matching view method only on success. Both requests
 * are tagged with this presenter, so cancelling by that tag stops whichever is pending.
 */
package com.aldarix.hzks_app.presenter.CommentActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class CommentActivityPresenter extends CommentActivityContract.Presenter {
    private String TAG = "CommentActivityPresenter";
    @Override
    public void doGetSccCommentsReply(HashMap<String, String> params, String autograph) {
        try {
            getView().showLoading();
            PostRequest request = OkHttpUtils.post("http://api.service.example/api/comments/sccCommentsDept")
                    .tag(this)
                    .headers("token",autograph)
                    .params(params);
            // On error only loading is hidden and the stack trace printed; showSccCommentsReply is
            // not called, so the view keeps whatever it showed before.
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String data, Call call, Response response) {
                    getView().hideLoading();
                    getView().showSccCommentsReply(data);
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

    @Override
    public void doGetSccCommentsType(int params, String autograph) {
        try {
            getView().showLoading();
            // The int is turned into a string for the deptId query parameter; params 12 is sent as
            // deptId=12.
            GetRequest request = OkHttpUtils.get("http://api.service.example/api/comments/sccCommentsType")
                    .tag(this)
                    .headers("token",autograph)
                    .params("deptId",String.valueOf(params));
            // As with the reply request, the type list reaches the view only on success, and a
            // failure leaves the view with loading hidden and no result.
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String data, Call call, Response response) {
                    getView().hideLoading();
                    getView().showSccCommentsType(data);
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
