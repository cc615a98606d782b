/*
 * Exposes bus-station data over HTTP under /app, each handler passing its path values or JSON body
 * to an injected service and wrapping what comes back in a ResponseEntity. Read endpoints return
 * the service's list or value with status 200 whatever it holds, an empty list included. The two
 * POST endpoints send no body and choose 200 or 500 only from whether the save returned an entity.
 * Station lists, searches, saves and rating figures go through stationsService, while live
 * departures for a stop come from nextBusService; no other state is kept between requests.
 */
package eu.selsaria.web.rest;

import com.codahale.metrics.annotation.Timed;

import eu.selsaria.domain.Stations;
import eu.selsaria.service.NextBusService;
import eu.selsaria.service.StationsService;
import eu.selsaria.web.rest.dto.MonitoredBusJourneyDTO;
import eu.selsaria.web.rest.dto.StationsDTO;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;

import javax.inject.Inject;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST controller for bus stations, their ratings and the next buses leaving from them.
 */
@RestController
@RequestMapping("/app")
public class StationsResource {

    /**
     * Serves every endpoint here except the departures lookup, including both calls made by the
     * rating update.
     */
    @Inject
    private StationsService stationsService;

    /**
     * Used only by getBusesForStation, to build the list of upcoming departures for a stop code.
     */
    @Inject
    private NextBusService nextBusService;

    @RequestMapping(value = "/stations",
                    method = RequestMethod.GET,
                    produces = MediaType.APPLICATION_JSON_VALUE)
    @Timed
    public ResponseEntity<List<StationsDTO>> all() {
        List<StationsDTO> all = stationsService.findAll();
        return new ResponseEntity(all, HttpStatus.OK);
    }

    /**
     * The trailing true is a fixed path segment, not a variable, so a request ending in false does
     * not map here; the filtering itself is decided inside findAllEnable.
     */
    @RequestMapping(value = "/stations/enable/true",
                    method = RequestMethod.GET,
                    produces = MediaType.APPLICATION_JSON_VALUE)
    @Timed
    public ResponseEntity<List<StationsDTO>> allEnable() {
        List<StationsDTO> all = stationsService.findAllEnable();
        return new ResponseEntity(all, HttpStatus.OK);
    }

    /**
     * The stop code goes to the service unchanged; IOException and ParseException from it are not
     * caught here and leave through the throws clause.
     */
    @RequestMapping(value = "/station/{naptanCode}",
                    method = RequestMethod.GET,
                    produces = MediaType.APPLICATION_JSON_VALUE)
    @Timed
    public ResponseEntity<List<MonitoredBusJourneyDTO>> getBusesForStation(@PathVariable("naptanCode") String naptanCode) throws IOException, ParseException {
        List<MonitoredBusJourneyDTO> all = nextBusService.processingResponse(naptanCode);
        return new ResponseEntity(all, HttpStatus.OK);
    }

    /**
     * Exact street lookup; the path text is passed on unchanged, and an empty result still returns
     * 200.
     */
    @RequestMapping(value = "/stations/streetName/{streetName}",
                    method = RequestMethod.GET,
                    produces = MediaType.APPLICATION_JSON_VALUE)
    @Timed
    public ResponseEntity<List<StationsDTO>> getStationsByStreetName(@PathVariable("streetName") String streetName) {
        List<StationsDTO> stationsDTOs = stationsService.findStationByStreetName(streetName);
        return new ResponseEntity(stationsDTOs, HttpStatus.OK);
    }

    @RequestMapping(value = "/stations/stationName/{stationName}",
                    method = RequestMethod.GET,
                    produces = MediaType.APPLICATION_JSON_VALUE)
    @Timed
    public ResponseEntity<List<StationsDTO>> getStationByStationName(@PathVariable("stationName") String stationName) {
        List<StationsDTO> stationsDTOs = stationsService.findStationByStationName(stationName);
        return new ResponseEntity(stationsDTOs, HttpStatus.OK);
    }

