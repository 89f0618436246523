/*
 * Declares the contract for a comments screen. The presenter lists comments using a parameter map,
 * sends a like request for one comment id and loads comment types for a department. The view
 * receives each raw JSON response.
 */
package com.aldarix.hzks_app.presenter.MoreEvaluationsActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class MoreEvaluationsActivityContract extends BaseContract {

    public interface View extends BaseView {

        void showList(String list);

        void showSccCommentsLikes(String sccCommentsLikesJson);

        void showSccCommentsType(String sccCommentsTypeJson);
    }

    public static abstract class Presenter extends BasePresenter<View> {
        public abstract void doGetList(HashMap<String, String> hashMap, String token);

        /**
         * Both ids are ints that the presenter converts to strings before sending.
         */
        public abstract void doGetSccCommentsLikes(int commentId, String token);

        public abstract void doGetSccCommentsType(int deptId, String token);
    }
}
