/*
 * Turns a SIRI stop-monitoring XML reply into MonitoredBusJourney objects. runParsing parses the
 * text given to the constructor, walks every MonitoredStopVisit in document order, and appends one
 * journey per visit to a list that getParsingResult returns. Elements are matched by local name in
 * any namespace, and a missing element leaves its field null.
 */
package eu.selsaria.util;

import eu.selsaria.domain.busjourney.MonitoredBusJourney;

import java.io.IOException;
import java.io.StringReader;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads the journeys of a SIRI stop-monitoring reply: one MonitoredBusJourney for each
 * MonitoredStopVisit.
 */
public class BusesXMLParser {

    private final String xml;

    /**
     * Filled by runParsing and never cleared, so a second call appends the same journeys again.
     */
    private final List<MonitoredBusJourney> parsingResult = new ArrayList<>();

    /**
     * The second argument is taken as the caller gives it and not used.
     */
    public BusesXMLParser(String xml, String option) {
        this.xml = xml;
    }

    public void runParsing() throws IOException {
        NodeList visits;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            visits = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
                .getElementsByTagNameNS("*", "MonitoredStopVisit");
        } catch (ParserConfigurationException | SAXException e) {
            // Parser setup errors and malformed XML both surface as IOException, wrapping the
            // original cause.
            throw new IOException(e);
        }
        for (int i = 0; i < visits.getLength(); i++) {
            Element journey = child((Element) visits.item(i), "MonitoredVehicleJourney");
            Element call = child(journey, "MonitoredCall");
            MonitoredBusJourney monitoredBusJourney = new MonitoredBusJourney();
            monitoredBusJourney.setVehicleMode(text(journey, "VehicleMode"));
            monitoredBusJourney.setLineName(text(journey, "PublishedLineName"));
            monitoredBusJourney.setDirectionName(text(journey, "DirectionName"));
            monitoredBusJourney.setOperatorRef(text(journey, "OperatorRef"));
            monitoredBusJourney.setAimedDepartureTime(time(text(call, "AimedDepartureTime")));
            monitoredBusJourney.setExpectedDepartureTime(time(text(call, "ExpectedDepartureTime")));
            parsingResult.add(monitoredBusJourney);
        }
    }

    public List<MonitoredBusJourney> getParsingResult() {
        return parsingResult;
    }

    /**
     * Searches all descendants, not only direct children, and returns the first match in document
     * order; a null parent or no match gives null.
     */
    private static Element child(Element parent, String name) {
        return parent == null ? null : (Element) parent.getElementsByTagNameNS("*", name).item(0);
    }

    private static String text(Element parent, String name) {
        Element element = child(parent, name);
        // Surrounding whitespace is trimmed; an element that is present but empty gives an empty
        // string rather than null.
        return element == null ? null : element.getTextContent().trim();
    }

    /**
     * An ISO time with an offset, such as 2016-05-04T14:25:00+01:00; null stays null.
     */
    private static Date time(String text) {
        // Example: 2016-05-04T14:25:00+01:00 becomes the instant 13:25 UTC; an empty string or a
        // time with no offset makes OffsetDateTime.parse throw DateTimeParseException.
        return text == null ? null : Date.from(OffsetDateTime.parse(text).toInstant());
    }
}