    /**
     * The likestationName segment selects findStationLikeStationName, while the stationName
     * segment above selects findStationByStationName; both receive the raw path text.
     */
    @RequestMapping(value = "/stations/likestationName/{stationName}",
                    method = RequestMethod.GET,
                    produces = MediaType.APPLICATION_JSON_VALUE)
    @Timed
    public ResponseEntity<List<StationsDTO>> getStationLikeStationName(@PathVariable("stationName") String stationName) {
        List<StationsDTO> stationsDTOs = stationsService.findStationLikeStationName(stationName);
        return new ResponseEntity(stationsDTOs, HttpStatus.OK);
    }

    /**
     * busRouteId binds as a Long, so a non-numeric segment fails conversion and this method is
     * never called for it.
     */
    @RequestMapping(value = "/stations/busRouteId/{busRouteId}",
                    method = RequestMethod.GET,
                    produces = MediaType.APPLICATION_JSON_VALUE)
    @Timed
    public ResponseEntity<List<StationsDTO>> getAllStationsForBusRoute(@PathVariable("busRouteId") Long busRouteId) {
        List<StationsDTO> stationsDTOs = stationsService.findAllForBusRoute(busRouteId);
        return new ResponseEntity(stationsDTOs, HttpStatus.OK);
    }

    /**
     * Lists the stations the service ties to one route section id, converted to Long in the same
     * way.
     */
    @RequestMapping(value = "/stations/routeSectionId/{routeSectionId}",
                    method = RequestMethod.GET,
                    produces = MediaType.APPLICATION_JSON_VALUE)
    @Timed
    public ResponseEntity<List<StationsDTO>> getStationsForRouteLinkByRouteSectionId(@PathVariable("routeSectionId") Long routeSectionId) {
        List<StationsDTO> stationsDTOs = stationsService.findStationsForRouteLinkByRouteSectionId(routeSectionId);
        return new ResponseEntity(stationsDTOs, HttpStatus.OK);
    }

    /**
     * Same /stations path as the GET list but with POST; the JSON body binds to a StationsDTO.
     */
    @RequestMapping(value = "/stations",
                    method = RequestMethod.POST,
                    produces = MediaType.APPLICATION_JSON_VALUE)
    @Timed
    public ResponseEntity<String> saveStations(@RequestBody StationsDTO stationsDTO) {

        Stations stations = stationsService.save(stationsDTO);
        // A null entity from save is the only failure signal checked; the response carries no body
        // in either case.
        if (stations != null) {
            return new ResponseEntity(HttpStatus.OK);
        } else {
            return new ResponseEntity(HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Rates a station: the URL lists ratingValue before stationId, but the service call below
     * takes stationId first.
     */
    @RequestMapping(value = "/stations/ratingValue/{ratingValue}/{stationId}",
                    method = RequestMethod.POST,
                    produces = MediaType.APPLICATION_JSON_VALUE)
    @Timed
    public ResponseEntity<String> saveStationAndUpdate(@PathVariable("ratingValue") Long ratingValue,
                                                       @PathVariable("stationId") Long stationId) {

        // The DTO the service builds from the id and rating is only sent to save on the next line,
        // so removing that call stops this handler from saving anything itself.
        StationsDTO stationsDTO = stationsService.findStationAndUpdateCount(stationId, ratingValue);
        Stations stations = stationsService.save(stationsDTO);
        // Same 200-or-500 mapping as saveStations, decided only by the save result.
        if (stations != null) {
            return new ResponseEntity(HttpStatus.OK);
        } else {
            return new ResponseEntity(HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }

    @RequestMapping(value = "/stations/averageFor/{stationId}",
                    method = RequestMethod.GET,
                    produces = MediaType.APPLICATION_JSON_VALUE)
    @Timed
    public ResponseEntity<Double> getAverageForStation(@PathVariable("stationId") Long stationId) {
        // A null average is sent as 200 with no body.
        Double average = stationsService.findAverageForStation(stationId);
        return new ResponseEntity(average, HttpStatus.OK);
    }

    @RequestMapping(value = "/stations/totalRatingsFor/{stationId}",
                    method = RequestMethod.GET,
                    produces = MediaType.APPLICATION_JSON_VALUE)
    @Timed
    public ResponseEntity<Long> getTotalRatingsForStation(@PathVariable("stationId") Long stationId) {
        // The count is returned as is with 200, a null count included.
        Long count = stationsService.findTotalForStation(stationId);
        return new ResponseEntity(count, HttpStatus.OK);
    }
}
