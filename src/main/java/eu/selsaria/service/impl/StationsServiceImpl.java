/*
 * Serves station data: several finders wrap repository queries and turn each Stations entity into
 * a StationsDTO, save creates or updates a station from a DTO, and a group of rating methods reads
 * or bumps per-star counters on one station. Stations for a route section are gathered indirectly,
 * by asking RouteLinkService for the section's links and collecting their from and to stations in
 * order. The rating helpers load a station by id with findOne and work directly on its five
 * countRating fields and its stored average.
 */
package eu.selsaria.service.impl;

import eu.selsaria.domain.Stations;
import eu.selsaria.repository.StationsRepository;
import eu.selsaria.service.RatingsStationsService;
import eu.selsaria.service.RouteLinkService;
import eu.selsaria.service.StationsService;
import eu.selsaria.web.rest.dto.RouteLinkDTO;
import eu.selsaria.web.rest.dto.StationsDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class StationsServiceImpl implements StationsService {

    @Inject
    private StationsRepository stationsRepository;

    @Inject
    private RouteLinkService routeLinkService;

    @Inject
    private RatingsStationsService ratingsStationsService;

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

    private final Logger log = LoggerFactory.getLogger(StationsServiceImpl.class);

    /**
     * Lists every station the repository returns; findAllEnable is the variant that goes through a
     * separate repository query.
     */
    @Override
    public List<StationsDTO> findAll() {
        List<StationsDTO> stationsDTOs = new ArrayList<>();
        List<Stations> stationsList = stationsRepository.findAll();
        for (Stations stations : stationsList) {
            stationsDTOs.add(new StationsDTO(stations));
        }
        return stationsDTOs;
    }

    @Override
    public List<StationsDTO> findStationByStreetName(String streetName) {
        List<StationsDTO> stationsDTOs = new ArrayList<>();
        List<Stations> stationsList = stationsRepository.findStationsByStreetName(streetName);
        for (Stations stations : stationsList) {
            stationsDTOs.add(new StationsDTO(stations));
        }
        return stationsDTOs;
    }

    @Override
    public List<StationsDTO> findStationByStationName(String stationName) {
        List<StationsDTO> stationsDTOs = new ArrayList<>();
        List<Stations> stationsList = stationsRepository.findStationsByStationName(stationName);
        for (Stations stations : stationsList) {
            stationsDTOs.add(new StationsDTO(stations));
        }
        return stationsDTOs;
    }

    /**
     * The name is passed to the repository unchanged, so any pattern matching for this search is
     * up to the caller or the query.
     */
    @Override
    public List<StationsDTO> findStationLikeStationName(String stationName) {
        List<StationsDTO> stationsDTOs = new ArrayList<>();
        List<Stations> stationsList = stationsRepository.findStationsLikeStationName(stationName);
        for (Stations stations : stationsList) {
            stationsDTOs.add(new StationsDTO(stations));
        }
        return stationsDTOs;
    }

    /**
     * Returns the repository's result as is, an entity rather than a DTO.
     */
    @Override
    public Stations findByAtcoCode(String atcoCode) {
        return stationsRepository.findByAtcoCode(atcoCode);
    }

    @Override
    public List<StationsDTO> findAllForBusRoute(Long busRouteId) {
        List<Stations> stationsList = stationsRepository.findAllForBusRoute(busRouteId);
        List<StationsDTO> stationsDTOs = new ArrayList<>();
        for (Stations stations : stationsList) {
            stationsDTOs.add(new StationsDTO(stations));
        }
        return stationsDTOs;
    }

    @Override
    public List<StationsDTO> findStationsForRouteLinkByRouteSectionId(Long routeSectionId) {
        // Each link can name a from and a to station; either may be null and is then skipped.
        List<RouteLinkDTO> routeLinkDTOs = routeLinkService.findRouteLinkByRouteSectionId(routeSectionId);
        // A LinkedHashSet keeps first-seen order and drops repeats as far as StationsDTO equality
        // allows; for example, links A to B and B to C give A, B, C when both B DTOs compare
        // equal.
        Set<StationsDTO> stationsDTOs = new LinkedHashSet<>();
        for (RouteLinkDTO routeLinkDTO : routeLinkDTOs) {
            if (routeLinkDTO.getFkFromStation() != null) {
                stationsDTOs.add(new StationsDTO(routeLinkDTO.getFkFromStation()));
            }
            if (routeLinkDTO.getFkToStation() != null) {
                stationsDTOs.add(new StationsDTO(routeLinkDTO.getFkToStation()));
            }
        }
        // Copied into a list for the return type; the insertion order survives the copy.
        return new ArrayList<>(stationsDTOs);
    }

    @Override
    public Stations save(StationsDTO stationsDTO) {
        // A new station copies all eighteen DTO fields, rating counters and average included, so
        // the caller sets its starting ratings.
        if (stationsDTO.getId() == null) {
            Stations newStations = new Stations();
            newStations.setAtcoCode(stationsDTO.getAtcoCode());
            newStations.setCommonName(stationsDTO.getCommonName());
            newStations.setNaptanCode(stationsDTO.getNaptanCode());
            newStations.setStreet(stationsDTO.getStreet());
            newStations.setLocalityName(stationsDTO.getLocalityName());
            newStations.setNptgLocalityCode(stationsDTO.getNptgLocalityCode());
            newStations.setParentLocalityName(stationsDTO.getParentLocalityName());
            newStations.setSuburb(stationsDTO.getSuburb());
            newStations.setTown(stationsDTO.getTown());
            newStations.setLatitude(stationsDTO.getLatitude());
            newStations.setLongitude(stationsDTO.getLongitude());
            newStations.setEnable(stationsDTO.getEnable());
            newStations.setAverage(stationsDTO.getAverage());
            newStations.setCountRating1(stationsDTO.getCountRating1());
            newStations.setCountRating2(stationsDTO.getCountRating2());
            newStations.setCountRating3(stationsDTO.getCountRating3());
            newStations.setCountRating4(stationsDTO.getCountRating4());
            newStations.setCountRating5(stationsDTO.getCountRating5());
            return stationsRepository.save(newStations);
        }
        // An update overwrites the same eighteen fields, so the rating counters and average become
        // whatever the DTO holds.
        Stations stations = stationsRepository.findOne(stationsDTO.getId());
        stations.setAtcoCode(stationsDTO.getAtcoCode());
        stations.setCommonName(stationsDTO.getCommonName());
        stations.setNaptanCode(stationsDTO.getNaptanCode());
        stations.setStreet(stationsDTO.getStreet());
        stations.setLocalityName(stationsDTO.getLocalityName());
        stations.setNptgLocalityCode(stationsDTO.getNptgLocalityCode());
        stations.setParentLocalityName(stationsDTO.getParentLocalityName());
        stations.setSuburb(stationsDTO.getSuburb());
        stations.setTown(stationsDTO.getTown());
        stations.setLatitude(stationsDTO.getLatitude());
        stations.setLongitude(stationsDTO.getLongitude());
        stations.setEnable(stationsDTO.getEnable());
        stations.setAverage(stationsDTO.getAverage());
        stations.setCountRating1(stationsDTO.getCountRating1());
        stations.setCountRating2(stationsDTO.getCountRating2());
        stations.setCountRating3(stationsDTO.getCountRating3());
        stations.setCountRating4(stationsDTO.getCountRating4());
        stations.setCountRating5(stationsDTO.getCountRating5());
        return stationsRepository.save(stations);
    }

    @Override
    public List<StationsDTO> findAllEnable() {
        List<StationsDTO> stationsDTOs = new ArrayList<>();
        List<Stations> stationsList = stationsRepository.findAllEnable();
        for (Stations stations : stationsList) {
            stationsDTOs.add(new StationsDTO(stations));
        }
        return stationsDTOs;
    }

    @Override
    public StationsDTO findStationAndUpdateCount(Long stationId, Long ratingValue) {
        // Only the counter matching the star value is incremented; the stored average is not
        // recomputed here.
        Stations stations = stationsRepository.findOne(stationId);
        // Any value other than 1 to 4 falls through to the five-star counter, so 5, 0 or 7 are
        // each counted as five.
        if (ratingValue == 1) {
            stations.setCountRating1(stations.getCountRating1() + 1);
        } else if (ratingValue == 2) {
            stations.setCountRating2(stations.getCountRating2() + 1);
        } else if (ratingValue == 3) {
            stations.setCountRating3(stations.getCountRating3() + 1);
        } else if (ratingValue == 4) {
            stations.setCountRating4(stations.getCountRating4() + 1);
        } else {
            stations.setCountRating5(stations.getCountRating5() + 1);
        }
        // The entity is changed but not passed to save; the new count shows in the returned DTO
        // and is written back only if the surrounding transaction tracks the loaded entity.
        return new StationsDTO(stations);
    }

    @Override
    public Double findAverageForStation(Long stationId) {
        Stations stations = stationsRepository.findOne(stationId);
        // Returns the stored average as is, without deriving it from the counters.
        return stations.getAverage();
    }

    @Override
    public long findTotalForStation(Long stationId) {
        Stations stations = stationsRepository.findOne(stationId);
        // The total is the sum of the five counters, e.g. 2 + 0 + 1 + 4 + 3 = 10 ratings.
        return stations.getCountRating1() + stations.getCountRating2() + stations.getCountRating3() + stations.getCountRating4() + stations.getCountRating5();
    }
}
