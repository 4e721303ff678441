/*
 * Makes blocking HTTP calls with Spring WebClient and wraps the result in HttpClientUtilsBO,
 * holding the body as a string and a success flag. Each method creates a new client, and the
 * request is only sent when block subscribes to the Mono. A non-2xx status surfaces from retrieve
 * as WebClientResponseException and is turned into success false with the error response body.
 * Other failures, such as a timeout, propagate to the caller as exceptions.
 */
package com.beltevex.ulm2.base.common.utils;

import com.alibaba.fastjson.JSON;
import com.beltevex.ulm2.base.common.utils.bo.HttpClientUtilsBO;

import java.time.Duration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.util.MultiValueMap;
import org.springframework.web.reactive.function.BodyInserters;
import org.springframework.web.reactive.function.client.WebClient;
import org.springframework.web.reactive.function.client.WebClientResponseException;

import reactor.core.publisher.Mono;

/**
 * @description: http请求工具类
 */
public class HttpClientUtils {
    private static final Logger log = LoggerFactory.getLogger(HttpClientUtils.class);

    /**
     * 超时时间
     */
    private static final Integer TIMEOUT = 60;

    /**
     * The object is first serialized to a JSON string with fastjson, and that string is the
     * request body.
     */
    public static HttpClientUtilsBO PostJson(Object object, String url) {
        String json = JSON.toJSONString(object);
        Mono<String> resp = WebClient.create().post().uri(url)
                .contentType(MediaType.APPLICATION_JSON_UTF8)
                .body(BodyInserters.fromObject(json))
                .retrieve().bodyToMono(String.class);
        try {
            HttpClientUtilsBO httpClientUtilsBO = new HttpClientUtilsBO();
            // block waits at most 60 seconds and then throws IllegalStateException rather than
            // returning a failure object; an empty response body gives a null body with success
            // true.
            httpClientUtilsBO.setBody(resp.block(Duration.ofSeconds(TIMEOUT))).setSuccess(Boolean.TRUE);
            return httpClientUtilsBO;
        } catch (WebClientResponseException e){
            HttpClientUtilsBO httpClientUtilsBO = new HttpClientUtilsBO();
            httpClientUtilsBO.setSuccess(Boolean.FALSE).setBody(e.getResponseBodyAsString());
            return httpClientUtilsBO;
        }
    }

    /**
     * Same flow as PostJson without a request body; failures are not logged here.
     */
    public static HttpClientUtilsBO get(String url) {
        Mono<String> resp = WebClient.create().get().uri(url)
                .retrieve().bodyToMono(String.class);
        try {
            HttpClientUtilsBO httpClientUtilsBO = new HttpClientUtilsBO();
            httpClientUtilsBO.setBody(resp.block(Duration.ofSeconds(TIMEOUT))).setSuccess(Boolean.TRUE);
            return httpClientUtilsBO;
        } catch (WebClientResponseException e){
            HttpClientUtilsBO httpClientUtilsBO = new HttpClientUtilsBO();
            httpClientUtilsBO.setSuccess(Boolean.FALSE).setBody(e.getResponseBodyAsString());
            return httpClientUtilsBO;
        }
    }

    /**
     * Form fields are sent url-encoded; a failed status is logged at info with the url and message
     * before the failure object is returned.
     */
    public static HttpClientUtilsBO postMapForString(String url, MultiValueMap<String, String> mapData) {
        Mono<String> resp = WebClient.create().post().uri(url)
                .contentType(MediaType.APPLICATION_FORM_URLENCODED).body(BodyInserters.fromFormData(mapData))
                .retrieve().bodyToMono(String.class);
        try {
            HttpClientUtilsBO httpClientUtilsBO = new HttpClientUtilsBO();
            httpClientUtilsBO.setBody(resp.block(Duration.ofSeconds(TIMEOUT))).setSuccess(Boolean.TRUE);
            return httpClientUtilsBO;
        } catch (WebClientResponseException e){
            log.info("api调用失败，url,{},失败原因,{}", url, e.getMessage());
            HttpClientUtilsBO httpClientUtilsBO = new HttpClientUtilsBO();
            httpClientUtilsBO.setSuccess(Boolean.FALSE).setBody(e.getResponseBodyAsString());
            return httpClientUtilsBO;
        }
    }

    public static HttpClientUtilsBO uploadFile(String url, MultiValueMap<String, Object> mapData) {
        Mono<String> resp = WebClient.builder().build().post().uri(url)
                .contentType(MediaType.MULTIPART_FORM_DATA).body(BodyInserters.fromMultipartData(mapData))
                .retrieve().bodyToMono(String.class);
        try {
            HttpClientUtilsBO httpClientUtilsBO = new HttpClientUtilsBO();
            // Unlike the other methods, block() has no time limit, so an upload waits until the
            // server answers or the connection fails.
            httpClientUtilsBO.setBody(resp.block()).setSuccess(Boolean.TRUE);
            return httpClientUtilsBO;
        } catch (WebClientResponseException e){
            log.info("api调用失败，url,{},失败原因,{}", url, e.getMessage());
            HttpClientUtilsBO httpClientUtilsBO = new HttpClientUtilsBO();
            httpClientUtilsBO.setSuccess(Boolean.FALSE).setBody(e.getResponseBodyAsString());
            return httpClientUtilsBO;
        }
    }
}
