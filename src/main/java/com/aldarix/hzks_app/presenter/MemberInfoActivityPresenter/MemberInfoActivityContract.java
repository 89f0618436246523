/*
 * Declares the member-info contract: the presenter takes a token and starts the fetch, and the
 * view receives the response body as raw JSON.
 */
package com.aldarix.hzks_app.presenter.MemberInfoActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

public class MemberInfoActivityContract extends BaseContract {

    public interface View extends BaseView {

        void showMyMemberInfo(String myMemberInfoJson);
    }

    public static abstract class Presenter extends BasePresenter<View> {
        /**
         * The token is sent as a header named token, not as a parameter.
         */
        public abstract void doGetMyMemberInfo(String token);

    }
}
