/*
 * Declares the business-alliance contract, a paged lookup keyed by department id.
 */
package com.aldarix.hzks_app.presenter.BusinessAllianceActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

/**
 * 商家联盟
 */

public class BusinessAllianceActivityContract extends BaseContract {
    public interface View extends BaseView{
        void showSelectShopAllied(String result);
    }
    public abstract static class Presenter extends BasePresenter<View>{
        /**
         * pageNum and pageSize are ints here; BusinessAllianceActivityPresenter sends them as
         * query values along with deptId and the token header.
         */
        public abstract void doGetSelectShopAllied(String deptId,int pageNum,int pageSize, String token);
    }
}
