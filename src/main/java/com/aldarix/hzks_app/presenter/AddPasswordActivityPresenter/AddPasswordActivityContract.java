/*
 * Declares the view callbacks and presenter requests for the add-password screen: four presenter
 * operations, each named to match one of four view methods that receive a string result.
 */
package com.aldarix.hzks_app.presenter.AddPasswordActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class AddPasswordActivityContract extends BaseContract {
    public interface View extends BaseView{
        void showSccUserForgetPwd(String result);
        void showVerifyCode(String result);
        void showAddVerifyCode(String result);
        void showSccUserAddPwd(String result);
    }
    public abstract static class Presenter extends BasePresenter<View>{
        public abstract void doGetSccUserForgetPwd(HashMap<String,String> params);
        public abstract void doGetVerifyCode(HashMap<String,String> params);
        /**
         * Unlike doGetVerifyCode, this variant also takes autograph alongside the params map.
         */
        public abstract void doGetAddVerifyCode(HashMap<String,String> params, String autograph);
        public abstract void doGetSccUserAddPwd(HashMap params, String autograph);
    }

}
