package com.aldarix.hzks_app.presenter.InformationModActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PutRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InformationModActivityPresenter extends InformationModActivityContract.Presenter {

    @Override
    public void doGetSccUserUpdate(HashMap hashMap, String token) {
        try {
            getView().showLoading();
            PutRequest putRequest = OkHttpUtils.put("http://api.fitness.example/api/user/sccUserUpdate")
                    .tag("sccUserUpdate")
                    .headers("token", token).params(hashMap);
            putRequest.execute(getCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 头像：参数与图片文件一起以 multipart 提交，文件字段名为 file
     */
    @Override
    public void doGetSccUserUpdate(HashMap hashMap, File file, String token) {
        try {
            getView().showLoading();
            List<File> files = new ArrayList<>();
            files.add(file);
            PutRequest putRequest = OkHttpUtils.put("http://api.fitness.example/api/user/sccUserUpdate")
                    .tag("sccUserUpdate")
                    .headers("token", token).params(hashMap)
                    .addFileParams("file", files);
            putRequest.execute(getCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private StringCallback getCallback() {
        return new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getView().hideLoading();
                getView().showSccUserUpdate(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                getView().hideLoading();
                e.printStackTrace();
            }
        };
    }
}
