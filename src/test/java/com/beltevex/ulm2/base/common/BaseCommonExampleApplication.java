/*
 * Starts the library's beans as a Spring Boot host and prints three results a caller would get: a
 * decrypted setting, a Long written by the context's ObjectMapper, and a lamp dimming command sent
 * to the control platform.
 */
package com.beltevex.ulm2.base.common;

import com.beltevex.ulm2.base.common.enums.ConnectType;
import com.beltevex.ulm2.base.common.utils.SendUtil;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 示例宿主：扫描本库的包，读取 application.properties 的配置后启动，并打印调用方所见的结果
 */
@SpringBootApplication
public class BaseCommonExampleApplication {

    public static void main(String[] args) throws Exception {
        // try-with-resources closes the context after printing, so the program ends instead of
        // staying up.
        try (ConfigurableApplicationContext context = SpringApplication.run(BaseCommonExampleApplication.class, args)) {
            System.out.println("minio.secretKey, decrypted from ENC(...): " + context.getEnvironment().getProperty("minio.secretKey"));
            System.out.println("a Long id as JSON: " + context.getBean(ObjectMapper.class)
                    .writeValueAsString(Collections.singletonMap("id", 9007199254740993L)));
            System.out.println("dim lamp N-0001 to 80: " + SendUtil.lampControl(ConnectType.Node, "N-0001", 1, 80));
        }
    }
}
