package com.aldarix.hzks_app.presenter.HomeFragmentPresenter;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The tags "list", "sccDeptAdd", "sccDeptCancel" and "sccCommentsLikes" are the ones HomeFragment
 * cancels before sending the same request again.
 */
public class HomeFragmentPresenter extends HomeFragmentContract.Presenter {

    /**
     * @param params city、deptName、pageNum、pageSize
     * @param token  请求头授权信息
     *               门店列表
     */
    @Override
    public void doGetList(HashMap<String, String> params, String token) {
        try {
            OkHttpUtils.get("http://api.backend.example/api/organ/list")
                    .tag("list")
                    .headers("token", token)
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().showList(s);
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
     * @param params deptId、排序字段与评论分页
     * @param token  请求头授权信息
     *               门店详情
     */
    @Override
    public void doGetSelectDetails(HashMap<String, String> params, String token) {
        try {
            OkHttpUtils.get("http://api.backend.example/api/organ/selectDetails")
                    .tag("selectDetails")
                    .headers("token", token)
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().showSelectDetails(s);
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
     * @param deptId 门店id
     * @param token  请求头授权信息
     *               加入门店
     */
    @Override
    public void doGetSccDeptAdd(String deptId, String token) {
        try {
            OkHttpUtils.put("http://api.backend.example/api/organ/sccDeptAdd")
                    .tag("sccDeptAdd")
                    .headers("token", token)
                    .params("deptId", deptId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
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
     *              退出门店
     */
    @Override
    public void doGetSccDeptCancel(String token) {
        try {
            OkHttpUtils.put("http://api.backend.example/api/organ/sccDeptCancel")
                    .tag("sccDeptCancel")
                    .headers("token", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().showSccDeptCancel(s);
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
     * @param commentId 评论id
     * @param token     请求头授权信息
     *                  评论点赞
     */
    @Override
    public void doGetSccCommentsLikes(int commentId, String token) {
        try {
            OkHttpUtils.put("http://api.backend.example/api/comments/sccCommentsLikes")
                    .tag("sccCommentsLikes")
                    .headers("token", token)
                    .params("commentId", String.valueOf(commentId))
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
     * @param token 请求头授权信息
     *              门店公告
     */
    @Override
    public void doGetNotice(String token) {
        try {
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
     * @param deptId 门店id
     * @param token  请求头授权信息
     *               门店点评，首页只取最新三条
     */
    @Override
    public void doGetSccDeptFeedback(String deptId, String token) {
        try {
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
     * @param deptId 门店id
     * @param token  请求头授权信息
     *               课程图片
     */
    @Override
    public void doGetSccCourse(String deptId, String token) {
        try {
            OkHttpUtils.post("http://api.backend.example/api/course/getSccCourse")
                    .tag("getSccCourse")
                    .headers("token", token)
                    .params("deptId", deptId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().showSccCourse(s);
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
     * @param params pageNum、pageSize
     * @param token  请求头授权信息
     *               可预约课程列表
     */
    @Override
    public void doGetCourseList(HashMap<String, String> params, String token) {
        try {
            OkHttpUtils.get("http://api.backend.example/api/course/getCourseList")
                    .tag("getCourseList")
                    .headers("token", token)
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getView().showSccCourseList(s);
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
