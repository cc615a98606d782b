/*
 * Declares listing one bus route's ratings as DTOs and saving a rating built from a DTO.
 */
package eu.selsaria.service;

import eu.selsaria.domain.busjourney.RatingsBusRoute;
import eu.selsaria.web.rest.dto.RatingsBusRouteDTO;

import java.util.List;

/**
 * Service Interface
 */
public interface RatingsBusRouteService {

    public List<RatingsBusRouteDTO> findAllForBusRouteByBusRouteId(Long busRouteId);

    public RatingsBusRoute save(RatingsBusRouteDTO ratingsBusRouteDTO);
}
