/*
 * Declares what the navigation page view can show and what its presenter must fetch. There is an
 * upgrade check that takes no token, a message fetch with a token, and a contact save that sends a
 * token plus a JSON string. Each reply reaches the view as a raw JSON string.
 */
package com.aldarix.hzks_app.presenter.NavigationPageActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

public class NavigationPageActivityContract extends BaseContract {
    public interface View extends BaseView {
        void showUpgradeVersion(String json);

        void showGetMessage(String json);

        /**
         * Receives the server's answer to doGetSaveContact, not the JSON that was sent.
         */
        void showSaveContact(String json);
    }

    public static abstract class Presenter extends BasePresenter<NavigationPageActivityContract.View> {
        public Presenter() {

        }

        //doGetUpgradeVersion
        public abstract void doGetUpgradeVersion();

        //doGetGetMessage
        public abstract void doGetGetMessage(String token);

        //doGetSaveContact
        public abstract void doGetSaveContact(String token, String json);

    }
}
