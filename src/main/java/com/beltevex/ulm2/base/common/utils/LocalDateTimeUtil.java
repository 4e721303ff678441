/*
 * Parses and formats date-times in the one shared pattern "yyyy-MM-dd HH:mm:ss". validatedTime
 * passes valid text through unchanged and falls back to the current time otherwise.
 */
package com.beltevex.ulm2.base.common.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.springframework.util.StringUtils;

public class LocalDateTimeUtil {
    private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Text that does not match the pattern throws DateTimeParseException.
     */
    public static LocalDateTime parse(String dateTime) {
        return LocalDateTime.parse(dateTime, DATE_TIME_FORMATTER);
    }

    public static String getCurrentTime() {
        return LocalDateTime.now().format(DATE_TIME_FORMATTER);
    }

    /**
     * Null or empty input returns the current time. Text that fails to parse, such as a value
     * without the time part, prints a stack trace and also returns the current time.
     */
    public static String validatedTime(String dateTime) {
        if (StringUtils.isEmpty(dateTime)) {
            return getCurrentTime();
        } else {
            try {
                LocalDateTime.parse(dateTime, DATE_TIME_FORMATTER);
                return dateTime;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return getCurrentTime();
    }
}
