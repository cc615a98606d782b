/*
 * Jackson serializer that writes a Date as its calendar day, using the pattern defined in
 * JsonDateDeserialization.
 */
package eu.selsaria.domain.util;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes a day as yyyy-MM-dd, the form JsonDateDeserialization reads back.
 */
public class DateSerializer extends JsonSerializer<Date> {

    @Override
    public void serialize(Date date, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // A new formatter per call keeps it unshared, since SimpleDateFormat is not thread-safe.
        // It formats in the JVM's default time zone.
        generator.writeString(new SimpleDateFormat(JsonDateDeserialization.PATTERN).format(date));
    }
}
