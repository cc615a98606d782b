/*
 * Checks BusesXMLParser on a two-visit SIRI reply written in a default namespace, so element
 * matching has to work by local name in any namespace.
 */
package eu.selsaria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import eu.selsaria.domain.busjourney.MonitoredBusJourney;

import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class BusesXMLParserTest {

    /**
     * The first visit carries both times with a +01:00 offset; the second has only an aimed time
     * in UTC, to show that a missing ExpectedDepartureTime stays null.
     */
    private static final String REPLY = "<Siri xmlns=\"http://www.siri.org.uk/\"><ServiceDelivery><StopMonitoringDelivery>"
        + visit("<AimedDepartureTime>2026-07-01T14:25:00+01:00</AimedDepartureTime>"
            + "<ExpectedDepartureTime>2026-07-01T14:29:00+01:00</ExpectedDepartureTime>")
        + visit("<AimedDepartureTime>2026-07-01T15:05:00Z</AimedDepartureTime>")
        + "</StopMonitoringDelivery></ServiceDelivery></Siri>";

    @Test
    public void readsEachVisitsJourneyAndLeavesAMissingTimeNull() throws Exception {
        // The second argument is arbitrary, because the parser ignores it.
        BusesXMLParser parser = new BusesXMLParser(REPLY, "1");
        parser.runParsing();
        List<MonitoredBusJourney> journeys = parser.getParsingResult();

        assertEquals(2, journeys.size());
        MonitoredBusJourney first = journeys.get(0);
        assertEquals("bus", first.getVehicleMode());
        assertEquals("12A", first.getLineName());
        assertEquals("Town Hall", first.getDirectionName());
        assertEquals("SEL", first.getOperatorRef());
        // 14:25 at +01:00 is 13:25 UTC, so this checks that the offset is applied rather than the
        // clock time being kept.
        assertEquals(Date.from(Instant.parse("2026-07-01T13:25:00Z")), first.getAimedDepartureTime());
        assertEquals(Date.from(Instant.parse("2026-07-01T13:29:00Z")), first.getExpectedDepartureTime());
        assertEquals(Date.from(Instant.parse("2026-07-01T15:05:00Z")), journeys.get(1).getAimedDepartureTime());
        assertNull(journeys.get(1).getExpectedDepartureTime());
    }

    /**
     * Wraps the given MonitoredCall times in a visit with fixed line, direction and operator;
     * MonitoringRef sits outside the journey and is not read.
     */
    private static String visit(String times) {
        return "<MonitoredStopVisit><MonitoringRef>74901</MonitoringRef><MonitoredVehicleJourney><VehicleMode>bus</VehicleMode>"
            + "<PublishedLineName>12A</PublishedLineName><DirectionName>Town Hall</DirectionName><OperatorRef>SEL</OperatorRef>"
            + "<MonitoredCall>" + times + "</MonitoredCall></MonitoredVehicleJourney></MonitoredStopVisit>";
    }
}
