/*
 * Pairs a view that receives the raw invite-user response text with a presenter that fetches that
 * text using a login token.
 */
package com.aldarix.hzks_app.presenter.SplashActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

public class SplashActivityContract extends BaseContract {

    public interface View extends BaseView {
        /**
         * 展示用户team
         */
        void showMyGroupInviteUser(String str);
    }

    public abstract static class Presenter extends BasePresenter<View> {
        /**
         * The result reaches the view through showMyGroupInviteUser, since this method returns
         * nothing.
         */
        public abstract void doGetMyGroupInviteUser(String token);
    }
}
