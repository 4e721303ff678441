/*
 * Checks small helpers: Jackson serializers that carry Long lists as string lists, fastjson
 * reading an offset date-time into a LocalDateTime, decimal and percentage formatting, time
 * validation that falls back to now, cache and field key building, and random digit strings.
 */
package com.beltevex.ulm2.base.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.beltevex.ulm2.base.common.dto.QueryProjectAdminDTO;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class HelpersTest {

    /**
     * Carries both custom serializers so one ObjectMapper can write the list and read it back.
     */
    public static class Ids {
        @JsonSerialize(using = LongListToStringListSerializer.class)
        @JsonDeserialize(using = StringListToLongListSerializer.class)
        public ArrayList<Long> ids;
    }

    @Test
    void idListsTravelAsStringsAndCanalTimesAreRead() throws Exception {
        ObjectMapper objectMapper = new ObjectMapper();
        Ids ids = new Ids();
        ids.ids = new ArrayList<>(Arrays.asList(9007199254740993L, 2L));
        String json = objectMapper.writeValueAsString(ids);
        // Each Long is written as a quoted string, including one above 2^53.
        assertEquals("{\"ids\":[\"9007199254740993\",\"2\"]}", json);
        assertEquals(ids.ids, objectMapper.readValue(json, Ids.class).ids);
        // One non-numeric entry makes the whole list null rather than partial.
        assertNull(objectMapper.readValue("{\"ids\":[\"1\",\"x\"]}", Ids.class).ids);

        QueryProjectAdminDTO dto = JSON.parseObject("{\"id\":5,\"createTime\":\"2021-01-02T03:04:05+08:00\"}", QueryProjectAdminDTO.class);
        // The expected value keeps the written local time, 03:04:05.
        assertEquals(LocalDateTime.of(2021, 1, 2, 3, 4, 5), dto.getCreateTime());
        assertEquals(5L, dto.getId());
    }

    @Test
    void smallHelpersRoundJoinAndValidate() {
        // Results always carry two decimals: 2.345 gives 2.35 and 3 gives 3.00, while 0.1234 as a
        // percentage is 12.34.
        assertEquals("2.35", BigDecimalUtil.get2DecimalPlaces(2.345));
        assertEquals("3.00", BigDecimalUtil.get2DecimalPlaces(3));
        assertEquals("12.34", PercentageUtil.getPercentage(0.1234));

        assertEquals("2021-01-02 03:04:05", LocalDateTimeUtil.validatedTime("2021-01-02 03:04:05"));
        // Month 13 with no seconds is invalid, so the current time comes back instead; it must
        // parse and lie within the last minute, and an empty string also gives today.
        String replaced = LocalDateTimeUtil.validatedTime("2021-13-02 03:04");
        assertNotEquals("2021-13-02 03:04", replaced);
        assertTrue(LocalDateTimeUtil.parse(replaced).isAfter(LocalDateTime.now().minusMinutes(1)));
        assertEquals(LocalDateTimeUtil.parse(LocalDateTimeUtil.validatedTime("")).toLocalDate(), LocalDateTime.now().toLocalDate());

        // Parts join with no separator and null becomes the text null; no parts give an empty key.
        assertEquals("device42null", JetCacheUtil.GenCacheKey("device", 42, null));
        assertEquals("", JetCacheUtil.GenCacheKey());
        assertEquals("abc#3", UpdateTbToRedisUtils.getDeviceField("abc", 3));

        // An eight-digit result never starts with 0, and a length of 0 still gives one digit.
        assertTrue(SendUtil.simpleGeneral(8).matches("[1-9]\\d{7}"));
        assertTrue(SendUtil.simpleGeneral(0).matches("\\d"));
    }
}
