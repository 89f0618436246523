/*
 * Declares the comment screen contract: one request sends a params map, the other a single int,
 * and each reports a string to its own view method.
 */
package com.aldarix.hzks_app.presenter.CommentActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class CommentActivityContract extends BaseContract{
    public interface View extends BaseView{
        void showSccCommentsReply(String result);
        void showSccCommentsType(String result);
    }
    public abstract static class Presenter extends BasePresenter<View>{
        public abstract void doGetSccCommentsReply(HashMap<String,String> params, String autograph);
        /**
         * params is an int that CommentActivityPresenter sends as the deptId query value.
         */
        public abstract void doGetSccCommentsType(int params, String autograph);
    }
}
