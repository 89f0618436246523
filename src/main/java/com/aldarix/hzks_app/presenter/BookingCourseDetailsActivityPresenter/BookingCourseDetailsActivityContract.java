/*
 * Declares the course-booking contract: the presenter's doReservation sends params with a token,
 * and the view's showReservation receives the string result. Unlike most contracts here, this
 * class does not extend BaseContract.
 */
package com.aldarix.hzks_app.presenter.BookingCourseDetailsActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

/**
 * 课程预约
 */

public class BookingCourseDetailsActivityContract {
    public interface View extends BaseView{
        void showReservation(String result);
    }
    public abstract static class Presenter extends BasePresenter<View>{
        public abstract void doReservation(HashMap params, String token);
    }
}
