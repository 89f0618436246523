/*
 * Implements the comment-details presenter by sending two HTTP requests through OkHttpUtils and
 * handing each response body, unparsed, to the attached view. Each request first shows the view's
 * loading state. The success callback hides it and passes the string on, while the error callback
 * hides it and only prints the stack trace, so the view gets no error call. The token travels as a
 * request header, and each request carries its own tag.
 */
package com.aldarix.hzks_app.presenter.CommentDetailsActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class CommentDetailsActivityPresenter extends CommentDetailsActivityContract.Presenter {
    /**
     * Starts null and is filled at most once by initHttpClient.
     */
    private OkHttpClient mHttpClient = null;
    /**
     * ****************************************获取我的评论回复****************************************
     */
    @Override
    public void doGetMyCommentsReplyInfoDetailed(int id, int pageNum, int pageCount, String token) {
        try {
            // Loading is shown before the request is built, so each of the two callbacks clears it
            // again.
            getView().showLoading();
            // The id and paging values become path segments, not query parameters: id 12, page 1
            // and count 10 give a path ending in /12/1/10.
            GetRequest request = OkHttpUtils.get("https://api.health-app.example/api/comments/myCommentsReplyInfoDetailed/"+id+"/"+pageNum+"/"+pageCount).tag("ReplyInfoDetailed").headers("token",token);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().hideLoading();
                    getView().showMyCommentsReplyInfoDetailed(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // The base StringCallback handling runs first; the exception is then only
                    // printed, so the view never learns of the failure.
                    super.onError(call, response, e);
                    getView().hideLoading();
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            // The callbacks run later, outside this try, so exceptions they throw are not caught
            // here; only failures while building or sending the request land here.
            e.printStackTrace();
        }
    }

    /**
     * ****************************************获取科室评论回复****************************************
     */
    @Override
    public void doGetSccCommentsReply(HashMap<String, String> param, String token) {
        try {
            getView().showLoading();
            PostRequest request = OkHttpUtils.post("https://api.health-app.example/api/comments/sccCommentsDeptReply").tag("SccCommentsReply").headers("token",token);
            // The map entries are sent as POST form fields exactly as given.
            request.params(param).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().hideLoading();
                    getView().showSccCommentsReply(s);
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

    /**
     * The client is built only when the field is still null, so later calls keep the first
     * instance. Reads and writes time out after 5 seconds, connecting after 15, and failed
     * connections are retried.
     */
    private void initHttpClient(){
        if(mHttpClient == null){
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            mHttpClient = okHttpBuilder.readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(5, TimeUnit.SECONDS)//设置写的超时时间
                    .connectTimeout(15, TimeUnit.SECONDS)//设置连接超时时间
                    .retryOnConnectionFailure(true)
                    .build();
        }
    }
}
