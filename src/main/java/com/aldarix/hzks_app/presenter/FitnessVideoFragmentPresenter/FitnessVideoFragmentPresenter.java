/*
 * Loads fitness videos and video types with GET requests through OkHttpUtils and forwards each
 * response body, unparsed, to the view. The video request shows the loading state and hides it in
 * both callbacks. The type request does neither, so it leaves the indicator alone. Errors in both
 * requests are only printed, and the view gets no call for them.
 */
package com.aldarix.hzks_app.presenter.FitnessVideoFragmentPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

public class FitnessVideoFragmentPresenter extends FitnessVideoFragmentContract.Presenter {

    /**
     * ****************************************获取视频****************************************
     */
    @Override
    public void doGetViewVideo(String userId, String deptId, String token, int pageNum, int pageCount, String videoType) {
        try {
            getView().showLoading();
            // All filters go in the query string. The int paging values are turned into strings
            // first, so page 2 with 20 per page sends pageNum=2 and pageCount=20.
            GetRequest request = OkHttpUtils.get("https://api.health-app.example/api/video/viewVideo").tag("viewVideo").headers("token",token)
                    .params("videoType",videoType)
                    .params("userId",userId)
                    .params("deptId",deptId)
                    .params("pageNum",String.valueOf(pageNum))
                    .params("pageCount",String.valueOf(pageCount));
            // The request runs asynchronously; the result reaches the view only through one of the
            // two callbacks below.
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().hideLoading();
                    getView().showViewVideo(s);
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
     * ****************************************获取视频类型****************************************
     */
    @Override
    public void doGetVideoType(String token) {
        try {
            // Only the token is sent, as a header; no loading state is shown, so neither callback
            // hides it.
            GetRequest request = OkHttpUtils.get("https://api.health-app.example/api/video/videoType").tag("videoType").headers("token",token);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().showVideoType(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // showVideoType is not called on failure; the exception is only printed.
                    super.onError(call, response, e);
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
