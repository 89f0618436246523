/*
 * Static helpers that build Glide requests through the generated GlideApp API and load them into
 * an ImageView. Two private builders hold the shared steps: withPlaceholder adds placeholder and
 * error images, and roundCorners adds a centre crop with or without rounded corners. The public
 * methods chain these with options such as circle crop, no caching or GIF looping. Glide ties each
 * load to the lifecycle of the given context.
 */
package com.aldarix.hzks_app.ui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.aldarix.hzks_app.common.GlideApp;
import com.aldarix.hzks_app.common.GlideRequest;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载（Glide，经由 GlideApp）：普通、不缓存、GIF、圆角、圆形。
 * 带 errorRes 的方法在加载中和加载失败时显示该图，errorRes 小于等于 0 时不显示。
 */
public class ImageLoadUtil {

    private ImageLoadUtil() {
    }

    /**
     * 加载网络或本地路径图片
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载网络或本地路径图片，带占位图和错误图
     */
    public static void loadImage(Context context, String url, ImageView imageView, int errorRes) {
        withPlaceholder(GlideApp.with(context).load(url), errorRes)
                .into(imageView);
    }

    /**
     * 加载资源图片
     */
    public static void loadImage(Context context, int resId, ImageView imageView) {
        GlideApp.with(context)
                .load(resId)
                .into(imageView);
    }

    /**
     * 加载图片，不使用内存和磁盘缓存（同一地址的图片会变化时使用）
     */
    public static void loadImageNoCache(Context context, String url, ImageView imageView) {
        // Skipping both caches forces a fresh fetch and decode on each call, at the cost of
        // network and time.
        GlideApp.with(context)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * 加载 GIF 资源
     *
     * @param loopCount 播放次数，小于等于 0 为循环播放
     */
    public static void loadGitImage(Context context, int resId, ImageView imageView, final int loopCount) {
        // asGif makes the request decode to a GifDrawable, which the listener below needs in order
        // to set the loop count.
        GlideApp.with(context)
                .asGif()
                .load(resId)
                // 资源不是 GIF 时按静态图显示
                .error(resId)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the error image set above.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // The count is set here, before the target receives the drawable, because
                        // returning false lets Glide deliver it right after.
                        resource.setLoopCount(loopCount > 0 ? loopCount : GifDrawable.LOOP_FOREVER);
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 加载圆角图片（居中裁剪后切圆角）
     *
     * @param radius 圆角半径（px）
     */
    public static void loadRoundImage(Context context, int radius, String url, ImageView imageView, int errorRes) {
        roundCorners(withPlaceholder(GlideApp.with(context).load(url), errorRes), radius)
                .into(imageView);
    }

    /**
     * 加载圆角资源图片（居中裁剪后切圆角）
     *
     * @param radius 圆角半径（px）
     */
    public static void loadRoundImage(Context context, int radius, int resId, ImageView imageView) {
        // Resource images get no placeholder, since this overload takes no errorRes.
        roundCorners(GlideApp.with(context).load(resId), radius)
                .into(imageView);
    }

    /**
     * 加载圆形图片（头像、门店 logo），带占位图和错误图
     */
    public static void loadRoundImageCrop(Context context, String url, ImageView imageView, int errorRes) {
        // Glide applies circleCrop to the loaded image only, so the placeholder and error images
        // show uncropped.
        withPlaceholder(GlideApp.with(context).load(url), errorRes)
                .circleCrop()
                .into(imageView);
    }

    /**
     * 加载圆形资源图片
     */
    public static void loadRoundImageCrop(Context context, int resId, ImageView imageView) {
        GlideApp.with(context)
                .load(resId)
                .circleCrop()
                .into(imageView);
    }

    private static GlideRequest<Drawable> withPlaceholder(GlideRequest<Drawable> request, int errorRes) {
        // The same resource serves as both the placeholder and the error image.
        if (errorRes > 0) {
            return request.placeholder(errorRes).error(errorRes);
        }
        return request;
    }

    private static GlideRequest<Drawable> roundCorners(GlideRequest<Drawable> request, int radius) {
        // Both transforms go in one call so they run in order, cropping first and rounding after.
        // A radius of 0 or less falls back to a plain centre crop with no corners.
        if (radius > 0) {
            return request.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        return request.centerCrop();
    }
}
