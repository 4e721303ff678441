/*
 * Hashes a password in two stages: Sha256Util's result is passed, with the given salt, to
 * PBKDF2Util. Both algorithm exceptions propagate to the caller.
 */
package com.beltevex.ulm2.base.common.utils;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public class Sha256AndPBKDF2Util {

    public static String encrypt(String password, String salt ) throws NoSuchAlgorithmException, InvalidKeySpecException {
        String sha256Encrypted = Sha256Util.encrypt(password);
        return PBKDF2Util.encrypt(sha256Encrypted, salt);
    }
}
