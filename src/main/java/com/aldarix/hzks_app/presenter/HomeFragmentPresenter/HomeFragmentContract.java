package com.aldarix.hzks_app.presenter.HomeFragmentPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

/**
 * 首页：未加入门店时是门店列表，加入后是门店详情。每个请求的原始 JSON 交给对应的 show 方法。
 */
public class HomeFragmentContract extends BaseContract {
    public interface View extends BaseView {
        void showList(String response);

        void showSelectDetails(String response);

        void showSccDeptAdd(String response);

        void showSccDeptCancel(String response);

        void showSccCommentsLikes(String response);

        void showSccNotice(String response);

        void showSccDeptFeedback(String response);

        void showSccCourse(String response);

        void showSccCourseList(String response);
    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void doGetList(HashMap<String, String> params, String token);

        public abstract void doGetSelectDetails(HashMap<String, String> params, String token);

        public abstract void doGetSccDeptAdd(String deptId, String token);

        public abstract void doGetSccDeptCancel(String token);

        public abstract void doGetSccCommentsLikes(int commentId, String token);

        public abstract void doGetNotice(String token);

        public abstract void doGetSccDeptFeedback(String deptId, String token);

        public abstract void doGetSccCourse(String deptId, String token);

        public abstract void doGetCourseList(HashMap<String, String> params, String token);
    }
}
