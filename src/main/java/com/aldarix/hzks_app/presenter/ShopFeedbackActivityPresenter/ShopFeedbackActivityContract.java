/*
 * Defines the shop feedback submission contract: the presenter sends text fields, a list of
 * attached files and a token, and the view receives the server's raw response text once the upload
 * finishes.
 */
package com.aldarix.hzks_app.presenter.ShopFeedbackActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ShopFeedbackActivityContract extends BaseContract {
    public interface View extends BaseView {
        void showSccDeptFeedbackAdd(String response);

    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void doGetSccDeptFeedbackAdd(HashMap<String, String> params, List<File> files, String token);


    }
}
