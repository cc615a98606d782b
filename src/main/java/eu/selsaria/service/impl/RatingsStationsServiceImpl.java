/*
 * Reads and writes station ratings, converting between RatingsStations entities and
 * RatingsStationsDTO objects. It lists every rating of one station as DTOs, returns the entity
 * matching a rater's IP, and inserts or updates a single rating from a DTO.
 */
package eu.selsaria.service.impl;

import eu.selsaria.domain.busjourney.RatingsStations;
import eu.selsaria.repository.RatingsStationsRepository;
import eu.selsaria.service.RatingsStationsService;
import eu.selsaria.web.rest.dto.RatingsStationsDTO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

@Service
@Transactional
public class RatingsStationsServiceImpl implements RatingsStationsService {

    @Inject
    private RatingsStationsRepository ratingsRepository;

    @Override
    public List<RatingsStationsDTO> findAllForStationByStationId(Long stationId) {

        // Each stored rating for the station becomes one DTO, and a station without ratings gives
        // an empty list.
        List<RatingsStations> ratingsList = ratingsRepository.findAllForStationByStationId(stationId);

        List<RatingsStationsDTO> ratingsDTOs = new ArrayList<>();

        for(RatingsStations ratings : ratingsList) {

            ratingsDTOs.add(new RatingsStationsDTO(ratings));

        }

        return ratingsDTOs;
    }

    @Override
    public RatingsStations findByUserIp(String userIp) {

        // The repository's match is returned as an entity, not wrapped in a DTO like the list
        // results.
        return ratingsRepository.findByUserIp(userIp);
    }

    @Override
    public RatingsStations save(RatingsStationsDTO ratingsDTO) {
        // A null id inserts a new rating. Any other id loads the stored one and overwrites its
        // station key, score, title, description, IP and user details, so both branches must stay
        // in step.
        if (ratingsDTO.getId() == null) {

            RatingsStations newRatings = new RatingsStations();

            newRatings.setFkStation(ratingsDTO.getFkStation());
            newRatings.setRatingStation(ratingsDTO.getRatingStation());
            newRatings.setTitle(ratingsDTO.getTitle());
            newRatings.setDescription(ratingsDTO.getDescription());
            newRatings.setIpUser(ratingsDTO.getIpUser());
            newRatings.setUserDetails(ratingsDTO.getUserDetails());

            return ratingsRepository.save(newRatings);

        }
        else {

            RatingsStations ratings = ratingsRepository.findOne(ratingsDTO.getId());

            ratings.setFkStation(ratingsDTO.getFkStation());
            ratings.setRatingStation(ratingsDTO.getRatingStation());
            ratings.setTitle(ratingsDTO.getTitle());
            ratings.setDescription(ratingsDTO.getDescription());
            ratings.setIpUser(ratingsDTO.getIpUser());
            ratings.setUserDetails(ratingsDTO.getUserDetails());

            return ratingsRepository.save(ratings);

        }
    }

}
