package eu.selsaria.service.util;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * Compares departure times with now, by the UK clock.
 */
public final class DateUtil {

    private static final ZoneId UK = ZoneId.of("Europe/London");

    /**
     * Departures fewer minutes than this away, either way, are shown in minutes.
     */
    private static final long NEAR_MINUTES = 60;

    private DateUtil() {
    }

    public static Date getUkDate() {
        return new Date();
    }

    /**
     * "Tomorrow" when the departure falls on the next UK day; the signed whole minutes from now,
     * such as "7 min" or "-3 min", for a departure near now; otherwise null, and the caller shows
     * the clock time.
     */
    public static String getDifferenceBetween2Dates(Date now, Date departure) {
        LocalDate today = now.toInstant().atZone(UK).toLocalDate();
        if (departure.toInstant().atZone(UK).toLocalDate().equals(today.plusDays(1))) {
            return "Tomorrow";
        }
        long minutes = (departure.getTime() - now.getTime()) / 60000;
        if (Math.abs(minutes) < NEAR_MINUTES) {
            return minutes + " min";
        }
        return null;
    }
}
