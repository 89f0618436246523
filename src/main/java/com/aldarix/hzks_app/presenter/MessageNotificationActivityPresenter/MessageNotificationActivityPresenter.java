package com.aldarix.hzks_app.presenter.MessageNotificationActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 消息通知：评论我的、点赞、两个“全部已读”和未读数。
 * 所有请求都以本 presenter 为 tag，页面用 cancelTag(presenter) 取消还没回来的请求。
 */
public class MessageNotificationActivityPresenter extends MessageNotificationActivityContract.Presenter {

    private static final String HOST = "http://api.service.example/api/comments/";

    /**
     * ****************************************评论我的（分页）****************************************
     */
    @Override
    public void doGetMyCommentsInfo(HashMap<String, String> hashMap, String token) {
        try {
            getView().showLoading();
            OkHttpUtils.get(HOST + "myCommentsInfo")
                    .tag(this)
                    .headers("token", token)
                    .params(hashMap)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showMyCommentsInfo(s);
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
     * ****************************************给我的评论点的赞（分页）****************************************
     */
    @Override
    public void doGetMyCommentsZan(HashMap<String, String> hashMap, String token) {
        try {
            getView().showLoading();
            OkHttpUtils.get(HOST + "myCommentsZan")
                    .tag(this)
                    .headers("token", token)
                    .params(hashMap)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showMyCommentsZan(s);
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
     * ****************************************回复全部已读****************************************
     */
    @Override
    public void doGetButchReadFlag(String token) {
        try {
            getView().showLoading();
            OkHttpUtils.put(HOST + "butchReadFlag")
                    .tag(this)
                    .headers("token", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showButchReadFlag(s);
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
     * ****************************************未读回复数和未读点赞数****************************************
     */
    @Override
    public void doGetMyCommentsMessageStats(String token) {
        try {
            OkHttpUtils.get(HOST + "myCommentsMessageStats")
                    .tag(this)
                    .headers("token", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().showMyCommentsMessageStats(s);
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

    /**
     * ****************************************点赞全部已读****************************************
     */
    @Override
    public void doGetButchZanReadFlag(String token) {
        try {
            getView().showLoading();
            OkHttpUtils.put(HOST + "butchZanReadFlag")
                    .tag(this)
                    .headers("token", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showButchZanReadFlag(s);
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
