/*
 * Turns a fraction into a percentage by multiplying by 100 and formatting through
 * BigDecimalUtil.get2DecimalPlaces.
 */
package com.beltevex.ulm2.base.common.utils;

public class PercentageUtil {

    public static String getPercentage(double result){
        // 保留2位小数的百分比
        return BigDecimalUtil.get2DecimalPlaces(result * 100);
    }
}
