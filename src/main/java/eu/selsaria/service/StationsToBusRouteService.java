/*
 * Declares listing station-to-route links as DTOs, saving one from a DTO, and deletion by bus
 * route id.
 */
package eu.selsaria.service;

import eu.selsaria.domain.busjourney.StationsToBusRoute;
import eu.selsaria.web.rest.dto.StationsToBusRouteDTO;

import java.util.List;

/**
 * Service Interface
 */
public interface StationsToBusRouteService {

    public List<StationsToBusRouteDTO> findAll();

    public StationsToBusRoute save(StationsToBusRouteDTO stationsToBusRouteDTO);

    public void deleteByBusRouteId(Long id);

}
