/*
 * Defines the video-detail view, which receives the raw video list response, and a presenter call
 * that requests one page of videos filtered by department and user, using a login token.
 */
package com.aldarix.hzks_app.presenter.VideoDetailsActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

public class VideoDetailsActivityContract extends BaseContract {

    public interface View extends BaseView {
        /**
         * 展示视频列表
         */
        void showViewVideo(String str);
    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void doGetViewVideo(String deptId, String userId, String token,int pageNum, int pageCount);
    }
}
