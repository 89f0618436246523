/*
 * Posts a course reservation with the caller's token header and a courseId parameter. It shows
 * loading until either callback fires, then passes the raw response text to showReservation.
 */
package com.aldarix.hzks_app.presenter.BookingCourseDetailsActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 课程预约
 */
public class BookingCourseDetailsActivityPresenter extends BookingCourseDetailsActivityContract.Presenter {

    /**
     * @param params courseId
     * @param token  请求头授权信息
     */
    @Override
    public void doReservation(HashMap params, String token) {
        try {
            getView().showLoading();
            OkHttpUtils.post("http://api.backend.example/api/course/reservation")
                    .tag("reservation")
                    .headers("token", token)
                    .params((HashMap<String, String>) params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showReservation(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // On failure the view only loses the indicator; no message reaches it,
                            // and the exception is only logged.
                            getView().hideLoading();
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
