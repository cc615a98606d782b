/*
 * Declares operations on route-to-bus-route rows: DTO listing, saving from a DTO, listing by bus
 * route id, and deletion by bus route id.
 */
package eu.selsaria.service;

import eu.selsaria.domain.busjourney.RouteToBusRoute;
import eu.selsaria.web.rest.dto.RouteToBusRouteDTO;

import java.util.List;

/**
 * Service Interface
 */
public interface RouteToBusRouteService {

    public List<RouteToBusRouteDTO> findAll();

    public RouteToBusRoute save(RouteToBusRouteDTO routeToBusRouteDTO);

    public List<RouteToBusRouteDTO> findRouteToBusRouteByBusRouteId (Long busRouteId);

    public void deleteByBusRoute(Long id);

}
