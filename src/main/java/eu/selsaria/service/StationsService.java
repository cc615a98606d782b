/*
 * Declares station operations that mostly return DTO lists: all or enabled stations, and lookups
 * by street, exact or partial name, bus route, or route section. The other methods save a DTO,
 * fetch the entity by ATCO code, and handle voting with average and total queries.
 */
package eu.selsaria.service;

import eu.selsaria.domain.Stations;
import eu.selsaria.web.rest.dto.StationsDTO;

import java.util.List;

/**
 * Service Interface
 */
public interface StationsService {

    public List<StationsDTO> findAll();

    public List<StationsDTO> findStationByStreetName(String streetName);

    public List<StationsDTO> findStationByStationName(String stationName);

    public List<StationsDTO> findStationLikeStationName(String stationName);

    public Stations findByAtcoCode(String atcoCode);

    public List<StationsDTO> findAllForBusRoute(Long busRouteId);

    /**
     * Takes the id of a route section, not of a bus route.
     */
    public List<StationsDTO> findStationsForRouteLinkByRouteSectionId(Long routeSectionId);

    public Stations save(StationsDTO stationsDTO);

    public List<StationsDTO> findAllEnable();

    /**
     * Takes a station id and a vote value and returns the station as a DTO.
     */
    public StationsDTO findStationAndUpdateCount(Long id,Long vote);

    public Double findAverageForStation(Long stationId);

    public long findTotalForStation(Long stationId);

}
