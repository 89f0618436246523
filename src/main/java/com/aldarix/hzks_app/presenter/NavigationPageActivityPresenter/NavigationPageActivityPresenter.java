package com.aldarix.hzks_app.presenter.NavigationPageActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class NavigationPageActivityPresenter extends NavigationPageActivityContract.Presenter {

    /**
     * 检查新版本
     */
    @Override
    public void doGetUpgradeVersion() {
        try {
            OkHttpUtils.get("http://api.app.example/upgradeVersion")
                    .tag("upgradeVersion")
                    .params("systemType", "Android")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().showUpgradeVersion(s);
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
     * 拉取会员及其店铺的消息
     */
    @Override
    public void doGetGetMessage(String token) {
        try {
            OkHttpUtils.get("https://api.app.example/api/message/getMessage")
                    .tag("getMessage")
                    .headers("token", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().showGetMessage(s);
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
     * 上传通讯录，json 为联系人列表
     */
    @Override
    public void doGetSaveContact(String token, String json) {
        try {
            OkHttpUtils.post("https://api.app.example/api/user/saveContact")
                    .tag("saveContact")
                    .headers("token", token)
                    .params("json", json)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().showSaveContact(s);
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
}
