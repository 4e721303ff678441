/*
 * Formats a double to exactly two decimals, rounding half-up from its string form, e.g. 2.345
 * gives "2.35" and 1 gives "1.00".
 */
package com.beltevex.ulm2.base.common.utils;

import java.math.BigDecimal;

public class BigDecimalUtil {
    public static String get2DecimalPlaces(double result) {
        return BigDecimal.valueOf(result).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }
}
