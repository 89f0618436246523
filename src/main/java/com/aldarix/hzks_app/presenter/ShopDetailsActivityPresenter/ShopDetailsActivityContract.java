/*
 * Declares the shop details screen's seven server calls and the seven view callbacks that receive
 * their raw response strings. Every presenter method takes the token that is sent as a request
 * header.
 */
package com.aldarix.hzks_app.presenter.ShopDetailsActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class ShopDetailsActivityContract extends BaseContract {
    public interface View extends BaseView {
        void showSelectDetails(String response);

        void showSccCourse(String response);

        void showSccNotice(String response);

        void showSccDeptFeedback(String response);

        void showSccCommentsLikes(String response);

        void showSccDeptCancel(String response);

        void showSccDeptAdd(String response);

    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void doGetSelectDetails(HashMap<String, String> params, String token);

        public abstract void doGetSccDeptAdd(String deptId, String token);

        public abstract void doGetSccDeptCancel(String token);

        /**
         * commentId is an int here, unlike the string ids of the other calls; the presenter
         * converts it to text before sending.
         */
        public abstract void doGetSccCommentsLikes(int commentId, String token);

        public abstract void doGetSccDeptFeedback(String deptId, String token);

        public abstract void doGetNotice(String token);

        public abstract void doGetSccCourse(String deptId, String token);
    }
}
