/*
 * Declares bus route operations: DTO listing and saving, lookups by service code or station id,
 * and deletion by id. It also declares a vote call that returns a DTO, along with average and
 * total queries for one route.
 */
package eu.selsaria.service;

import eu.selsaria.domain.busjourney.BusRoute;
import eu.selsaria.web.rest.dto.BusRouteDTO;

import java.util.List;

/**
 * Service Interface
 */
public interface BusRouteService {

    public List<BusRouteDTO> findAll();

    public BusRoute save(BusRouteDTO busRouteDTO);

    public BusRoute getByServiceCode(String serviceCode);

    public List<BusRouteDTO> findBusRouteForStation(Long stationId);

    public void deleteBusRoute(Long id);

    public BusRouteDTO findAndUpdateCount(Long id,Long vote);

    public Double findAverageForBusRoute(Long busRouteId);

    public long findTotalForBusRoute(Long busRouteId);

}
