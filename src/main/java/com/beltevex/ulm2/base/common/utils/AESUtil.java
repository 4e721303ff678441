/*
 * Decrypts Base64 text with AES in CBC mode and PKCS5 padding, using either the static KEY and IV
 * or a key and IV passed in. Both strings become UTF-8 bytes, so their byte lengths must suit AES:
 * 16, 24 or 32 for the key and exactly 16 for the IV.
 */
package com.beltevex.ulm2.base.common.utils;

import com.beltevex.ulm2.base.common.constant.AesConstant;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding 解密，密文为Base64，key和iv取UTF-8字节
 */
public class AESUtil {

    public static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";

    /**
     * 第二级 Key 和 IV，由 CustomStringEncryptor 设置
     */
    public static String KEY;
    public static String IV;

    /**
     * Reads the static pair at call time, so it works only after KEY and IV are assigned; while
     * either is null the call fails as IllegalStateException.
     */
    public static String decrypt(String text) {
        return decrypt(text, KEY, IV);
    }

    public static String decrypt(String text, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), AesConstant.KEY_ALGORITHM),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, a wrong key or IV length and a padding error all surface as this one
            // unchecked exception, with the original kept as cause.
            throw new IllegalStateException("AES decrypt failed", e);
        }
    }
}
