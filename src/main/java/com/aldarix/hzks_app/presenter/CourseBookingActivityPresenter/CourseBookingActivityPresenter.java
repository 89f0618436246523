/*
 * Fetches one page of the course list with a GET that carries the token header and pageNum and
 * pageSize as parameters. It passes the raw response text to showSccCourseList.
 */
package com.aldarix.hzks_app.presenter.CourseBookingActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 课程预约列表
 */
public class CourseBookingActivityPresenter extends CourseBookingActivityContract.Presenter {

    /**
     * @param param pageNum、pageSize
     * @param token 请求头授权信息
     */
    @Override
    public void doGetCourseList(HashMap param, String token) {
        try {
            OkHttpUtils.get("http://api.backend.example/api/course/getCourseList")
                    .tag("getCourseList")
                    .headers("token", token)
                    .params((HashMap<String, String>) param)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().showSccCourseList(s);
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
