/*
 * Declares the contract for setting a clock record: the presenter sends a department id, user id
 * and token, and the view gets back the raw JSON response.
 */
package com.aldarix.hzks_app.presenter.MembershipCheckActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

public class MembershipCheckActivityContract extends BaseContract {

    public interface View extends BaseView {

        void showSetSccClock(String setSccClockJson);
    }

    public static abstract class Presenter extends BasePresenter<View> {
        /**
         * userId is an int here but travels as a decimal string parameter.
         */
        public abstract void doSetSccClock(String deptId, int userId, String token);

    }
}
