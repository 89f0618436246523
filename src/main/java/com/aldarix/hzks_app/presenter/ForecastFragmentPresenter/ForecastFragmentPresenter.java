/*
 * Fetches forecast, analysis, display-confirmation and positive-forecast-image data and hands each
 * response body, unparsed, to the matching view method. The first two send stage, userId and
 * deptId as POST form fields. The last two send userId and deptId as GET query parameters. Each
 * request shows the loading state before sending and hides it in both callbacks; errors are only
 * printed, so the view is told nothing about a failure.
 */
package com.aldarix.hzks_app.presenter.ForecastFragmentPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class ForecastFragmentPresenter extends ForecastFragmentContract.Presenter {

    /**
     * doGetAnalysisData sends the same three form fields and differs only in endpoint, tag and
     * view method, so both need the same change if the fields change.
     */
    @Override
    public void doGetForecastData(String stage, String userId, String deptId, String token) {
        try {
            getView().showLoading();
            PostRequest request = OkHttpUtils.post("https://api.health-app.example/api/bodyComposition/getForecastData").tag("getForecastData").headers("token",token)
                    .params("stage",stage)
                    .params("userId",userId)
                    .params("deptId",deptId);
            // execute with a callback runs the request asynchronously; network failures reach
            // onError, not the surrounding try block.
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().hideLoading();
                    getView().showForecastData(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // The base onError runs first, then loading is cleared; without hideLoading
                    // the indicator would stay up after a failed request.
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
     *********************************************** 获取分析报告*******************************************
     */
    @Override
    public void doGetAnalysisData(String stage, String userId, String deptId, String token) {
        try {
            getView().showLoading();
            // Its tag differs from the forecast request, so the two can be told apart while both
            // are pending.
            PostRequest request = OkHttpUtils.post("https://api.health-app.example/api/bodyComposition/getAnalysisData").tag("getAnalysisData").headers("token",token)
                    .params("stage",stage)
                    .params("userId",userId)
                    .params("deptId",deptId);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().hideLoading();
                    getView().showAnalysisData(s);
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
     * ****************************************得到展示是否按钮*******************************************
     */
    @Override
    public void doGetDisplayConfirm(String userId, String deptId, String token) {
        try {
            getView().showLoading();
            // Unlike the two POST requests above, userId and deptId are appended to the URL as
            // query parameters, and no stage is sent.
            GetRequest request = OkHttpUtils.get("https://api.health-app.example/api/prediction/displayConfirm").tag("displayConfirm").headers("token",token)
                    .params("userId",userId)
                    .params("deptId",deptId);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().hideLoading();
                    // The string is passed on unparsed; deciding whether to show the button is
                    // left to the view.
                    getView().showDisplayConfirm(s);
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
     * Mirrors doGetDisplayConfirm with the same query parameters; only the endpoint, tag and view
     * method differ.
     */
    @Override
    public void doGetPositiveForecastImg(String userId, String deptId, String token) {
        try {
            getView().showLoading();
            GetRequest request = OkHttpUtils.get("https://api.health-app.example/api/prediction/positiveForecastImg").tag("positiveForecastImg").headers("token",token)
                    .params("userId",userId)
                    .params("deptId",deptId);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().hideLoading();
                    getView().showPositiveForecastImg(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getView().hideLoading();
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            // Catches only errors raised while building and sending the request, for example from
            // getView(); exceptions inside the callbacks are not routed here.
            e.printStackTrace();
        }
    }
}
