/*
 * Issues the shop details screen's server calls, each one an asynchronous OkHttpUtils request
 * tagged with its endpoint name and sent with the token header. Each success callback passes the
 * raw body string to its own view method without parsing it, and each error callback only logs.
 * The methods are independent and can be called in any order. Only doGetSccCourse shows the
 * loading indicator itself; some other callbacks hide it, so they rely on it having been shown
 * elsewhere.
 */
package com.aldarix.hzks_app.presenter.ShopDetailsActivityPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ShopDetailsActivityPresenter extends ShopDetailsActivityContract.Presenter {
    /**
     * @param params 请求参数
     * @param token  请求头授权信息
     *               店铺详情页接口
     */
    @Override
    public void doGetSelectDetails(HashMap<String, String> params, String token) {
        try {
            // Every entry of the caller's map is added as a request parameter of this GET, so keys
            // and values must already be strings.
            OkHttpUtils.get("http://api.backend.example/api/organ/selectDetails")
                    .tag("selectDetails")
                    .headers("token", token)
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // This method never calls showLoading, so the indicator hidden here is
                            // one shown before it was called.
                            getView().hideLoading();
                            getView().showSelectDetails(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Failures are only logged; the view receives no callback for a failed
                            // details request.
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param deptId 请求参数
     * @param token  请求头授权信息
     *               同校店收藏
     */
    @Override
    public void doGetSccDeptAdd(String deptId, String token) {
        try {
            // PUT request whose only parameter is deptId; the response goes to showSccDeptAdd.
            OkHttpUtils.put("http://api.backend.example/api/organ/sccDeptAdd")
                    .tag("sccDeptAdd")
                    .headers("token", token)
                    .params("deptId", deptId
                    )
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // No loading indicator is involved in this call, so the response goes
                            // straight to the view.
                            getView().showSccDeptAdd(s);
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
     * @param token 请求头授权信息
     *              同校店取消收藏
     */
    @Override
    public void doGetSccDeptCancel(String token) {
        try {
            // Carries no parameters; only the token header accompanies this PUT.
            OkHttpUtils.put("http://api.backend.example/api/organ/sccDeptCancel")
                    .tag("sccDeptCancel")
                    .headers("token", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showSccDeptCancel(s);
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
     * @param commentId 评论id
     * @param token     请求头授权信息
     *                  同校点赞
     */
    @Override
    public void doGetSccCommentsLikes(int commentId, String token) {
        try {
            OkHttpUtils.put("http://api.backend.example/api/comments/sccCommentsLikes")
                    .tag("sccCommentsLikes")
                    .headers("token", token)
                    .params("commentId", String.valueOf(commentId)
                    )
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().showSccCommentsLikes(s);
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
     * @param deptId 请求参数
     * @param token  请求头授权信息
     *               同校店评价列表
     */
    @Override
    public void doGetSccDeptFeedback(String deptId, String token) {
        try {
            // GET with deptId plus two fixed paging parameters.
            OkHttpUtils.get("http://api.backend.example/api/feedback/getSccDeptFeedback")
                    .tag("getSccDeptFeedback")
                    .headers("token", token)
                    .params("deptId", deptId)
                    .params("pageNum", "1")
                    .params("pageSize", "3")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().showSccDeptFeedback(s);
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
     * @param token 请求头授权信息
     *              同校公告
     */
    @Override
    public void doGetNotice(String token) {
        try {
            // Plain GET with no parameters; its result is routed to showSccNotice.
            OkHttpUtils.get("http://api.backend.example/api/notice/getNotice")
                    .tag("getNotice")
                    .headers("token", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().showSccNotice(s);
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
     * @param deptId 请求参数
     * @param token  请求头授权信息
     *               同校课程
     */
    @Override
    public void doGetSccCourse(String deptId, String token) {
        try {
            // Unlike the other calls in this class, this one shows the loading indicator itself
            // before sending, and both callbacks hide it again.
            getView().showLoading();
            // POST rather than GET, carrying deptId as its single parameter.
            OkHttpUtils.post("http://api.backend.example/api/course/getSccCourse")
                    .tag("getSccCourse")
                    .headers("token", token)
                    .params("deptId", deptId
                    )
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().hideLoading();
                            getView().showSccCourse(s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getView().hideLoading();
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            // Only synchronous failures while building or queuing the request land here, and the
            // view is not notified of them.
            e.printStackTrace();
        }
    }
}
