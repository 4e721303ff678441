/*
 * Resolves localized message text from the i18n/messages resource bundles and caches one bundle
 * per session language in a static concurrent map. getMessage looks the bundle up by
 * SessionUtil.getLanguage(). On a miss it loads the bundle for the current locale and stores it,
 * then returns the key's text, formatted with any arguments.
 */
package com.beltevex.ulm2.base.common.i18n;

import com.beltevex.ulm2.base.common.utils.SessionUtil;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.context.annotation.PropertySource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * 国际化
 */
@PropertySource("classpath:i18n/messages*.properties")
public class I18nResourcesLoader {

    private final static Map<String, ResourceBundle> MESSAGES = new ConcurrentHashMap<>();

    /**
     * 获取国际化消息
     */
    public static String getMessage(String key, Object... params) {
        ResourceBundle resourceBundle = MESSAGES.get(SessionUtil.getLanguage());
        if (resourceBundle == null) {
            synchronized (MESSAGES) {
                // The cache key is the language string, but the bundle is chosen by getLocale(),
                // which prefers the session locale and otherwise uses Spring's
                // LocaleContextHolder.
                resourceBundle = ResourceBundle.getBundle("i18n/messages", getLocale());
                MESSAGES.put(SessionUtil.getLanguage(), resourceBundle);
            }
        }

        if (params != null) {
            // A varargs call with no extra arguments still passes an empty array, so this is the
            // usual branch. The text's ISO-8859-1 bytes are decoded again as UTF-8, and
            // String.format then fills the placeholders. A missing key throws
            // MissingResourceException from getString.
            return String.format(new String(resourceBundle.getString(key).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), params);
        }
        // Reached only when null is passed explicitly as params; the text is returned as the
        // bundle gave it, with no re-decoding.
        return resourceBundle.getString(key);
    }

    /**
     * 从session中获取区域
     */
    private static Locale getLocale() {
        if (SessionUtil.getLocale() != null) {
            return SessionUtil.getLocale();
        }else return LocaleContextHolder.getLocale();
    }
}
