// Stand-in for the EasyPhotos library: the image loader the album is given to draw pictures.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /**
     * 把 uri 指向的图片显示到 imageView 上。
     */
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
