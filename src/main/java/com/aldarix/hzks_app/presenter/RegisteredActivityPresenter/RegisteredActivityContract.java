/*
 * Declares the contract for a screen that loads a list and adds course time. Each request takes a
 * raw HashMap of parameters plus a token. Unlike the other contracts here, it does not extend
 * BaseContract.
 */
package com.aldarix.hzks_app.presenter.RegisteredActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class RegisteredActivityContract {
    public interface View extends BaseView {
        void showMyList(String s);
        void showMyAddCourseTime(String s);
    }

    public static abstract class Presenter extends BasePresenter<RegisteredActivityContract.View> {

        public abstract void doGetMyList(HashMap map,String token);
        public abstract void doMyAddCourseTime(HashMap map,String token);

    }
}
