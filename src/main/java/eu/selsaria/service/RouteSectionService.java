/*
 * Declares route section operations: DTO listing, saving from a DTO, listing the sections of one
 * bus route, and deletion by bus route id.
 */
package eu.selsaria.service;

import eu.selsaria.domain.busjourney.RouteSection;
import eu.selsaria.web.rest.dto.RouteSectionDTO;

import java.util.List;

/**
 * Service Interface
 */
public interface RouteSectionService {

    public List<RouteSectionDTO> findAll();

    public RouteSection save(RouteSectionDTO routeSectionDTO);

    public List<RouteSectionDTO> findAllRouteSectionForBusRoute(Long busRouteId);

    public void deleteByBusRouteId (Long id);
}
