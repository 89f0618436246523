/*
 * Declares the change-mobile contract: a verify-code request and a change-phone request, each sent
 * with autograph and answered through its own view method with a string result.
 */
package com.aldarix.hzks_app.presenter.ChangeMobileActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class ChangeMobileActivityContract extends BaseContract {
    public interface View extends BaseView{
        void showVerifyCode(String result);
        void showChangePhone(String result);
    }
    public abstract static class Presenter extends BasePresenter<View>{
        /**
         * Unlike the add-password contract's doGetVerifyCode, this one also takes autograph.
         */
        public abstract void doGetVerifyCode(HashMap<String,String> params, String autograph);
        public abstract void doGetChangePhone(HashMap params, String autograph);
    }

}
