/*
 * Checks that a password uses only ASCII letters and digits and has at least one of each.
 */
package com.aldarix.hzks_app.ui.utils;

/**
 * 密码格式校验
 */
public class PwdCheckUtil {

    private PwdCheckUtil() {
    }

    /**
     * 只由字母和数字组成，且字母、数字都至少有一个
     */
    public static boolean isLetterDigit(String str) {
        if (str == null) {
            return false;
        }
        boolean isDigit = false;
        boolean isLetter = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                isDigit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                isLetter = true;
            } else {
                // Any other character, including spaces, non-ASCII letters and full-width digits,
                // rejects at once; an empty string falls through with both flags false.
                return false;
            }
        }
        return isDigit && isLetter;
    }
}
