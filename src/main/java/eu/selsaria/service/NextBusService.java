/*
 * Declares two ways to turn an XML string into bus journeys, as domain objects or as DTOs.
 */
package eu.selsaria.service;

import eu.selsaria.domain.busjourney.MonitoredBusJourney;
import eu.selsaria.web.rest.dto.MonitoredBusJourneyDTO;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;

/**
 * A service interface
 */
public interface NextBusService {

    public List<MonitoredBusJourney> getBusesParsingTheResultFromRequest(String xml) throws IOException;

    /**
     * Unlike the domain-object variant, this one can also fail with ParseException.
     */
    public List<MonitoredBusJourneyDTO> processingResponse(String xml) throws IOException, ParseException;

}
