package com.aldarix.hzks_app.presenter.RegisteredActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class RegisteredActivityPresenter extends RegisteredActivityContract.Presenter {

    /**
     * 已预约课列表
     * @param map   pageNum、pageSize
     * @param token 请求头授权信息
     */
    @Override
    public void doGetMyList(HashMap map, String token) {
        try {
            getView().showLoading();
            OkHttpUtils.get("http://api.fitness.example/api/course/myList")
                    .tag("myList")
                    .headers("token", token)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showMyList(s);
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
     * 确认上课
     * @param map   id（预约课id）、courseTime（本次确认的课时数）
     * @param token 请求头授权信息
     */
    @Override
    public void doMyAddCourseTime(HashMap map, String token) {
        try {
            getView().showLoading();
            OkHttpUtils.post("http://api.fitness.example/api/course/myAddCourseTime")
                    .tag("myAddCourseTime")
                    .headers("token", token)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showMyAddCourseTime(s);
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
