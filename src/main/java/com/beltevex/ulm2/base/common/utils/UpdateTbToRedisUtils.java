/*
 * Builds a field key by joining uuid and primaryClass with '#', e.g. ("ab12", 3) gives "ab12#3".
 */
package com.beltevex.ulm2.base.common.utils;

/**
 *
 * 这个是主要设备的uuid+primaryClass的拼接字符串
 */
public class UpdateTbToRedisUtils {


    public static String getDeviceField(String uuid, Integer primaryClass) {
        return uuid + "#" + primaryClass;
    }


}
