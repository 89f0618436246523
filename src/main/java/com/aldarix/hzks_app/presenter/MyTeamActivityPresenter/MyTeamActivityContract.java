/*
 * Defines how the group invite screen's view and presenter talk: the presenter fetches two invite
 * lists with a token, and the view gets each raw JSON reply through its own method.
 */
package com.aldarix.hzks_app.presenter.MyTeamActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class MyTeamActivityContract extends BaseContract {
    public interface View extends BaseView {
        void showMyGroupInviteUser(String json);

        /**
         * Receives the reply body of doGetMyGroupBeInviteUser as an unparsed string, so parsing is
         * the view's job.
         */
        void showMyGroupBeInviteUser(String json);
    }

    public static abstract class Presenter extends BasePresenter<MyTeamActivityContract.View> {
        public Presenter() {

        }

        //doGetMyGroupInviteUser
        public abstract void doGetMyGroupInviteUser(String token);

        //doGetMyGroupBeInviteUser
        public abstract void doGetMyGroupBeInviteUser(HashMap<String,String> hashMap, String token);


    }
}
