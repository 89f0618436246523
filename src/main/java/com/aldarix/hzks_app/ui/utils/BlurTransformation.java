/*
 * Blurs a bitmap in plain Java. It scales the image to the requested size, then runs three rounds
 * of a horizontal and a vertical box blur over its pixel array, which together approximate a
 * Gaussian blur. The shared instance holds no state. Each call allocates two int arrays of width
 * times height.
 */
package com.aldarix.hzks_app.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 高斯模糊（三次盒式模糊近似）：模糊一张图片。
 */
public class BlurTransformation {

    /**
     * 最大模糊半径
     */
    private static final float MAX_RADIUS = 25.0F;

    private static BlurTransformation instance;

    public static BlurTransformation getInstance() {
        if (instance == null) {
            instance = new BlurTransformation();
        }
        return instance;
    }

    /**
     * 模糊图片：先缩放到 outWidth×outHeight（缩小可以加快速度、加重模糊），再模糊
     *
     * @param context 未使用，保留与调用处一致
     * @param image   原图，不会被修改
     * @param radius  模糊半径 0~25
     * @return 新的模糊图片
     */
    public Bitmap blurBitmap(Context context, Bitmap image, float radius, int outWidth, int outHeight) {
        // Sizes below 1 are raised to 1 because createScaledBitmap rejects zero or negative
        // dimensions.
        Bitmap bitmap = Bitmap.createScaledBitmap(image, Math.max(1, outWidth), Math.max(1, outHeight), true);
        // When no scaling is needed, createScaledBitmap may return the source itself. Copying then
        // leaves the caller's bitmap unchanged and gives a mutable bitmap for setPixels.
        if (bitmap == image || !bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        int r = Math.round(Math.min(Math.max(radius, 0), MAX_RADIUS));
        if (r < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // 三次盒式模糊，每次半径取三分之一，效果接近高斯模糊
        int boxRadius = Math.max(1, r / 3);
        // Radius 25 gives box radius 8, and radius 1 or 2 still gives 1 through the max. Each
        // round blurs pixels into buffer by rows, then back into pixels by columns, so the result
        // ends in pixels.
        for (int i = 0; i < 3; i++) {
            boxBlur(pixels, buffer, w, h, boxRadius, true);
            boxBlur(buffer, pixels, w, h, boxRadius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 一维盒式模糊：horizontal 为 true 时按行，否则按列；边缘取边界像素
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        // The window covers radius pixels on each side plus the centre: box radius 8 averages 17
        // pixels, with integer division truncating each channel.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = horizontal ? line * w : line;
            int a = 0, red = 0, green = 0, blue = 0;
            for (int k = -radius; k <= radius; k++) {
                int c = src[base + clamp(k, length) * step];
                a += c >>> 24;
                red += (c >> 16) & 0xFF;
                green += (c >> 8) & 0xFF;
                blue += c & 0xFF;
            }
            // This is a sliding sum: after pixel i is written, the pixel at i-radius leaves the
            // window and the one at i+radius+1 enters. Each line therefore costs time proportional
            // to its length, whatever the radius.
            for (int i = 0; i < length; i++) {
                dst[base + i * step] = ((a / window) << 24) | ((red / window) << 16)
                        | ((green / window) << 8) | (blue / window);
                int out = src[base + clamp(i - radius, length) * step];
                int in = src[base + clamp(i + radius + 1, length) * step];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                green += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                blue += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
