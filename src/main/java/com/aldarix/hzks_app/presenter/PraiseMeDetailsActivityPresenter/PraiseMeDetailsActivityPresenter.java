/*
 * Fetches the like details of one comment with a GET that carries a token header, and forwards the
 * server's response body to the view without parsing it. Loading is shown before the request and
 * hidden again in whichever callback the library runs.
 */
package com.aldarix.hzks_app.presenter.PraiseMeDetailsActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class PraiseMeDetailsActivityPresenter extends PraiseMeDetailsActivityContract.Presenter {
    @Override
    public void doGetMyCommentsZanDetailed(String commentId, String token) {
        // Exceptions raised while building or starting the request are caught and printed here.
        // Failures the library reports after the request is sent arrive in onError instead.
        try {
            getView().showLoading();
            // The comment id is joined onto the path as it is, so a null id becomes the literal
            // text null in the path.
            OkHttpUtils.get("https://api.app.example/api/comments/myCommentsZanDetailed/"+commentId)
                    .tag("PraiseMeDetails")
                    .headers("token",token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showMyCommentsZanDetailed(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // On failure the view gets no showMyCommentsZanDetailed call; it only
                            // sees loading hidden, and the exception is printed.
                            getView().hideLoading();
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
