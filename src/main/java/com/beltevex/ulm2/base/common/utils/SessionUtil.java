/*
 * Reads and writes per-user values (user id, account, user name, client IP) in the servlet session
 * of the current request, and exposes request details such as URI, method, locale and language.
 * Every method reaches the request through Spring's thread-bound request attributes, so calls only
 * work on a thread that is handling a web request. A value is present only after its setter has
 * run in the same session. getUserId, getUserName and isAdmin throw ServiceEx with SESSION_INVALID
 * when their value is missing. Shiro sessions can also be looked up directly by id.
 */
package com.beltevex.ulm2.base.common.utils;

import com.beltevex.ulm2.base.common.api.result.ResultCode;
import com.beltevex.ulm2.base.common.exception.ServiceEx;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.session.Session;
import org.apache.shiro.session.mgt.SessionKey;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 客户端session帮助类
 *
 */
@Component
public class SessionUtil {

    /**
     * Static so the static isAdmin can read it. It is filled when Spring creates the component and
     * calls the setter below, and is null until then.
     */
    private static String ADMIN_ACCOUNT;

    /**
     * Spring resolves admin.account and calls this method when the component is created, copying
     * the value into the static field.
     */
    @Value("${admin.account}")
    public SessionUtil setAdminAccountName(String adminAccountName){
        ADMIN_ACCOUNT = adminAccountName;
        return this;
    }
    public static Long getUserId() {
        // The cast assumes setUserId stored a Long; a value of another type fails with
        // ClassCastException.
        Long userId = (Long) getSession().getAttribute("userId");
        if (userId == null){
            throw new ServiceEx(ResultCode.SESSION_INVALID);
        }
        return userId;
    }

    public static String getClientIp(){
        // Unlike the other getters, this returns null instead of throwing when no IP was stored.
        return (String) getSession().getAttribute("clientIp");
    }

    public static boolean isAdmin() {
        // getAccount runs first and throws when the session holds no account, so a caller without
        // a login gets SESSION_INVALID rather than false.
        return ADMIN_ACCOUNT.equals(getAccount());
    }

    private static String getAccount(){
        String account = (String) getSession().getAttribute("account");
        // isBlank also rejects empty and whitespace-only accounts, which the plain null checks in
        // the other getters would accept.
        if (StringUtils.isBlank(account)){
            throw new ServiceEx(ResultCode.SESSION_INVALID);
        }
        return account;
    }

    public static String getUserName(){
        String userName = (String) getSession().getAttribute("userName");
        if (userName == null){
            throw new ServiceEx(ResultCode.SESSION_INVALID);
        }
        return userName;
    }

    public static void setUserId(Long userId) {
        getSession().setAttribute("userId", userId);
    }

    public static void setClientIp(String clientIp){
        getSession().setAttribute("clientIp", clientIp);
    }


    public static void setAccount(String account){
        getSession().setAttribute("account", account);
    }

    public static HttpServletRequest getHttpServletRequest(){
        return getRequestAttributes().getRequest();
    }

    public static String getRequestURI() {
        return getHttpServletRequest().getRequestURI();
    }

    private static ServletRequestAttributes getRequestAttributes(){
        // RequestContextHolder returns null outside a request-bound thread, so every caller then
        // fails with NullPointerException.
        return (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
    }

    public static String getHttpMethod(){
        return getHttpServletRequest().getMethod();
    }

    public static Session getSessionBySessionId(String sessionId) {
        org.apache.shiro.mgt.SecurityManager securityManager = SecurityUtils.getSecurityManager();
        // Looks the session up in Shiro's SecurityManager by id, separately from the current
        // request's HttpSession.
        return securityManager.getSession(getSessionKey(sessionId));
    }

    private static SessionKey getSessionKey(String sessionId) {
        // SessionKey's only method returns the session id, so a lambda capturing sessionId is
        // enough.
        return () -> sessionId;
    }


    /**
     * 获取客户端语言类型
     */
    public static Locale getLocale() {
        return getHttpServletRequest().getLocale();
    }


    //优先取请求头Accept-Language，为空时取客户端Locale的语言
    public static String getLanguage() {
        HttpServletRequest request = getHttpServletRequest();
        // The raw header comes back unparsed, e.g. "zh-CN,zh;q=0.9" is returned whole, while the
        // fallback returns only a language code such as "en".
        String language = request.getHeader("Accept-Language");
        if (StringUtils.isNotBlank(language)) return language;
        // Without the header the servlet container reports its default locale, so the fallback
        // still yields a code.
        Locale locale = getLocale();
        return locale.getLanguage();
    }

    public static void setUserName(String userName) {
        getSession().setAttribute("userName", userName);
    }

    private static HttpSession getSession() {
        // getSession() creates a session when none exists, so getters on a new session see null
        // attributes and throw SESSION_INVALID.
        return getHttpServletRequest().getSession();
    }
}
