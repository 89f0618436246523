/*
 * Sends the two private-lesson requests as token-authenticated GETs and passes each raw response
 * body to its matching view method. Both methods follow the same sequence: show loading, send,
 * then hide loading in whichever callback runs. Each request carries its own tag. The two methods
 * share no state, so they can be called in either order.
 */
package com.aldarix.hzks_app.presenter.PrivateEducationActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class PrivateEducationActivityPresenter extends PrivateEducationActivityContract.Presenter {
    @Override
    public void doGetMyCoachCourseInfo(String token) {
        // Only errors raised while building or queuing the request are caught here; network and
        // server failures come through onError.
        try {
            getView().showLoading();
            OkHttpUtils.get("https://api.app.example/api/user/myCoachCourseInfo")
                    .tag("myCoachCourseInfo")
                    .headers("token",token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showMyCoachCourseInfo(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A failed lookup leaves the view without a showMyCoachCourseInfo
                            // call; only the loading indicator is dismissed and the stack trace
                            // printed.
                            getView().hideLoading();
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doGetMyAddStudyCourseTime(String token, String relationId, String studyTime) {
        try {
            getView().showLoading();
            // Because this is a GET, the library sends relationId and studyTime as URL query
            // parameters rather than in a body.
            OkHttpUtils.get("https://api.app.example/api/user/myAddStudyCourseTime")
                    .tag("myAddStudyCourseTime")
                    .headers("token",token)
                    .params("relationId",relationId)
                    .params("studyTime",studyTime)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showMyAddStudyCourseTime(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // As with the course-info request, a failure hides loading and prints
                            // the exception but does not call showMyAddStudyCourseTime.
                            getView().hideLoading();
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
