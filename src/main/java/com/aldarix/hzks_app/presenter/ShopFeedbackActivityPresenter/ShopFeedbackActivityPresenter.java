/*
 * Uploads a shop review in one POST: the text fields from the caller's map and the given files go
 * in the same request, with the token as a header. Loading is shown before sending, and the raw
 * response string is passed to the view on success.
 */
package com.aldarix.hzks_app.presenter.ShopFeedbackActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopFeedbackActivityPresenter extends ShopFeedbackActivityContract.Presenter {
    /**
     * @param params 请求参数
     * @param files  文件数组
     * @param token  请求头授权信息
     *               上传评价
     */
    @Override
    public void doGetSccDeptFeedbackAdd(HashMap<String, String> params, List<File> files, String token) {
        try {
            getView().showLoading();
            OkHttpUtils.post("http://api.backend.example/api/feedback/sccDeptFeedbackAdd")
                    .tag("sccDeptFeedbackAdd")
                    .headers("token", token)
                    .params(params)
                    .addFileParams("files", files)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Loading is hidden in both callbacks, so the indicator is cleared
                            // whether the upload succeeds or fails.
                            getView().hideLoading();
                            getView().showSccDeptFeedbackAdd(s);

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getView().hideLoading();
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            // Reached only when building or queuing the request throws; such failures are logged
            // and not reported to the view.
            e.printStackTrace();
        }
    }
}
