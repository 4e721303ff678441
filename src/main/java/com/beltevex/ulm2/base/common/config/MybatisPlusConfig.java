/*
 * Turns on annotation-driven transactions with class-based proxies, so beans without interfaces
 * can still be transactional. Also registers the MyBatis-Plus pagination interceptor.
 */
package com.beltevex.ulm2.base.common.config;

import com.baomidou.mybatisplus.extension.plugins.PaginationInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * MyBatis Plus 插件
 */
@EnableTransactionManagement(proxyTargetClass = true)
@Configuration
public class MybatisPlusConfig {

    /**
     * 分页插件
     */
    @Bean
    public PaginationInterceptor paginationInterceptor() {
        // Uses default interceptor settings, with no dialect or page limit set.
        return new PaginationInterceptor();
    }
}
