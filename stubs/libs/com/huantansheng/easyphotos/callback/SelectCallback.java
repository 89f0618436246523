// Stand-in for the EasyPhotos library: receives the photos the user chose.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public interface SelectCallback {

    /**
     * @param photos     选中的图片，按选择顺序
     * @param isOriginal 是否选择了原图
     */
    void onResult(ArrayList<Photo> photos, boolean isOriginal);
}
