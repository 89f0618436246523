/*
 * Defines the forecast-screen contract: four presenter requests, each keyed by user id, department
 * id and token, two of them also by a stage value. Each is paired with a view method that receives
 * the raw response string.
 */
package com.aldarix.hzks_app.presenter.ForecastFragmentPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

public class ForecastFragmentContract extends BaseContract {

    public interface View extends BaseView{
        void showForecastData(String data);
        void showAnalysisData(String data);
        void showDisplayConfirm(String data);
        void showPositiveForecastImg(String data);
    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void doGetForecastData(String stage,String userId,String deptId,String token);
        public abstract void doGetAnalysisData(String stage,String userId,String deptId,String token);
        public abstract void doGetDisplayConfirm(String userId,String deptId,String token);
        public abstract void doGetPositiveForecastImg(String userId,String deptId,String token);

    }
}
