/*
 * Couples a view that takes the raw page response with an abstract presenter typed to that view,
 * which performs a token-authorised page request.
 */
package com.aldarix.hzks_app.presenter.SharingInvitationsActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

public class SharingInvitationsActivityContract extends BaseContract {
    public interface View extends BaseView {
        void showGetUploadPage(String response);
    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void doGetGetUploadPage(String token);
    }
}
