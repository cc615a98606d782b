/*
 * Reads and writes the ratings left for bus routes, converting between RatingsBusRoute entities
 * and RatingsBusRouteDTO objects. Listing asks the repository for every rating of one route id and
 * wraps each in a DTO. Saving inserts or updates a single rating from a DTO and returns the stored
 * entity.
 */
package eu.selsaria.service.impl;

import eu.selsaria.domain.busjourney.RatingsBusRoute;
import eu.selsaria.repository.RatingsBusRouteRepository;
import eu.selsaria.service.RatingsBusRouteService;
import eu.selsaria.web.rest.dto.RatingsBusRouteDTO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

@Service
@Transactional
public class RatingsBusRouteServiceImpl implements RatingsBusRouteService {

    @Inject
    private RatingsBusRouteRepository ratingsBusRouteRepository;

    @Override
    public List<RatingsBusRouteDTO> findAllForBusRouteByBusRouteId(Long busRouteId) {

        List<RatingsBusRoute> ratingsBusRoutes = ratingsBusRouteRepository.findAllForBusRouteByBusRouteId(busRouteId);

        // The returned list is always a new one, empty when the route has no ratings.
        List<RatingsBusRouteDTO> ratingsBusRouteDTOs = new ArrayList<>();

        for (RatingsBusRoute ratingsBusRoute : ratingsBusRoutes) {

            ratingsBusRouteDTOs.add(new RatingsBusRouteDTO(ratingsBusRoute));

        }

        return ratingsBusRouteDTOs;
    }

    @Override
    public RatingsBusRoute save(RatingsBusRouteDTO ratingsBusRouteDTO) {
        // A null id inserts a new rating built from the DTO. Any other id loads the stored rating
        // and overwrites all six copied fields, including the route key, so an update can move a
        // rating to another route.
        if (ratingsBusRouteDTO.getId() == null) {

            RatingsBusRoute newRatingsBusRoute = new RatingsBusRoute();

            newRatingsBusRoute.setFkBusRoute(ratingsBusRouteDTO.getFkBusRoute());
            newRatingsBusRoute.setRatingBusRoute(ratingsBusRouteDTO.getRatingBusRoute());
            newRatingsBusRoute.setTitle(ratingsBusRouteDTO.getTitle());
            newRatingsBusRoute.setDescription(ratingsBusRouteDTO.getDescription());
            newRatingsBusRoute.setIpUser(ratingsBusRouteDTO.getIpUser());
            newRatingsBusRoute.setUserDetails(ratingsBusRouteDTO.getUserDetails());

            return ratingsBusRouteRepository.save(newRatingsBusRoute);

        }
        else {

            // Both branches copy the same six fields, so a field added to one branch must be added
            // to the other.
            RatingsBusRoute ratingsBusRoute = ratingsBusRouteRepository.findOne(ratingsBusRouteDTO.getId());

            ratingsBusRoute.setFkBusRoute(ratingsBusRouteDTO.getFkBusRoute());
            ratingsBusRoute.setRatingBusRoute(ratingsBusRouteDTO.getRatingBusRoute());
            ratingsBusRoute.setTitle(ratingsBusRouteDTO.getTitle());
            ratingsBusRoute.setDescription(ratingsBusRouteDTO.getDescription());
            ratingsBusRoute.setIpUser(ratingsBusRouteDTO.getIpUser());
            ratingsBusRoute.setUserDetails(ratingsBusRouteDTO.getUserDetails());

            return ratingsBusRouteRepository.save(ratingsBusRoute);

        }


    }
}
