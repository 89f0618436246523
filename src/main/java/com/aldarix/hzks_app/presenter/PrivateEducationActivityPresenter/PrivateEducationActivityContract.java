/*
 * Declares the contract for a private-lessons screen that makes two independent requests. One
 * loads the signed-in user's coach course information and the other records added study time for a
 * course relation. Each request has a matching view method that receives the raw response text.
 */
package com.aldarix.hzks_app.presenter.PrivateEducationActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

public class PrivateEducationActivityContract extends BaseContract {
    public interface View extends BaseView {
        void showMyCoachCourseInfo(String s);
        void showMyAddStudyCourseTime(String s);
    }

    public static abstract class Presenter extends BasePresenter<PrivateEducationActivityContract.View> {

        public abstract void doGetMyCoachCourseInfo(String token);
        public abstract void doGetMyAddStudyCourseTime(String token,String relationId, String studyTime);

    }
}
