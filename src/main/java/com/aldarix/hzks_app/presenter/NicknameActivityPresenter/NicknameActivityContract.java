/*
 * Contract for updating the user's profile. The presenter sends a map of fields with a token, and
 * the view gets the server reply through showSccUserUpdate.
 */
package com.aldarix.hzks_app.presenter.NicknameActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class NicknameActivityContract extends BaseContract {
    public interface View extends BaseView {
        void showSccUserUpdate(String json);
    }

    /**
     * The presenter method takes a raw HashMap, so the compiler checks neither the key nor the
     * value types that callers put in it.
     */
    public static abstract class Presenter extends BasePresenter< NicknameActivityContract.View> {
        public Presenter() {

        }

        //doGetSccUserUpdate
        public abstract void doGetSccUserUpdate(HashMap hashMap, String token);
    }
}
