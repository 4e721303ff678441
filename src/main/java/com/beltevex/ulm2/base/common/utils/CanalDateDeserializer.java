/*
 * Fastjson deserializer that turns a timestamp text carrying a '+' offset into a LocalDateTime and
 * drops the offset.
 */
package com.beltevex.ulm2.base.common.utils;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * 反解析canal提供的时间字段
 */
public class CanalDateDeserializer implements ObjectDeserializer {

    private static final DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    @Override
    public <T> T deserialze(DefaultJSONParser defaultJSONParser, Type type, Object fieldName) {
        Object val = defaultJSONParser.parse();
        if(val != null){
            String timeStr = val.toString();
            // Keeps the text before the first '+' and appends ".000", so the input must contain
            // '+' and end at whole seconds before it. Without a '+', indexOf returns -1 and
            // substring throws.
            String transferTimeStr = timeStr.substring(0, timeStr.indexOf("+")) + ".000";
            return (T) LocalDateTime.parse(transferTimeStr, dateTimeFormatter);
        }
        // A JSON null yields a null field.
        return null;
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }
}
