/*
 * Tests SessionUtil's static accessors against a MockHttpServletRequest that Spring's
 * RequestContextHolder binds to the test thread before each test. Values read before any setter
 * must fail with ServiceEx. Values written through the setters must read back unchanged, and the
 * URI and HTTP method must come from the bound request. The tests also check the admin check,
 * lookup of a Shiro session by its id and the language choice. Each test's bound request and the
 * Shiro security manager are cleared afterwards, so nothing carries over between tests.
 */
package com.beltevex.ulm2.base.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltevex.ulm2.base.common.api.result.ResultCode;
import com.beltevex.ulm2.base.common.exception.ServiceEx;

import java.util.Locale;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.session.Session;
import org.apache.shiro.session.mgt.DefaultSessionContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class SessionUtilTest {

    private MockHttpServletRequest request;

    @BeforeEach
    void bind() {
        // A new request for every test, so the URI and method read back are the ones given here.
        request = new MockHttpServletRequest("GET", "/device/list");
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    @AfterEach
    void unbind() {
        // Both holders are thread- or VM-wide static state, so they are cleared even when a test
        // never set them.
        RequestContextHolder.resetRequestAttributes();
        SecurityUtils.setSecurityManager(null);
    }

    @Test
    void sessionValuesReadBackAndMissingOnesAreInvalid() {
        // Before any setter runs, the getter throws, and its code must equal SESSION_INVALID's
        // code; getUserName only has to throw.
        ServiceEx ex = assertThrows(ServiceEx.class, SessionUtil::getUserId);
        assertEquals(ResultCode.SESSION_INVALID.getCode(), ex.getCode());
        assertThrows(ServiceEx.class, SessionUtil::getUserName);

        SessionUtil.setUserId(42L);
        // A non-ASCII name checks that the value comes back unchanged.
        SessionUtil.setUserName("张三");
        SessionUtil.setClientIp("10.0.0.7");
        assertEquals(42L, SessionUtil.getUserId());
        assertEquals("张三", SessionUtil.getUserName());
        assertEquals("10.0.0.7", SessionUtil.getClientIp());
        // Not set by any setter; these come from the request built in bind.
        assertEquals("/device/list", SessionUtil.getRequestURI());
        assertEquals("GET", SessionUtil.getHttpMethod());
    }

    @Test
    void isAdminComparesTheAccountWithTheSetting() {
        // The admin name is set through an instance, yet the static isAdmin calls below must see
        // it.
        new SessionUtil().setAdminAccountName("admin");
        // With no account set, isAdmin throws instead of answering false.
        assertThrows(ServiceEx.class, SessionUtil::isAdmin);
        SessionUtil.setAccount("operator");
        assertFalse(SessionUtil.isAdmin());
        SessionUtil.setAccount("admin");
        assertTrue(SessionUtil.isAdmin());
    }

    @Test
    void sessionIsFoundByIdThroughShiro() {
        // A DefaultSecurityManager keeps its sessions in memory, so a session started here can be
        // looked up again by id.
        DefaultSecurityManager securityManager = new DefaultSecurityManager();
        SecurityUtils.setSecurityManager(securityManager);
        Session started = securityManager.start(new DefaultSessionContext());
        started.setAttribute("userId", 7L);
        // The id is passed as a string, and the attribute stored on the started session must be
        // readable from the session found.
        assertEquals(7L, SessionUtil.getSessionBySessionId(started.getId().toString()).getAttribute("userId"));
    }

    @Test
    void languagePrefersTheAcceptLanguageHeader() {
        // With no Accept-Language header the result is Locale.ENGLISH's language code, "en"; with
        // the header, its raw value "zh-CN" comes back as is, not cut to "zh".
        assertEquals(Locale.ENGLISH.getLanguage(), SessionUtil.getLanguage());
        request.addHeader("Accept-Language", "zh-CN");
        assertEquals("zh-CN", SessionUtil.getLanguage());
    }
}
