/*
 * Loads plans and records completed plan items through the library's request builders, sending the
 * token as a header on every call and handing each reply string to the view unchanged. The two
 * load methods send the same GET to one endpoint with the caller's planType. The two done methods
 * send the same POST with the caller's map. Within each pair, only the receiving view method
 * differs, and doGetDietSccPlanDone also shows and hides loading around its call. doGetSccPlanDone
 * does neither. Errors are only printed, so the view gets no failure callback.
 */
package com.aldarix.hzks_app.presenter.PersonalPlanFragmentPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class PersonalPlanFragmentPresenter extends PersonalPlanFragmentContract.Presenter {
    @Override
    public void doGetSccPlanInfo(String planType, String token) {
        try {
            getView().showLoading();
            // planType travels as a query parameter next to the token. The two JSON headers are
            // sent with every plan query.
            GetRequest postRequest = OkHttpUtils.get("http://api.fitness.example/api/plan/sccPlanInfo")
                    .tag("sccPlanInfo")
                    .headers("content-type", "application/json;charset:utf-8")
                    .headers("Accept", "application/json")
                    .headers("token", token).params("planType", planType);


            // The callback runs after the reply arrives, so getView must still return the view at
            // that point.
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                    getView().hideLoading();
                    getView().showSccPlanInfo(s);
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

    @Override
    public void doGetSccDietPlanInfo(String planType, String token) {
        try {
            getView().showLoading();
            // Same URL, tag and headers as doGetSccPlanInfo, with only the result going to
            // showSccDietPlanInfo, so the caller picks diet data through planType. Because both
            // requests share one tag, cancelling by that tag stops either of them.
            GetRequest postRequest = OkHttpUtils.get("http://api.fitness.example/api/plan/sccPlanInfo")
                    .tag("sccPlanInfo")
                    .headers("content-type", "application/json;charset:utf-8")
                    .headers("Accept", "application/json")
                    .headers("token", token).params("planType", planType);


            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                    getView().hideLoading();
                    getView().showSccDietPlanInfo(s);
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

    //sccPlanDone
    @Override
    public void doGetSccPlanDone(HashMap<String, String> hashMap, String token) {
        try {

            // No showLoading precedes this request and neither callback hides the indicator, so
            // any indicator already on screen is left as it is. Each map entry is added as a
            // request parameter.
            PostRequest post = OkHttpUtils.post("http://api.fitness.example/api/plan/sccPlanDone")
                    .tag("sccPlanDone")
                    .headers("token", token).params(hashMap);
            post.execute(new StringCallback() {

                @Override
                public void onSuccess(String s, Call call, Response response) {

                    // The reply goes straight to the view with no loading state to clear, unlike
                    // the other three methods.
                    getView().showSccPlanDone(s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // A failed done request makes no view call, so the item keeps whatever state
                    // the view gave it before sending.
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void doGetDietSccPlanDone(HashMap<String, String> hashMap, String token) {
        try {
            getView().showLoading();
            // Posts to the same endpoint with the same tag as doGetSccPlanDone. The differences
            // are the loading indicator around the call and the reply going to
            // showDietSccPlanDone.
            PostRequest post = OkHttpUtils.post("http://api.fitness.example/api/plan/sccPlanDone")
                    .tag("sccPlanDone")
                    .headers("token", token).params(hashMap);
            post.execute(new StringCallback() {

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getView().hideLoading();
                    // hideLoading runs first, so the indicator is gone before the view handles the
                    // diet reply.
                    getView().showDietSccPlanDone(s);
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
