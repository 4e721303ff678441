/*
 * Hashes the text's UTF-8 bytes with SHA-256 and returns 64 lowercase hex characters.
 */
package com.beltevex.ulm2.base.common.utils;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * SHA-256 摘要，结果为小写十六进制
 */
public class Sha256Util {

    public static String encrypt(String text) {
        return DigestUtils.sha256Hex(text);
    }
}
