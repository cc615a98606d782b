package eu.selsaria.domain.util;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes a moment as an ISO date and time with its offset, such as 2016-05-04T14:25:00+01:00.
 */
public class JsonDateSerializer extends JsonSerializer<Date> {

    @Override
    public void serialize(Date date, JsonGenerator generator, SerializerProvider provider) throws IOException {
        generator.writeString(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(date));
    }
}
