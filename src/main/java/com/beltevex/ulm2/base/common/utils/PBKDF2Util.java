/*
 * Derives a password hash with PBKDF2-HMAC-SHA256 over 10000 iterations, salted with the UTF-8
 * bytes of the salt string.
 */
package com.beltevex.ulm2.base.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.apache.commons.codec.binary.Hex;

/**
 * PBKDF2 加密，结果为小写十六进制
 */
public class PBKDF2Util {

    public static final String PBKDF2_ALGORITHM = "PBKDF2WithHmacSHA256";

    /**
     * 迭代次数
     */
    public static final int ITERATIONS = 10000;

    /**
     * 生成密文的长度(位)
     */
    public static final int KEY_LENGTH = 256;

    public static String encrypt(String text, String salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        PBEKeySpec spec = new PBEKeySpec(text.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), ITERATIONS, KEY_LENGTH);
        SecretKeyFactory factory = SecretKeyFactory.getInstance(PBKDF2_ALGORITHM);
        // 256 bits make 32 bytes, so the result is always 64 hex characters; the same text and
        // salt always give the same string.
        return Hex.encodeHexString(factory.generateSecret(spec).getEncoded());
    }
}
