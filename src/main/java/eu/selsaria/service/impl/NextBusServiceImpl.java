/*
 * Fetches live departures for one stop code from a remote SIRI stop-monitoring service and turns
 * them into display DTOs. processingResponse calls getBusesParsingTheResultFromRequest, which
 * calls getLiveDepartures to build the XML request body. makeRequest then posts that body with the
 * configured user name and password, and the XML reply goes to BusesXMLParser. Each parsed journey
 * gets its aimed and expected departure texts worked out against the current UK time. All requests
 * share the static DATE_FORMAT and use it only inside a lock on it.
 */
package eu.selsaria.service.impl;

import eu.selsaria.domain.busjourney.MonitoredBusJourney;
import eu.selsaria.service.NextBusService;
import eu.selsaria.service.util.DateUtil;
import eu.selsaria.service.util.HttpRequests;
import eu.selsaria.util.BusesXMLParser;
import eu.selsaria.util.Parser;
import eu.selsaria.web.rest.dto.MonitoredBusJourneyDTO;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

@Service
@Transactional
public class NextBusServiceImpl implements NextBusService {

    private static final String USER_NAME = "YOUR_USERNAME";
    private static final String PASSWORD = "YOUR_PASSWORD";

    /**
     * The user name and password go into the user-info part of the endpoint URL and are also
     * passed separately to the authorised POST call.
     */
    private static final String NEXT_BUSES_URL = String.format("http://%s:%s@nextbus.mxdata.co.uk/nextbuses/1.0/1", USER_NAME, PASSWORD);

    /**
     * The pattern ends with a numeric zone offset such as +0000. SimpleDateFormat is not
     * thread-safe, so requests take turns with it.
     */
    private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

    /**
     * The four %s slots are filled in this order: request timestamp, requestor reference, the same
     * timestamp again, and the stop code as MonitoringRef.
     */
    private static final String REQUEST_XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
        "<Siri xmlns=\"http://www.siri.org.uk/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"http://www.siri.org.uk/../siri.xsd\" version=\"1.0\">\n" +
        "    <ServiceRequest>\n" +
        "      <!--======ENDPOINT REFERENCES================================-->\n" +
        "    <RequestTimestamp>%s</RequestTimestamp>\n" +
        "  <RequestorRef>%s</RequestorRef>\n" +
        "<StopMonitoringRequest version=\"1.0\">\n" +
        "   <RequestTimestamp>%s</RequestTimestamp>\n" +
        "   <!--=======TOPIC  ===================================== -->\n" +
        "    <MonitoringRef>%s</MonitoringRef>\n" +
        "</StopMonitoringRequest>\n" +
        "</ServiceRequest>\n" +
        "</Siri>";

    public String getLiveDepartures(String naptanCode) throws IOException {

        String currentDate;
        synchronized (DATE_FORMAT) {
            currentDate = DATE_FORMAT.format(new Date(System.currentTimeMillis()));
        }

        // escape XML markup so the stop code cannot alter the request document
        String safeNaptanCode = naptanCode == null ? null
                : naptanCode.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");

        // A single timestamp string fills both RequestTimestamp elements, and USER_NAME also
        // serves as the RequestorRef.
        String body = String.format(REQUEST_XML, currentDate, USER_NAME, currentDate, safeNaptanCode);

        return makeRequest(body);

    }


    private String makeRequest(String body) throws IOException {

        return HttpRequests.sendAuthorisedPostRequest(NEXT_BUSES_URL, body, USER_NAME, PASSWORD);

    }

    @Override
    public List<MonitoredBusJourney> getBusesParsingTheResultFromRequest(String naptanCode) throws IOException {

        String xml = getLiveDepartures(naptanCode);

        // Parsing runs first, and the result list is then read from the same parser instance.
        BusesXMLParser parser = new BusesXMLParser(xml, "1");
        parser.runParsing();
        return parser.getParsingResult();

    }

    @Override
    public List<MonitoredBusJourneyDTO> processingResponse(String naptanCode) throws IOException, ParseException {

        List<MonitoredBusJourney> monitoredBusJourneys = getBusesParsingTheResultFromRequest(naptanCode);
        List<MonitoredBusJourneyDTO> monitoredBusJourneyDTOs = new ArrayList<>();
        // The current UK time is taken once, so every journey in the reply is measured against the
        // same instant.
        Date currentDate = DateUtil.getUkDate();

        for (MonitoredBusJourney monitoredBusJourney : monitoredBusJourneys) {

            if (monitoredBusJourney.getAimedDepartureTime() != null) {

                String aimedDep = DateUtil.getDifferenceBetween2Dates(currentDate, monitoredBusJourney.getAimedDepartureTime());

                // A null difference shows the aimed time as HH:MM, and Tomorrow gets the HH:MM
                // appended. A difference containing a minus sign has every minus removed and "
                // ago" added; any other text is shown as returned.
                if (aimedDep == null) {
                    monitoredBusJourney.setAimedDepTime(Parser.formatHHMM(monitoredBusJourney.getAimedDepartureTime()));
                }
                else {
                    if (aimedDep.equals("Tomorrow")) {
                        monitoredBusJourney.setAimedDepTime(aimedDep + " " +Parser.formatHHMM(monitoredBusJourney.getAimedDepartureTime()));
                    }
                    else {

                        if (aimedDep.contains("-")) {
                            monitoredBusJourney.setAimedDepTime(aimedDep.replace("-","") + " ago");
                        }
                        else {
                            monitoredBusJourney.setAimedDepTime(aimedDep);
                        }

                    }
                }
            }
            else {
                // A journey with no aimed time is still listed, with the text Not Known.
                monitoredBusJourney.setAimedDepTime("Not Known");
            }

            if (monitoredBusJourney.getExpectedDepartureTime() != null ) {

                // Expected times follow the same rules, except that a difference with a minus sign
                // is shown as returned, without " ago".
                String expDep = DateUtil.getDifferenceBetween2Dates(currentDate, monitoredBusJourney.getExpectedDepartureTime());

                if (expDep == null) {
                    monitoredBusJourney.setExpDepTime(Parser.formatHHMM(monitoredBusJourney.getExpectedDepartureTime()));
                }
                else {
                    if (expDep.equals("Tomorrow")) {
                        monitoredBusJourney.setExpDepTime(expDep + " " + Parser.formatHHMM(monitoredBusJourney.getExpectedDepartureTime()));
                    }
                    else {

                        monitoredBusJourney.setExpDepTime(expDep);

                    }
                }
            }
            else {
                monitoredBusJourney.setExpDepTime("Not Known");
            }

            // The DTO receives both the raw departure dates and the display texts built above.
            monitoredBusJourneyDTOs.add(new MonitoredBusJourneyDTO(monitoredBusJourney.getVehicleMode(),
                    monitoredBusJourney.getLineName(),
                    monitoredBusJourney.getDirectionName(),
                    monitoredBusJourney.getOperatorRef(),
                    monitoredBusJourney.getAimedDepartureTime(),
                    monitoredBusJourney.getExpectedDepartureTime(),
                    monitoredBusJourney.getAimedDepTime(),
                    monitoredBusJourney.getExpDepTime()));

        }

        return monitoredBusJourneyDTOs;
    }
}
