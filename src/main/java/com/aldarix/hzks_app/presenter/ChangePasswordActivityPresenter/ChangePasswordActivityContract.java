/*
 * Declares the change-password contract: doGetResetPwd sends params with autograph, and
 * ChangePasswordActivityPresenter delivers the response body to showResetPwd.
 */
package com.aldarix.hzks_app.presenter.ChangePasswordActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class ChangePasswordActivityContract extends BaseContract {
    public interface View extends BaseView{
        /**
         * The shown presenter calls this only on success, never on error.
         */
        void showResetPwd(String result);
    }
    public abstract static class Presenter extends BasePresenter<View>{
        public abstract void doGetResetPwd(HashMap params, String autograph);
    }
}
