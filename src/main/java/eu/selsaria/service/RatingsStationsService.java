/*
 * Declares station rating operations: listing one station's ratings as DTOs, finding a rating by
 * user IP, and saving from a DTO.
 */
package eu.selsaria.service;

import eu.selsaria.domain.busjourney.RatingsStations;
import eu.selsaria.web.rest.dto.RatingsStationsDTO;

import java.util.List;

/**
 * Service Interface
 */
public interface RatingsStationsService {

    public List<RatingsStationsDTO> findAllForStationByStationId(Long stationId);

    public RatingsStations findByUserIp(String userIp);

    public RatingsStations save(RatingsStationsDTO ratingsStationsDTO);
}
