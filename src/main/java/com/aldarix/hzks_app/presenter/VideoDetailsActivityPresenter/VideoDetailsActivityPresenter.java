/*
 * Fetches one page of the video list with a GET that carries the token as a header and the
 * department, user and paging values as query parameters. The response body is passed unchanged to
 * the view. On error the view is not called, so it receives nothing for that page.
 */
package com.aldarix.hzks_app.presenter.VideoDetailsActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

public class VideoDetailsActivityPresenter extends VideoDetailsActivityContract.Presenter {

    /**
     * 获取视频列表
     */
    @Override
    public void doGetViewVideo(final String deptId, final String userId, final String token, int pageNum, int pageCount) {
        try {
            GetRequest getRequest = OkHttpUtils.get("https://api.app.example/api/video/viewVideo").tag("viewVideo")
                    .headers("token", token)
                    .params("deptId", deptId)
                    .params("userId", userId)
                    .params("pageNum", String.valueOf(pageNum))
                    .params("pageCount", String.valueOf(pageCount));
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().showViewVideo(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    e.printStackTrace();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
