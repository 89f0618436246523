/*
 * Contract for the personal centre. The presenter fetches the user's personal info with a token,
 * and the view receives the reply as a raw JSON string.
 */
package com.aldarix.hzks_app.presenter.PersonalCentreFragmentPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

public class PersonalCentreFragmentContract extends BaseContract {
    public interface View extends BaseView {
        /**
         * Called only when the request succeeds. On failure the presenter calls nothing on the
         * view except hideLoading.
         */
        void showSccUserPersonalInfo(String json);
    }

    public static abstract class Presenter extends BasePresenter<PersonalCentreFragmentContract.View> {
        public Presenter() {

        }

        //doGetSccUserPersonalInfo
        public abstract void doGetSccUserPersonalInfo(String token);

    }
}
