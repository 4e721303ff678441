/*
 * Checks the hashing helpers and the two-level decryption of settings: a root key and IV from the
 * environment decrypt the second-level key and IV, which then decrypt each setting. Encryption is
 * not supported.
 */
package com.beltevex.ulm2.base.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltevex.ulm2.base.common.config.CustomStringEncryptor;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;
import org.springframework.mock.env.MockEnvironment;

class CryptoTest {

    /**
     * Inverse of AESUtil.decrypt with the same transformation and UTF-8 key and IV, used to
     * produce ciphertext for the environment and the encryptor.
     */
    static String aesEncrypt(String text, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void passwordHashDependsOnPasswordAndSalt() throws Exception {
        // The hash is repeatable for one password and salt, is 64 lowercase hex characters, and
        // changes when the salt or a single letter's case changes.
        String hash = Sha256AndPBKDF2Util.encrypt("p@ssw0rd", "salt-1");
        assertEquals(hash, Sha256AndPBKDF2Util.encrypt("p@ssw0rd", "salt-1"));
        assertTrue(hash.matches("[0-9a-f]{64}"), hash);
        assertNotEquals(hash, Sha256AndPBKDF2Util.encrypt("p@ssw0rd", "salt-2"));
        assertNotEquals(hash, Sha256AndPBKDF2Util.encrypt("p@ssw0rD", "salt-1"));
        assertEquals("2cf24dba5fb0a30e26e83b2ac5b9e29e1b161e5c1fa7425e73043362938b9824", Sha256Util.encrypt("hello"));
    }

    @Test
    void encryptorDecryptsSettingsWithTheSecondLevelKey() throws Exception {
        // Each key and IV string is exactly 16 ASCII characters, so 16 bytes, as AES-128 and a CBC
        // IV require.
        String rootKey = "root-key-16bytes", rootIv = "root-iv-16-bytes";
        String secondKey = "second-key-16byt", secondIv = "second-iv-16byte";
        // AES.key and AES.iv are stored encrypted under the root pair, so the encryptor must
        // decrypt them before it can read any setting.
        MockEnvironment environment = new MockEnvironment()
                .withProperty("root.key", rootKey).withProperty("root.iv", rootIv)
                .withProperty("AES.key", aesEncrypt(secondKey, rootKey, rootIv))
                .withProperty("AES.iv", aesEncrypt(secondIv, rootKey, rootIv));
        CustomStringEncryptor encryptor = new CustomStringEncryptor().setEnvironment(environment);

        assertEquals("数据库密码", encryptor.decrypt(aesEncrypt("数据库密码", secondKey, secondIv)));
        // Text encrypted under the root pair instead of the second-level pair must fail, as must
        // input that is not Base64.
        assertThrows(RuntimeException.class, () -> encryptor.decrypt(aesEncrypt("secret", rootKey, rootIv)));
        assertThrows(RuntimeException.class, () -> encryptor.decrypt("not base64!"));
        assertThrows(UnsupportedOperationException.class, () -> encryptor.encrypt("secret"));
    }
}
