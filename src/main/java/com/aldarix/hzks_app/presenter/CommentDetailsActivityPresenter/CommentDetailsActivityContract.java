/*
 * Pairs a view interface with an abstract presenter for the comment-details screen. The
 * presenter's two request methods take ids, paging values, form parameters and a token, and the
 * view receives each reply as a raw string.
 */
package com.aldarix.hzks_app.presenter.CommentDetailsActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class CommentDetailsActivityContract extends BaseContract {

    public interface View extends BaseView{
        void showMyCommentsReplyInfoDetailed(String data);
        void showSccCommentsReply(String data);
    }

    public abstract static class Presenter extends BasePresenter<View> {

        public abstract void doGetMyCommentsReplyInfoDetailed(int id, int pageNum, int pageCount, String token);
        public abstract void doGetSccCommentsReply(HashMap<String, String> param,String token);
    }
}
