/*
 * Declares the message-notification contract: five presenter operations, each taking a token, with
 * two also taking a parameter map. There are five view callbacks, each receiving a raw JSON
 * string. Each doGet method pairs with the show callback of the same suffix; for example,
 * doGetButchReadFlag pairs with showButchReadFlag.
 */
package com.aldarix.hzks_app.presenter.MessageNotificationActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class MessageNotificationActivityContract extends BaseContract {

    public interface View extends BaseView {

        void showMyCommentsInfo(String myCommentsInfoJson);

        void showMyCommentsZan(String myCommentsZanJson);

        void showButchReadFlag(String butchReadFlagJson);

        void showMyCommentsMessageStats(String myCommentsMessageStatsJson);

        void showButchZanReadFlag(String butchZanReadFlagJson);
    }

    public static abstract class Presenter extends BasePresenter<View> {
        public abstract void doGetMyCommentsInfo(HashMap<String, String> hashMap, String token);

        public abstract void doGetMyCommentsZan(HashMap<String, String> hashMap, String token);

        public abstract void doGetButchReadFlag(String token);

        public abstract void doGetMyCommentsMessageStats(String token);

        public abstract void doGetButchZanReadFlag(String token);
    }
}
