/*
 * Supplies the EasyPhotos picker with a Glide-based ImageEngine that loads photo Uris into
 * ImageViews with a cross-fade.
 */
package com.aldarix.hzks_app.ui.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

/**
 * Description:相册选择图片时使用的 Glide 加载引擎（单例）
 */
public class GlideEngine implements ImageEngine {

    /**
     * volatile lets the double-checked locking below publish a fully built instance. Threads skip
     * the lock once it is set, and the inner null check stops two racing threads from both
     * creating one.
     */
    private static volatile GlideEngine instance = null;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片到 ImageView，淡入显示
     */
    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).transition(withCrossFade()).into(imageView);
    }
}
