/*
 * Declares the contract for a registration screen that asks the server to send a verification
 * code. The presenter takes the phone number, the code's effective time and the SMS type, and the
 * view receives the raw reply.
 */
package com.aldarix.hzks_app.presenter.RegisterActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

public class RegisterActivityContract extends BaseContract {

    public interface View extends BaseView {
        void showVerifyCode(String s);
    }

    public static abstract class Presenter extends BasePresenter<RegisterActivityContract.View> {

        public abstract void doGetVerifyCode(String phone,String smsEffectiveTime, String smsType);

    }
}
