/*
 * Jackson serializer that writes a list of Long values as a JSON array of strings, so [1, 2] is
 * emitted as ["1","2"].
 */
package com.beltevex.ulm2.base.common.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.ArrayList;

public class LongListToStringListSerializer extends JsonSerializer<ArrayList<Long>> {

    @Override
    public void serialize(ArrayList<Long> list, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // A null list writes nothing at all.
        if (list == null) {
            return;
        }
        ArrayList<String> strings = new ArrayList<>();
        for (Long value : list) {
            // A null element becomes the string "null".
            strings.add(String.valueOf(value));
        }
        jsonGenerator.writeObject(strings);
    }
}
