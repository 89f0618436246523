/*
 * Declares the forgot-password screen's contract: the presenter sends the SMS code request, and
 * the view receives the raw result through showVerifyCode. The map is passed on as given, so the
 * caller chooses phone, smsEffectiveTime and the smsType value.
 */
package com.aldarix.hzks_app.presenter.ForgotPasswordActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class ForgotPasswordActivityContract extends BaseContract {

    public interface View extends BaseView {
        /**
         * 验证码发送结果
         */
        void showVerifyCode(String response);
    }

    public static abstract class Presenter extends BasePresenter<ForgotPasswordActivityContract.View> {

        /**
         * 发送找回密码的短信验证码，map 中为 phone、smsEffectiveTime、smsType
         */
        public abstract void doGetVerifyCode(HashMap<String, String> map);
    }
}
