/*
 * Sends a PUT that records a clock entry for a department and user, authenticated by a token
 * header, and passes the response body to the view. The loading indicator is not touched before
 * the request or on success. Only the error callback calls hideLoading.
 */
package com.aldarix.hzks_app.presenter.MembershipCheckActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PutRequest;

import okhttp3.Call;
import okhttp3.Response;

public class MembershipCheckActivityPresenter extends MembershipCheckActivityContract.Presenter {

    @Override
    public void doSetSccClock(String deptId, int userId, String token) {
        try {
            // userId goes through String.valueOf, so 42 is sent as "42"; deptId is sent unchanged.
            PutRequest putRequest = OkHttpUtils.put("http://api.service.example/api/storeClock/setSccClock")
                    .tag("setSccClock")
                    .headers("token", token)
                    .params("deptId", deptId)
                    .params("userId", String.valueOf(userId));
            putRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                    // The body is passed through unparsed; the view decides what it means.
                    getView().showSetSccClock(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getView().hideLoading();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
