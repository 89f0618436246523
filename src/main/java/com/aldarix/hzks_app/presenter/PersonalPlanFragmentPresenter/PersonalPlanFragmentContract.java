/*
 * Contract for the personal plan screen. The presenter loads a plan of a given type and marks plan
 * items as done, each call with a token. The view has one method per call, so exercise and diet
 * replies arrive separately even where they share a server endpoint.
 */
package com.aldarix.hzks_app.presenter.PersonalPlanFragmentPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.util.HashMap;

public class PersonalPlanFragmentContract extends BaseContract {
    public interface View extends BaseView {
        void showSccPlanInfo(String json);
        /**
         * Receives the reply of doGetSccDietPlanInfo, which queries the same endpoint as
         * doGetSccPlanInfo. The planType argument is what distinguishes the two.
         */
        void showSccDietPlanInfo(String json);
        void showSccPlanDone(String json);
        /**
         * Receives the reply of doGetDietSccPlanDone, which posts to the same endpoint as
         * doGetSccPlanDone.
         */
        void showDietSccPlanDone(String json);
    }

    public static abstract class Presenter extends BasePresenter<PersonalPlanFragmentContract.View> {
        public Presenter() {

        }

        //doGetSccPlanInfo
        public abstract void doGetSccPlanInfo(String planType, String token);

        //doGetSccDietPlanInfo
        public abstract void doGetSccDietPlanInfo(String planType, String token);

        //doGetSccPlanDone
        public abstract void doGetSccPlanDone(HashMap<String,String> hashMap, String token);

        //doGetDietSccPlanDone
        public abstract void doGetDietSccPlanDone(HashMap<String,String> hashMap, String token);

    }
}
