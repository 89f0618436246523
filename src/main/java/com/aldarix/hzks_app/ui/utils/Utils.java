/*
 * Groups stateless helpers used across screens: phone checks and masking, version name lookup and
 * comparison, dialog sizing, rewriting relative image addresses in HTML, drawing tags before a
 * text, and opening vendor permission screens. The vendor methods share startOrAppDetail, which
 * falls back to the system app details page when the vendor screen does not resolve, and the tag
 * helper builds a spannable whose tag ranges are painted by the nested TagSpan.
 */
package com.aldarix.hzks_app.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 项目通用工具：手机号校验与脱敏、版本名、对话框尺寸、富文本图片地址、标签文字、各厂商权限设置页。
 */
public class Utils {

    /**
     * 手机号：1 开头，第二位 3~9，共 11 位
     */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";

    /**
     * 富文本中 img 标签的 src 属性
     */
    private static final Pattern IMG_SRC = Pattern.compile("(<img[^>]*?\\ssrc\\s*=\\s*)([\"'])(.*?)\\2",
            Pattern.CASE_INSENSITIVE);

    private Utils() {
    }

    /**
     * 空值显示为空串，不显示 "null"
     */
    public static String orEmpty(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /**
     * 是否为有效的手机号
     */
    public static boolean isMobileExact(CharSequence input) {
        // Pattern.matches requires the whole input to match, so any surrounding spaces or prefix
        // fail.
        return input != null && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }

    /**
     * 手机号中间四位打码，如 13812345678 显示为 138****5678；不是 11 位时原样返回
     */
    public static String settingphone(String phone) {
        // Only the length is checked, not the digits, so any 11-character string is masked,
        // keeping its first three and last four characters.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 当前应用的版本名（如 1.0.0），取不到时返回空串
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 逐段按数字比较两个版本名（如 1.0.10 与 1.1），缺的段按 0：a 较新为正，较旧为负，相同为 0；
     * 有不是数字的段时抛 NumberFormatException
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing segments count as 0. Example: "1.0.10" and "1.1" first differ at the second
            // segment, 0 against 1, so the result is negative; "1.0" and "1" give 0. An empty
            // string splits to one empty segment, which parseInt rejects.
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /**
     * 设置对话框宽高，须在 show() 之后调用
     *
     * @param width  宽度（dp），0 为自适应内容
     * @param height 高度（dp），0 为自适应内容
     */
    public static void setDialogWidthAndHeight(Context context, Dialog dialog, int width, int height) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // A positive size goes through DensityUtil.dip2px; 0 or a negative value gives
        // WRAP_CONTENT.
        params.width = width > 0 ? DensityUtil.dip2px(context, width) : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? DensityUtil.dip2px(context, height) : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 富文本里相对地址的图片补上服务器地址，http、https 和 data: 开头的不变
     *
     * @param content 富文本（html），null 时返回空串
     * @param host    服务器地址，如 http://api.example
     */
    public static String processImgSrc(String content, String host) {
        if (content == null) {
            return "";
        }
        Matcher matcher = IMG_SRC.matcher(content);
        StringBuffer buffer = new StringBuffer();
        // Each match is rebuilt from groups 1 and 2, the possibly rewritten address and the same
        // quote; appendReplacement copies the text between matches and appendTail the rest, so
        // everything else is kept unchanged.
        while (matcher.find()) {
            String src = matcher.group(3);
            String lower = src.toLowerCase();
            if (!lower.startsWith("http://") && !lower.startsWith("https://") && !lower.startsWith("data:")) {
                // A trailing slash on host is dropped and one slash added before an address
                // lacking it, so host "h/" with "img/a.png" or "/img/a.png" both give
                // "h/img/a.png". host must be non-null whenever a relative address occurs.
                String base = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
                src = base + (src.startsWith("/") ? "" : "/") + src;
            }
            // quoteReplacement keeps any $ or backslash in the address literal instead of being
            // read as a group reference.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(
                    matcher.group(1) + matcher.group(2) + src + matcher.group(2)));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /**
     * 在文字前面加标签（如“预约人数满”），标签画在给定的背景上；标签为空时只显示文字
     *
     * @param textView     显示的控件
     * @param content      正文
     * @param tagBgRes     标签背景 drawable
     * @param tagStr1      第一个标签，可为空
     * @param tagTextColor 标签文字颜色，如 -1（白色）
     * @param tagStr2      第二个标签，可为空
     * @param tagTextSize  标签文字大小（sp）
     * @return 设置到控件上的文字
     */
    public static CharSequence setTagStringReturnText(TextView textView, String content, int tagBgRes,
                                                      String tagStr1, int tagTextColor, String tagStr2,
                                                      int tagTextSize) {
        Context context = textView.getContext();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tagTextSize,
                context.getResources().getDisplayMetrics());
        // Each non-empty tag gets its own TagSpan over exactly its characters, then a plain space
        // as a gap; exclusive span ends keep text inserted beside a tag out of it. Example: tags
        // "A" and "B" with content "text" give "A B text" with spans on 0 to 1 and 2 to 3.
        for (String tag : new String[]{tagStr1, tagStr2}) {
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            int start = builder.length();
            builder.append(tag);
            builder.setSpan(new TagSpan(ContextCompat.getDrawable(context, tagBgRes), tagTextColor, textSizePx,
                            DensityUtil.dip2px(context, 4)),
                    start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        if (content != null) {
            builder.append(content);
        }
        textView.setText(builder);
        return builder;
    }

    /**
     * 跳转小米（MIUI）的应用权限设置页，失败时跳应用详情
     */
    public static void gotoMiuiPermission(Activity activity) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setComponent(new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"));
        intent.putExtra("extra_pkgname", activity.getPackageName());
        startOrAppDetail(activity, intent);
    }

    /**
     * 跳转魅族的应用权限设置页，失败时跳应用详情
     */
    public static void gotoMeizuPermission(Activity activity) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", activity.getPackageName());
        startOrAppDetail(activity, intent);
    }

    /**
     * 跳转华为的权限管理页，失败时跳应用详情
     */
    public static void gotoHuaweiPermission(Activity activity) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"));
        startOrAppDetail(activity, intent);
    }

    /**
     * 系统的应用详情页（其它机型在这里开启权限）
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static void startOrAppDetail(Activity activity, Intent intent) {
        // resolveActivity returns null when no installed activity handles the intent, e.g. when
        // the vendor's app is absent, and the system app details page opens instead.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            activity.startActivity(getAppDetailSettingIntent(activity));
        }
    }

    /**
     * 标签：背景 drawable 上居中画文字，与正文垂直居中
     */
    private static class TagSpan extends ReplacementSpan {

        private final Drawable mBackground;
        private final int mTextColor;
        private final float mTextSize;
        private final int mPadding;

        TagSpan(Drawable background, int textColor, float textSize, int padding) {
            mBackground = background;
            mTextColor = textColor;
            mTextSize = textSize;
            mPadding = padding;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint tagPaint = tagPaint(paint);
            // Width is the tag text measured at the tag size plus padding on both sides; fm is
            // left untouched, so the line height still comes from the body text.
            return (int) (tagPaint.measureText(text, start, end) + mPadding * 2);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Paint tagPaint = tagPaint(paint);
            Paint.FontMetrics outer = paint.getFontMetrics();
            Paint.FontMetrics inner = tagPaint.getFontMetrics();
            float width = tagPaint.measureText(text, start, end) + mPadding * 2;
            // 与正文同一中线
            float centerY = y + (outer.ascent + outer.descent) / 2;
            // The background is the tag text height plus one padding in total, half above and half
            // below. Example: body baseline 100, ascent -40, descent 10 give centerY 85; tag
            // ascent -20, descent 5, padding 8 give height 33, a background from 68 to 101 and a
            // text baseline at 92.5.
            float tagHeight = inner.descent - inner.ascent + mPadding;
            if (mBackground != null) {
                mBackground.setBounds(new Rect((int) x, (int) (centerY - tagHeight / 2),
                        (int) (x + width), (int) (centerY + tagHeight / 2)));
                mBackground.draw(canvas);
            }
            // Subtracting the tag font's own mid-offset puts the visual center of the tag text on
            // centerY.
            float baseline = centerY - (inner.ascent + inner.descent) / 2;
            canvas.drawText(text, start, end, x + mPadding, baseline, tagPaint);
        }

        private Paint tagPaint(Paint paint) {
            // A copy, so the color and size set here do not leak into the paint the TextView uses
            // for the body; typeface and antialiasing carry over.
            Paint tagPaint = new Paint(paint);
            tagPaint.setColor(mTextColor);
            tagPaint.setTextSize(mTextSize);
            return tagPaint;
        }
    }
}
