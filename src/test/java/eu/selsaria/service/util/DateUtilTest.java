package eu.selsaria.service.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import eu.selsaria.util.Parser;

import java.time.Instant;
import java.util.Date;

import org.junit.Test;

/**
 * The texts of the next-buses job: minutes near now, "Tomorrow", or null for the clock time, all
 * by the UK clock.
 */
public class DateUtilTest {

    private static final Date NOW = at("2026-12-18T14:00:00Z");

    @Test
    public void givesSignedMinutesNearNowAndNullLaterTheSameDay() {
        assertEquals("7 min", DateUtil.getDifferenceBetween2Dates(NOW, at("2026-12-18T14:07:30Z")));
        assertEquals("-3 min", DateUtil.getDifferenceBetween2Dates(NOW, at("2026-12-18T13:57:00Z")));
        assertNull(DateUtil.getDifferenceBetween2Dates(NOW, at("2026-12-18T17:25:00Z")));
        assertNull(DateUtil.getDifferenceBetween2Dates(NOW, at("2026-12-18T11:00:00Z")));
    }

    @Test
    public void givesTomorrowForTheNextUkDayEvenWhenNear() {
        assertEquals("Tomorrow", DateUtil.getDifferenceBetween2Dates(NOW, at("2026-12-19T06:10:00Z")));
        assertEquals("Tomorrow", DateUtil.getDifferenceBetween2Dates(at("2026-12-18T23:50:00Z"), at("2026-12-19T00:05:00Z")));
        assertNull(DateUtil.getDifferenceBetween2Dates(NOW, at("2026-12-20T06:10:00Z")));
    }

    @Test
    public void readsDaysAndClockTimesInUkSummerTime() {
        // 23:30 and 00:10 British Summer Time fall on two days, though the same UTC day
        assertEquals("Tomorrow", DateUtil.getDifferenceBetween2Dates(at("2026-07-01T22:30:00Z"), at("2026-07-01T23:10:00Z")));
        assertEquals("00:10", Parser.formatHHMM(at("2026-07-01T23:10:00Z")));
    }

    private static Date at(String instant) {
        return Date.from(Instant.parse(instant));
    }
}
