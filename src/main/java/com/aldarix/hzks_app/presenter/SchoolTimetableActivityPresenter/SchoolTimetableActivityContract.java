/*
 * Declares the contract for a timetable screen that loads the courses of one department. The
 * presenter takes a department id and a token, and the view receives the raw course response text.
 */
package com.aldarix.hzks_app.presenter.SchoolTimetableActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

public class SchoolTimetableActivityContract extends BaseContract {

    public interface  View extends BaseView {
        void showSccCourse(String s);
    }

    public static abstract class Presenter extends BasePresenter<SchoolTimetableActivityContract.View> {

        public abstract void doGetSccCourse(String deptId,String token);

    }
}
