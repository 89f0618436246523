// Stand-in for the EasyPhotos library: instead of its own album screen it opens the system image
// picker and hands the chosen pictures to a SelectCallback.
package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {

    private EasyPhotos() {
    }

    /**
     * @param activity     发起选择的界面
     * @param isShowCamera 是否可以拍照（系统选择器不提供相机，不用它）
     * @param imageEngine  图片加载引擎（系统选择器自己显示图片，不用它）
     */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
