/*
 * Builds cache keys by concatenating the arguments' toString values with no separator, so
 * GenCacheKey("dev", 12, null) yields "dev12null".
 */
package com.beltevex.ulm2.base.common.utils;

import org.springframework.stereotype.Component;

/**
 * 缓存工具类
 */
@Component
public class JetCacheUtil {
    /**
     * java版的字符串拼接
     *
     * @param args key拼接参数
     */
    public static String GenCacheKey(Object... args) {
        // A call with no arguments returns the empty string.
        if (args.length == 0) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (Object o : args) {
            // A null argument contributes the literal text "null".
            o = (o == null) ? "null" : o;

            stringBuilder.append(o.toString());
        }

        return stringBuilder.toString();
    }
}
