/*
 * Jackson deserializer that reads a JSON array of strings and returns it as a list of Long, e.g.
 * ["12","34"] becomes [12, 34]. The shared TypeReference makes Jackson parse the whole array
 * before any number is converted.
 */
package com.beltevex.ulm2.base.common.utils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.ArrayList;

public class StringListToLongListSerializer extends JsonDeserializer<ArrayList<Long>> {
    final static TypeReference<ArrayList<String>> StringListType = new TypeReference<ArrayList<String>>(){};
    @Override
    public ArrayList<Long> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        try {
            ArrayList<String> stringList = jsonParser.readValueAs(StringListType);
            // A JSON null yields null rather than an empty list.
            if (stringList == null) return null;
            ArrayList<Long> longList = new ArrayList<>();
            for(String value : stringList) {
                // Long.valueOf rejects a non-numeric or null element with NumberFormatException.
                longList.add(Long.valueOf(value));
            }
            return longList;
        } catch (IOException e) {
            return null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
