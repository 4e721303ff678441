/*
 * Posts commands to the light-control platform. Spring injects the base URL once into a static
 * field, and the static doPost appends an address, sends the map as JSON and returns the response
 * body or throws NO_NETWORK.
 */
package com.beltevex.ulm2.base.common.utils;

import com.alibaba.fastjson.JSON;
import com.beltevex.ulm2.base.common.api.result.ResultCode;
import com.beltevex.ulm2.base.common.exception.ServiceEx;
import com.beltevex.ulm2.base.common.utils.bo.HttpClientUtilsBO;

import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 灯控平台请求工具类
 */
@Component
public class ControlUtil {

    private static String LIGHT_CONTROL_URL;

    /**
     * 灯控平台地址由配置 light.control.url 注入到静态字段
     */
    @Value("${light.control.url}")
    public ControlUtil setLightControlUrl(String lightControlUrl) {
        // Static, so doPost works without a bean reference; any later call replaces the URL for
        // every caller, which BaseCommonContextTest uses to point at an unreachable port and back.
        LIGHT_CONTROL_URL = lightControlUrl;
        return this;
    }

    /**
     * 以JSON发送参数到灯控平台地址+address，返回响应内容；平台不通时抛出 NO_NETWORK
     */
    public static String doPost(String address, Map<String, Object> params) {
        HttpClientUtilsBO result = ApacheHttpClientUtil.postJsonForString(LIGHT_CONTROL_URL + address,
                JSON.toJSONString(params), null, null);
        // Any reply the helper reports as unsuccessful, including an error status as
        // HttpClientTest shows, becomes NO_NETWORK.
        if (!result.getSuccess()) {
            throw new ServiceEx(ResultCode.NO_NETWORK);
        }
        return result.getBody();
    }
}
