/*
 * Renders text as a QR code bitmap with ZXing: the encoder yields a module matrix at the requested
 * size, each pixel is painted with the dark color (or sampled from a fill image) or the light
 * color, and an optional logo is composited in the middle on a fresh bitmap. Bad input and
 * encoding failures end in null rather than an exception.
 */
package com.aldarix.hzks_app.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成（ZXing）：可指定颜色、容错级别、边距，中间可加 logo，黑色色块可用图片填充。
 */
public class QRCodeUtil {

    private QRCodeUtil() {
    }

    /**
     * 生成二维码
     *
     * @param content              内容
     * @param width                宽度（px）
     * @param height               高度（px）
     * @param characterSet         字符集，如 UTF-8，空时用默认
     * @param errorCorrection      容错级别 L、M、Q、H，空时用默认
     * @param margin               空白边距（单位为色块），空时用默认
     * @param colorBlack           黑色色块的颜色
     * @param colorWhite           白色色块的颜色
     * @param logoBitmap           中间的 logo，可为 null
     * @param logoPercent          logo 宽度占二维码宽度的比例 0~1
     * @param bitmapBlack          用来填充黑色色块的图片，可为 null
     * @return 二维码图片，内容为空或生成失败时返回 null
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                           String characterSet, String errorCorrection, String margin,
                                           @ColorInt int colorBlack, @ColorInt int colorWhite,
                                           Bitmap logoBitmap, float logoPercent, Bitmap bitmapBlack) {
        // A non-positive size also returns null, before any encoding.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            // Only non-empty strings become hints, so ZXing uses its own defaults for the rest; a
            // value it refuses surfaces as an exception caught below.
            Map<EncodeHintType, Object> hints = new HashMap<>();
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrection)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            if (bitmapBlack != null) {
                // Scaled to exactly width by height without filtering, so getPixel(x, y) in the
                // loop stays in range and takes the fill image's pixel at the same spot.
                bitmapBlack = Bitmap.createScaledBitmap(bitmapBlack, width, height, false);
            }
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Row-major index: with width 400, pixel (3, 2) lands at 2 * 400 + 3 =
                        // 803, matching the stride passed to setPixels.
                        pixels[y * width + x] = bitmapBlack != null ? bitmapBlack.getPixel(x, y) : colorBlack;
                    } else {
                        pixels[y * width + x] = colorWhite;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if (logoBitmap != null) {
                return addLogo(bitmap, logoBitmap, logoPercent);
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 在二维码中间画 logo
     */
    private static Bitmap addLogo(Bitmap srcBitmap, Bitmap logoBitmap, float logoPercent) {
        // A share outside (0, 1] falls back to 0.2 of the code's width.
        if (logoPercent <= 0 || logoPercent > 1) {
            logoPercent = 0.2F;
        }
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        int logoWidth = (int) (srcWidth * logoPercent);
        // Height keeps the logo's aspect ratio; a zero-width logo gets a square box. Example: 400
        // px code, share 0.2 and a 200 by 100 logo give an 80 by 40 box at left 160, top 180.
        int logoHeight = logoBitmap.getWidth() > 0
                ? logoWidth * logoBitmap.getHeight() / logoBitmap.getWidth() : logoWidth;
        int left = (srcWidth - logoWidth) / 2;
        int top = (srcHeight - logoHeight) / 2;

        // Draws onto a new bitmap, leaving srcBitmap unchanged, with the logo stretched into the
        // centered box.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(srcBitmap, 0, 0, null);
        canvas.drawBitmap(logoBitmap, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
        return bitmap;
    }
}
