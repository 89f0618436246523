/*
 * Declares the contract for a quick-login screen whose presenter takes prepared parameter maps,
 * one for requesting a verification code and one for logging in. The view declares three result
 * hooks, while the presenter declares two requests, so showToken has no request of its own in this
 * contract.
 */
package com.aldarix.hzks_app.presenter.QuickLoginActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class QuickLoginActivityContract extends BaseContract {
    public interface View extends BaseView {
        void showToken(String s);
        void showVerifyCode(String s);
        void showLogin(String s);
    }

    public static abstract class Presenter extends BasePresenter<QuickLoginActivityContract.View> {

        public abstract void doGetVerifyCode(HashMap<String, String> map);
        public abstract void doGetLogin(HashMap<String, String> map);

    }
}
