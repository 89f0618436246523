/*
 * Encrypts text with AES in CBC mode with PKCS5 padding, using a fixed key and IV, and returns
 * Base64 text with no line breaks. The key and IV strings are turned into bytes as UTF-8. Each
 * must stay exactly 16 bytes, or init throws.
 */
package com.aldarix.hzks_app.ui.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding 加密，登录名、密码、验证码等敏感参数加密后再提交；
 * 服务端用同一把密钥和向量解密。
 */
public class AES_CBC {

    /**
     * 密钥，16 字节（AES-128）
     */
    public static final String KEY = "hzksApp2020Key16";

    /**
     * 偏移量，16 字节
     */
    public static final String IV = "hzksApp2020Iv016";

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private AES_CBC() {
    }

    /**
     * 加密，结果为 Base64（NO_WRAP）；输入为 null 时返回 null
     */
    public static String encrypt(String content) {
        if (content == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            // Padding always adds 1 to 16 bytes, so a 20-byte input encrypts to 32 bytes, which is
            // 44 Base64 characters.
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked crypto errors become an unchecked exception, so a failure surfaces as a
            // crash and not as a null result.
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }
}
