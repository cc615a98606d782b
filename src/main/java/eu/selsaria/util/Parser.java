package eu.selsaria.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Formats times for display.
 */
public final class Parser {

    private Parser() {
    }

    /**
     * The time of day as HH:mm, UK time.
     */
    public static String formatHHMM(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("Europe/London"));
        return format.format(date);
    }
}
