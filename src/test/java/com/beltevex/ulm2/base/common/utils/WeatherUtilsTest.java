/*
 * Points the JVM's HTTP proxy at the local port so that each WeatherUtils getter reads a known
 * page. Two coordinate pairs must give two different towns' values. A proxy port where nothing
 * listens must make a getter return null instead of throwing.
 */
package com.beltevex.ulm2.base.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Reads the weather-site stand-in that stubs/with-stubs.sh starts on port 19002, as an HTTP proxy.
 */
class WeatherUtilsTest {

    /**
     * The seven getters in a fixed order, matching the expected lists: address, temperature, high,
     * low, wind, humidity, weather.
     */
    private static String[] all(String lon, String lat) {
        return new String[] {WeatherUtils.getAddress(lon, lat), WeatherUtils.getTemperature(lon, lat),
                WeatherUtils.getHighTem(lon, lat), WeatherUtils.getLowTem(lon, lat), WeatherUtils.getWind(lon, lat),
                WeatherUtils.getHumidity(lon, lat), WeatherUtils.getWeather(lon, lat)};
    }

    @AfterEach
    void clearProxy() {
        // The proxy is a JVM-wide system property, so it is cleared to keep later tests off the
        // proxy.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    void eachGetterReadsTheNearestTownsPageAndNullWhenTheSiteIsDown() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "19002");
        // The expected values carry no ° or % sign, although the pages print them.
        assertEquals(Arrays.asList("北京市东城区", "3", "8", "-4", "西北风3级", "25", "晴"), Arrays.asList(all("116.40", "39.90")));
        assertEquals(Arrays.asList("广州市天河区", "22", "26", "18", "北风1级", "75", "阴"), Arrays.asList(all("113.30", "23.10")));

        System.setProperty("http.proxyPort", "1");
        assertNull(WeatherUtils.getTemperature("116.40", "39.90"));
    }
}
