/*
 * Declares what the login screen and its presenter promise each other. The view receives the raw
 * JSON for login and upgrade-version results, plus a token string. The presenter exposes the two
 * calls that start those requests.
 */
package com.aldarix.hzks_app.presenter.LogInActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class LogInActivityContract extends BaseContract {

    public interface View extends BaseView {

        void showLogin(String loginJson);

        void showUpgradeVersion(String upgradeVersionJson);

        void showToken(String token);
    }

    public static abstract class Presenter extends BasePresenter<View> {
        /**
         * The caller's map is sent as the request parameters, with nothing added by the presenter.
         */
        public abstract void doGetLogin(HashMap<String, String> hashMap);

        public abstract void doGetUpgradeVersion();

    }
}
