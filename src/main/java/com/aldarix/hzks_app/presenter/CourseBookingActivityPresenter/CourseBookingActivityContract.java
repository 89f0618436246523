/*
 * Declares the course-booking contract: a view that receives the course list as a raw string, and
 * an abstract presenter whose doGetCourseList takes an untyped parameter map plus a token.
 */
package com.aldarix.hzks_app.presenter.CourseBookingActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class CourseBookingActivityContract extends BaseContract {

    public interface View extends BaseView{
        void showSccCourseList(String data);
    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void doGetCourseList(HashMap param,String token);
    }
}
