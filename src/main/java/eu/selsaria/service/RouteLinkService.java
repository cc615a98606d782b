/*
 * Declares route link operations: DTO listing, saving from a DTO, listing by route section id, and
 * deletion by bus route id.
 */
package eu.selsaria.service;

import eu.selsaria.domain.busjourney.RouteLink;
import eu.selsaria.web.rest.dto.RouteLinkDTO;

import java.util.List;

/**
 * Service Interface
 */
public interface RouteLinkService {
    public List<RouteLinkDTO> findAll();

    public RouteLink save(RouteLinkDTO routeLinkDTO);

    public List<RouteLinkDTO> findRouteLinkByRouteSectionId(Long routeSectionId);

    public void deleteByBusRouteId(Long id);
}
