/*
 * Defines the contract for the autograph screen: the presenter's doGetSccUserUpdate takes request
 * params plus autograph, and the view's showSccUserUpdate receives the resulting string.
 */
package com.aldarix.hzks_app.presenter.AutographActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class AutographActivityContract extends BaseContract {
    public interface View extends BaseView{
        /**
         * AutographActivityPresenter passes the raw response body here, or null when the request
         * fails.
         */
        void showSccUserUpdate(String result);
    }
    public abstract static class Presenter extends BasePresenter<View>{
        public abstract void doGetSccUserUpdate(HashMap params, String autograph);
    }
}
