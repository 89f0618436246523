/*
 * Declares the view and presenter pair for a screen that fetches the like details of one of the
 * user's comments. The presenter sends the request and hands the raw response text back through
 * the view's single display method.
 */
package com.aldarix.hzks_app.presenter.PraiseMeDetailsActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

public class PraiseMeDetailsActivityContract extends BaseContract {

    public interface View extends BaseView {
        void showMyCommentsZanDetailed(String s);
    }

    public static abstract class Presenter extends BasePresenter<PraiseMeDetailsActivityContract.View> {

        public abstract void doGetMyCommentsZanDetailed(String commentId, String token);

    }
}
