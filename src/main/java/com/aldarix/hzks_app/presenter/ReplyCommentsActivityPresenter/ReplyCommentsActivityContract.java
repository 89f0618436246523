/*
 * Declares the contract for replying to a comment. The presenter receives the reply fields as a
 * string map together with the user's token, and the view's single hook receives the server's raw
 * response text.
 */
package com.aldarix.hzks_app.presenter.ReplyCommentsActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class ReplyCommentsActivityContract extends BaseContract {

    public interface View extends BaseView {
        void showSccCommentsReply(String s);
    }

    public static abstract class Presenter extends BasePresenter<ReplyCommentsActivityContract.View> {

        public abstract void doGetSccCommentsReply(HashMap<String, String> map,String token);

    }
}
