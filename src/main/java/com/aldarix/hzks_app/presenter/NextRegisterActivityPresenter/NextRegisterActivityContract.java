/*
 * Contract for the second registration step. The presenter sends form fields held in a string map
 * for login, registration or password reset, and the view receives each reply as raw JSON. None of
 * the presenter methods here takes a token.
 */
package com.aldarix.hzks_app.presenter.NextRegisterActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class NextRegisterActivityContract extends BaseContract {
    public interface View extends BaseView {
        void showToken(String json);

        /**
         * Login, registration and password reset each answer through a separate view method, so
         * the view can tell the replies apart even when they arrive in any order.
         */
        void showSccUserRegister(String json);
        void showSccUserForgetPwd(String json);
        void showLogin(String json);
    }

    public static abstract class Presenter extends BasePresenter< NextRegisterActivityContract.View> {
        public Presenter() {

        }
        //doGetLogin
        public abstract void doGetLogin(HashMap<String, String> hashMap);
        //doGetSccUserRegister

        public abstract  void doGetSccUserRegister(HashMap<String, String> hashMap);
        //doGetSccUserForgetPwd

        public abstract  void doGetSccUserForgetPwd(HashMap<String, String> hashMap);
    }
}
