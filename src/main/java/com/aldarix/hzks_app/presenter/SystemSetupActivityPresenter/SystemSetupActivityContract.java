/*
 * Declares the settings screen's view, which shows the logout and version-check response strings,
 * and the presenter calls that produce them. Logout needs a token; the version check takes no
 * arguments.
 */
package com.aldarix.hzks_app.presenter.SystemSetupActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

public class SystemSetupActivityContract extends BaseContract {

    public interface View extends BaseView {
        /**
         * 展示退出登录结果
         */
        void showLogout(String str);

        /**
         * 展示版本更新信息
         */
        void showUpgradeVersion(String str);

    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void doGetLogout(String token);
        /**
         * The platform value is fixed inside the implementation, so callers pass nothing.
         */
        public abstract void doGetUpgradeVersion();
    }
}
