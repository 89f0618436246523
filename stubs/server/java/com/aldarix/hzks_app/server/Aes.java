// Part of the stand-in for the app's back end (stubs/server); not part of the app.
package com.aldarix.hzks_app.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 解开应用 ui/utils/AES_CBC.encrypt 加密的字段（loginName、password、verifyCode……）：
 * AES/CBC/PKCS5Padding，结果为 Base64；KEY 和 IV 与 AES_CBC 里的相同。
 */
public final class Aes {

    /** 与应用的 AES_CBC 相同的密钥和偏移量 */
    static final String KEY = "hzksApp2020Key16";
    static final String IV = "hzksApp2020Iv016";

    private Aes() {
    }

    /** 解密；不是有效密文时返回 null */
    public static String decrypt(String base64) {
        if (base64 == null || base64.isEmpty()) return null;
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE);
            // 应用端的 Base64 可能带换行
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(base64));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
