/*
 * Keeps emoji out of an EditText and caps its length by installing a character filter ahead of
 * Android's LengthFilter; the singleton holds no state and setProhibitEmoji is its only entry
 * point.
 */
package com.aldarix.hzks_app.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 输入框禁止输入表情，并限制最大字数
 */
public class ProhibitEmojiUtil {

    private static ProhibitEmojiUtil instance;

    private ProhibitEmojiUtil() {
    }

    public static ProhibitEmojiUtil getInstance() {
        if (instance == null) {
            instance = new ProhibitEmojiUtil();
        }
        return instance;
    }

    /**
     * 给输入框设置过滤：表情字符被丢弃，超出 maxLength 的部分被截掉
     */
    public void setProhibitEmoji(EditText editText, int maxLength) {
        // EditText runs filters in array order, each on the previous one's output, so putting
        // EmojiFilter first keeps dropped characters from using up maxLength.
        editText.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 过滤表情：代理对（辅助平面字符）、变体选择符、零宽连接符以及常见符号区的表情
     */
    private static class EmojiFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Stays null until the first rejected character, so input with nothing to remove is
            // accepted without a copy; once created it holds the kept text before that point and
            // then collects later kept characters. Example: a, a surrogate pair, b gives "ab".
            StringBuilder builder = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (isEmojiChar(c)) {
                    if (builder == null) {
                        builder = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (builder != null) {
                    builder.append(c);
                }
            }
            if (builder == null) {
                // 没有表情，原样接受
                return null;
            }
            ToastUtils.showShort("不支持输入表情");
            return builder.toString();
        }

        private static boolean isEmojiChar(char c) {
            // Each half of a surrogate pair is rejected on its own, so every character outside the
            // basic plane is dropped whole, not only emoji.
            return Character.isSurrogate(c)
                    || c == 0x200D
                    || (c >= 0xFE00 && c <= 0xFE0F)
                    || (c >= 0x2600 && c <= 0x27BF)
                    || (c >= 0x2B00 && c <= 0x2BFF)
                    || c == 0x20E3;
        }
    }
}
