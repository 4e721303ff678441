/*
 * Spring bean that jasypt uses to decrypt encrypted configuration values. When Spring injects the
 * Environment, it decrypts the AES.key and AES.iv properties with root.key and root.iv. It stores
 * the results in AESUtil's static KEY and IV. decrypt then delegates to AESUtil, so it should only
 * be used after setEnvironment has run.
 */
package com.beltevex.ulm2.base.common.config;

import com.beltevex.ulm2.base.common.utils.AESUtil;

import org.jasypt.encryption.StringEncryptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component("customStringEncryptor")
public class CustomStringEncryptor implements StringEncryptor {

    private static final Logger log = LoggerFactory.getLogger(CustomStringEncryptor.class);

    /**
     * Spring calls this autowired method during bean setup; since it writes static fields, the
     * second-level key and IV are shared by every AESUtil caller in the process.
     */
    @Autowired
    public CustomStringEncryptor setEnvironment(final Environment environment) {
        AESUtil.KEY = getUnencryptedSecondKey(environment);
        AESUtil.IV = getUnencryptedSecondIv(environment);
        return this;
    }

    /**
     * 获得第二级 Key
     */
    private String getUnencryptedSecondKey(Environment environment) {
        // A missing property yields null here, which is passed unchanged to AESUtil.decrypt.
        String rootKey = environment.getProperty("root.key");
        String rootIv = environment.getProperty("root.iv");
        String encryptedSecondKey = environment.getProperty("AES.key");
        return AESUtil.decrypt(encryptedSecondKey, rootKey, rootIv);
    }

    /**
     * 获得第二级 IV
     */
    private String getUnencryptedSecondIv(Environment environment) {
        String rootKey = environment.getProperty("root.key");
        String rootIv = environment.getProperty("root.iv");
        String encryptedSecondIv = environment.getProperty("AES.iv");
        return AESUtil.decrypt(encryptedSecondIv, rootKey, rootIv);
    }

    /**
     * Encryption is deliberately unsupported; this bean only reads already-encrypted properties.
     */
    @Override
    public String encrypt(String message) {
        String exMsg = "encrypt method is not implemented.";
        log.error(exMsg);
        throw new UnsupportedOperationException(exMsg);
    }

    /**
     * 解密加密的配置项
     */
    @Override
    public String decrypt(String encryptedMessage) {
        try {
            return AESUtil.decrypt(encryptedMessage);
        } catch (Exception e) {
            // Any failure is logged together with the encrypted input and rethrown unchecked, so a
            // bad property surfaces as a RuntimeException.
            log.error("decrypt failed, key: '{}'.", encryptedMessage, e);
            throw new RuntimeException(e);
        }
    }
}
