/*
 * Scrapes current weather for a longitude and latitude by fetching a mobile weather site's town
 * pages over HTTP GET and cutting values out of the HTML with String.split on fixed markers.
 * getToday and getIndex fetch the two pages through getWeatherInfoByUrl. Each value getter fetches
 * its page again, so reading several values costs one request each. Each value is the piece
 * between a start marker and an end marker, so a change in the page markup makes the getters
 * return null. Network and parsing failures in these methods end in null, not an exception.
 */
package com.beltevex.ulm2.base.common.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WeatherUtils {
    private final static Logger log = LoggerFactory.getLogger(WeatherUtils.class);
    //获取当前日期
    public static String getTime(){
        // Formats in the JVM default time zone as year-month-day. The formatter is local to the
        // call, so concurrent callers share no SimpleDateFormat state.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return time.format(date);
    }

    //获取当前星期
    public static String getWeek(){
        Date date=new Date();
        // EEEE gives the full day name in the JVM default locale, e.g. Monday under an English
        // locale, so the text depends on server settings.
        SimpleDateFormat week = new SimpleDateFormat("EEEE");
        return week.format(date);
    }

    public static String getAddress(String lon, String lat) {
        try {
            String html = getToday(lon, lat);
            // The marker has no regex metacharacters, so split matches it literally. strs[1] is
            // the page after the first marker and strs[2] the page after the second. A missing
            // marker throws ArrayIndexOutOfBoundsException and a failed fetch gives
            // NullPointerException; the catch turns both into null.
            String[] strs = html.split("<!--首屏天气状况-->");
            String[] weatherOne = strs[1].split("<div class=\"address\">");
            // The address is the text between the address div's opening tag and the next closing
            // div.
            String[] address = weatherOne[1].split("</div>");
            return address[0];
        } catch (Exception e) {
            return null;
        }
    }

    public static String getTemperature(String lon, String lat) {
        try {
            String html = getToday(lon, lat);
            String[] strs = html.split("<!--首屏天气状况-->");
            String[] weatherOne = strs[1].split("<div class=\"address\">");
            String[] address = weatherOne[1].split("</div>");

            // split takes a regular expression, in which the backslash before each quote only
            // escapes it, so the markers match the page's plain quotes.
            weatherOne = strs[1].split("<span><font style=\\\"vertical-align: inherit;\\\"><font style=\\\"vertical-align: inherit;\\\">");
            // The temperature is the text up to the degree sign, so the value carries no unit.
            address = weatherOne[1].split("°</font></font></span>");
            return address[0];
        } catch (Exception e) {
            return null;
        }
    }

    public static String getHighTem(String lon, String lat) {
        try {
            String html = getToday(lon, lat);
            String[] strs = html.split("<!--首屏天气状况-->");
            String[] weatherOne = strs[1].split("<div class=\"address\">");
            String[] address = weatherOne[1].split("</div>");

            // The high temperature follows the up-arrow span and runs to the closing of the
            // enclosing span.
            weatherOne = strs[1].split("↑ </font></font></span><span><font style=\\\"vertical-align: inherit;\\\"><font style=\\\"vertical-align: inherit;\\\">");
            address = weatherOne[1].split("</font></font></span></span>");
            return address[0];
        } catch (Exception e) {
            return null;
        }
    }


    public static String getLowTem(String lon, String lat) {
        try {
            String html = getToday(lon, lat);
            String[] strs = html.split("<!--首屏天气状况-->");
            String[] weatherOne = strs[1].split("<div class=\"address\">");
            String[] address = weatherOne[1].split("</div>");

            // The low temperature sits in the span of class right, after an icon's closing tag,
            // and ends where the xjt span begins.
            weatherOne = strs[1].split("<span class=\\\"right\\\"><span><font style=\\\"vertical-align: inherit;\\\"><font style=\\\"vertical-align: inherit;\\\"></i>");
            address = weatherOne[1].split("</font></font></span></span><span class=\\\"xjt\\\">");
            return address[0];
        } catch (Exception e) {
            return null;
        }
    }


    public static String getWind(String lon, String lat) {
        try {
            String html = getToday(lon, lat);
            String[] strs = html.split("<!--首屏天气状况-->");
            String[] weatherOne = strs[1].split("<div class=\"address\">");
            String[] address = weatherOne[1].split("</div>");
            // Wind and humidity come from the detail block after the second occurrence of the
            // first-screen marker, located through the detail marker.
            weatherOne = strs[2].split("<!--天气明细-->");
            // The label must match the page exactly, including its two spaces; the value is the
            // time element that follows it.
            address = weatherOne[1].split("<p>风向  风力</p><time>");
            String[] windD = address[1].split("</time>");
            // replaceAll with a single space as the regex strips every ordinary space, e.g. "NE 3"
            // becomes "NE3"; tabs stay.
            windD[0] = windD[0].replaceAll(" ","");

            return windD[0];
        } catch (Exception e) {
            return null;
        }
    }

    public static String getHumidity(String lon, String lat) {
        try {
            String html = getToday(lon, lat);
            String[] strs = html.split("<!--首屏天气状况-->");
            String[] weatherOne = strs[1].split("<div class=\"address\">");
            String[] address = weatherOne[1].split("</div>");
            weatherOne = strs[2].split("<!--天气明细-->");
            address = weatherOne[1].split("<p>相对湿度</p><time>");

            // Splitting on the percent sign plus closing tag leaves only the number, e.g.
            // "65%</time>" gives "65".
            String[] str = address[1].split("%</time>");
            return str[0];
        } catch (Exception e) {
            return null;
        }
    }
    public static String getWeather(String lon, String lat) {
        try {
            // Unlike the other getters this reads the index page. The description is the first
            // span text after the element of class qixiang, which follows the weather image div.
            String html = getIndex(lon, lat);
            String[] strs = html.split("<div class=\"p1weaimg\">");
            String[] weatherOne = strs[1].split("class=\"qixiang\">");
            String[] address = weatherOne[1].split("<span>");
            String[] w = address[1].split("</span>");

            return w[0];
        } catch (Exception e) {
            return null;
        }
    }

    public static String getIndex(String lon, String lat) {
        // lat and lon go into the query unencoded and in that order, although the parameters
        // arrive as lon then lat.
        String url = "http://m.weather.com.cn/d/town/index?lat="+lat+"&lon="+lon;
        return getWeatherInfoByUrl(url);
    }

    private static String getWeatherInfoByUrl(String url) {
        // try-with-resources closes the reader, and with it the response stream, on every path.
        try (BufferedReader in = getBufferedReader(url)) {
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // readLine drops line breaks, so lines are joined directly and the split markers must
            // match the page text with its line breaks removed.
            while((line = in.readLine()) != null) {
                stringBuilder.append(line);
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            // A failed fetch is logged at info level and yields null; the getters' split on null
            // then throws, and their catch returns null.
            log.info("输入流异常",e);
            return null;
        }
    }

    private static HttpURLConnection getHttpConnection(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setDoOutput(true);
        conn.setRequestMethod("GET");
        return conn;
    }

    private static BufferedReader getBufferedReader(String url) throws IOException {
        return getBufferedReader(getHttpConnection(url));
    }

    private static BufferedReader getBufferedReader(HttpURLConnection conn) throws IOException {
        // The body is decoded as UTF-8 whatever charset the server declares, so the markers match
        // only when the page really is UTF-8.
        return new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8));
    }


    public static String getToday(String lon, String lat) {
        String url = "http://m.weather.com.cn/d/town/today?lat="+lat+"&lon="+lon;
        return getWeatherInfoByUrl(url);
    }

}
