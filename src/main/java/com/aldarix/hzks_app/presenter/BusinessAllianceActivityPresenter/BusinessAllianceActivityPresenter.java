/*
 * Fetches one page of business-alliance shops with a GET request and passes the body to the view.
 * deptId, pageNum and pageSize become query params and token becomes a header; on success
 * showSelectShopAllied gets the raw string.
 */
package com.aldarix.hzks_app.presenter.BusinessAllianceActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商家联盟
 */

public class BusinessAllianceActivityPresenter extends BusinessAllianceActivityContract.Presenter {
    @Override
    public void doGetSelectShopAllied(String deptId,int pageNum,int pageSize, String token) {
        try {
            GetRequest request = OkHttpUtils.get("http://api.service.example/api/organ/selectShopAllied")
                    .headers("token",token)
                    .params("deptId",deptId)
                    .params("pageNum",String.valueOf(pageNum))
                    .params("pageSize",String.valueOf(pageSize));
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String data, Call call, Response response) {
                    getView().showSelectShopAllied(data);
                }
                // On failure only the base callback runs; no view method is called, and no loading
                // indicator was shown for this request.
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
