/*
 * Loads a department's courses with a token-authenticated POST whose only form parameter is
 * deptId, and hands the raw response body to the view. The loading indicator is shown before
 * sending and hidden in whichever callback runs.
 */
package com.aldarix.hzks_app.presenter.SchoolTimetableActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class SchoolTimetableActivityPresenter extends SchoolTimetableActivityContract.Presenter {
    @Override
    public void doGetSccCourse(String deptId, String token) {
        try {
            getView().showLoading();
            // The department id goes in the POST body, unlike the comment-detail request, which
            // appends its id to the URL path.
            OkHttpUtils.post("https://api.app.example/api/course/getSccCourse")
                    .tag("getSccCourse")
                    .headers("token",token)
                    .params("deptId",deptId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showSccCourse(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // On failure the view gets no showSccCourse call; only the loading
                            // indicator is dismissed and the exception is printed.
                            getView().hideLoading();
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
