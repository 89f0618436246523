/*
 * Declares the feedback contract: the presenter's doGetSccFeedbackAdd takes a raw parameter map
 * and a token, and the view's showSccFeedbackAdd receives the server's reply as an unparsed
 * string.
 */
package com.aldarix.hzks_app.presenter.FeedbackActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class FeedbackActivityContract extends BaseContract {

    public interface View extends BaseView {
        void showSccFeedbackAdd(String data);
    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void doGetSccFeedbackAdd(HashMap param, String token);
    }
}
