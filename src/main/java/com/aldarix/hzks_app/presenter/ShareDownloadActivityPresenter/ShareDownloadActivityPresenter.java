/*
 * Fetches the download page for the token holder and hands the raw response text to the view
 * unchanged. The loading indicator is shown before the asynchronous GET is queued and is hidden in
 * whichever callback fires, success or error.
 */
package com.aldarix.hzks_app.presenter.ShareDownloadActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class ShareDownloadActivityPresenter extends ShareDownloadActivityContract.Presenter {
    /**
     * @param token 请求头授权信息
     */
    @Override
    public void doGetGetUploadPage(String token) {
        try {
            getView().showLoading();
            OkHttpUtils.get("http://api.backend.example/getDownloadPage")
                    .tag("getDownloadPage")
                    .headers("token", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showGetUploadPage(s);

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getView().hideLoading();
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            // Catches only exceptions thrown while building or queuing the request; network and
            // HTTP failures arrive later through onError instead.
            e.printStackTrace();
        }
    }
}
