/*
 * Runs the comments contract with three asynchronous requests, each carrying the token as a header
 * and tagged with this presenter instance. Every method follows the same sequence: showLoading,
 * then build and execute the request. On success the callback calls hideLoading and then the
 * matching show call; on error it calls hideLoading and logs the stack trace. The shared tag lets
 * all three requests be matched together, for example by OkHttpUtils' cancel-by-tag.
 */
package com.aldarix.hzks_app.presenter.MoreEvaluationsActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PutRequest;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class MoreEvaluationsActivityPresenter extends MoreEvaluationsActivityContract.Presenter {

    @Override
    public void doGetList(HashMap<String, String> hashMap, String token) {
        try {
            getView().showLoading();
            // The map's entries become query parameters of the GET; an empty map sends only the
            // token header.
            GetRequest getRequest = OkHttpUtils.get("http://api.service.example/api/comments/list")
                    .tag(this)
                    .headers("token", token)
                    .params(hashMap);
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // hideLoading runs before showList, so the indicator is gone before the view
                    // handles the body.
                    getView().hideLoading();
                    getView().showList(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getView().hideLoading();
                    // Only the indicator is reset; no show callback fires, so the view keeps
                    // whatever it displayed before.
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            // Reached only for exceptions thrown while building or queuing the request, in which
            // case the indicator shown above is never hidden.
            e.printStackTrace();
        }
    }

    @Override
    public void doGetSccCommentsLikes(int commentId, String token) {
        try {
            getView().showLoading();
            // Unlike the other two requests this is a PUT, and commentId is sent as a parameter
            // string, so 7 becomes "7".
            PutRequest putRequest = OkHttpUtils.put("http://api.service.example/api/comments/sccCommentsLikes")
                    .tag(this)
                    .headers("token", token)
                    .params("commentId", String.valueOf(commentId));
            putRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().hideLoading();
                    // The raw response goes to the view unparsed, after the indicator is hidden.
                    getView().showSccCommentsLikes(s);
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
    public void doGetSccCommentsType(int deptId, String token) {
        try {
            getView().showLoading();
            // deptId is converted the same way, so 12 is sent as "12" on a GET.
            GetRequest getRequest = OkHttpUtils.get("http://api.service.example/api/comments/sccCommentsType")
                    .tag(this)
                    .headers("token", token)
                    .params("deptId", String.valueOf(deptId));
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().hideLoading();
                    // Same order as the other success paths: indicator first, then the body.
                    getView().showSccCommentsType(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getView().hideLoading();
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            // As in the other methods, a synchronous failure here leaves the loading indicator
            // showing.
            e.printStackTrace();
        }
    }
}
