/*
 * Jackson deserializer that parses day text into a Date and turns unparsable text into Jackson's
 * format error.
 */
package eu.selsaria.domain.util;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads a day written as yyyy-MM-dd by DateSerializer.
 */
public class JsonDateDeserialization extends JsonDeserializer<Date> {

    /**
     * Package-private, so DateSerializer writes exactly the pattern read here.
     */
    static final String PATTERN = "yyyy-MM-dd";

    @Override
    public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        try {
            // Parsed as midnight in the default zone. SimpleDateFormat is lenient by default, so
            // "2016-02-30" becomes 1 March 2016 and any text after a valid date is ignored.
            return new SimpleDateFormat(PATTERN).parse(parser.getText());
        } catch (ParseException e) {
            throw context.weirdStringException(parser.getText(), Date.class, "expected " + PATTERN);
        }
    }
}
