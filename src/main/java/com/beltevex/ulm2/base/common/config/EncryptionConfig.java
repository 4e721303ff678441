/*
 * Empty Spring configuration class that declares no beans.
 */
package com.beltevex.ulm2.base.common.config;

import org.springframework.context.annotation.Configuration;

@Configuration
public class EncryptionConfig {
}
