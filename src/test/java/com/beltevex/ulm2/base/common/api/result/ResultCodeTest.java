/*
 * Checks that ResultCode texts follow the request's locale: outside any request a code reads as
 * the fallback "error code", while under a zh-CN Accept-Language header no code falls back.
 */
package com.beltevex.ulm2.base.common.api.result;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beltevex.ulm2.base.common.exception.ServiceEx;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class ResultCodeTest {

    @AfterEach
    void unbind() {
        // Unbinds the request from this thread so one test's locale cannot leak into another.
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void codesReadTheirTextInARequestAndFallBackOutsideOne() {
        assertEquals("error code", ResultCode.TOKEN_INVALID.getMessage());

        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader("Accept-Language", "zh-CN");
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        assertEquals("TOKEN失效", ResultCode.TOKEN_INVALID.getMessage());
        // ServiceEx gets the Chinese text because SystemEx reads the message at construction,
        // while the request is bound.
        assertEquals("灯控平台网络不通，请重试", new ServiceEx(ResultCode.NO_NETWORK).getMessage());
        for (ResultCode resultCode : ResultCode.values()) {
            assertEquals(false, "error code".equals(resultCode.getMessage()), resultCode.name());
        }
    }
}
