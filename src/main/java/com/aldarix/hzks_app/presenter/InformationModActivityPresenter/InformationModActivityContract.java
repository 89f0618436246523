package com.aldarix.hzks_app.presenter.InformationModActivityPresenter;

import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseContract;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BasePresenter;
import com.aldarix.hzks_app.ui.utils.lib.presenter.BaseView;

import java.io.File;
import java.util.HashMap;

public class InformationModActivityContract extends BaseContract {
    public interface View extends BaseView {
        void showSccUserUpdate(String json);
    }

    public static abstract class Presenter extends BasePresenter<InformationModActivityContract.View> {
        public Presenter() {

        }

        //doGetSccUserUpdate 修改性别、生日、身高、体重
        public abstract void doGetSccUserUpdate(HashMap hashMap, String token);

        //doGetSccUserUpdate 修改头像，图片文件随参数一起上传
        public abstract void doGetSccUserUpdate(HashMap hashMap, File file, String token);
    }
}
