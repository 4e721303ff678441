/*
 * Provides the application's Jackson ObjectMapper, built from Spring Boot's builder so the usual
 * configuration still applies. A module is added that writes Long values as JSON strings, so that
 * clients storing numbers as doubles do not round them. For example, 9007199254740993 is sent as
 * "9007199254740993".
 */
package com.beltevex.ulm2.base.common.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import org.springframework.boot.jackson.JsonComponent;
import org.springframework.context.annotation.Bean;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;

/**
 * Long 精度丢失配置
 */
@JsonComponent
public class JsonSerializerManage {

    @Bean
    public ObjectMapper jacksonObjectMapper(Jackson2ObjectMapperBuilder builder) {
        // createXmlMapper(false) keeps the builder producing a JSON mapper instead of an XML one.
        ObjectMapper objectMapper = builder.createXmlMapper(false).build();

        // 序列化Long Type toString
        objectMapper.registerModule(this.getSimpleModule());

        return objectMapper;
    }

    /**
     * 定义Module toString
     */
    private SimpleModule getSimpleModule() {
        // Both the boxed Long.class and the primitive Long.TYPE are registered, so fields of
        // either type become strings.
        return new SimpleModule()
                .addSerializer(Long.class, ToStringSerializer.instance)
                .addSerializer(Long.TYPE, ToStringSerializer.instance);
    }

}
