/*
 * Defines the fitness-video contract: the presenter fetches a page of videos filtered by type,
 * user and department, and fetches the list of video types; the view receives each response as a
 * raw string.
 */
package com.aldarix.hzks_app.presenter.FitnessVideoFragmentPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

public class FitnessVideoFragmentContract extends BaseContract{

    public interface View extends BaseView{
        void showViewVideo(String data);
        void showVideoType(String data);

    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void doGetViewVideo(String userId,String deptId,String token,int pageNum,int pageCount,String videoType);
        public abstract void doGetVideoType(String token);

    }
}
