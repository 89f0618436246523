/*
 * Fetches the current member's info with a GET carrying the token header and passes the raw body
 * to the view. The loading indicator is shown before the request and hidden in both callbacks. It
 * is therefore cleared however the call ends, unless an exception is thrown before the request is
 * queued.
 */
package com.aldarix.hzks_app.presenter.MemberInfoActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

public class MemberInfoActivityPresenter extends MemberInfoActivityContract.Presenter {

    @Override
    public void doGetMyMemberInfo(String token) {
        try {
            getView().showLoading();
            GetRequest getRequest = OkHttpUtils.get("http://api.service.example/api/user/myMemberInfo")
                    .tag("myMemberInfo")
                    .headers("token", token);
            getRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // hideLoading comes before showMyMemberInfo, so the view renders data with the
                    // indicator already gone.
                    getView().hideLoading();
                    getView().showMyMemberInfo(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getView().hideLoading();
                    // The error path only logs; the view gets no call besides hideLoading.
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
