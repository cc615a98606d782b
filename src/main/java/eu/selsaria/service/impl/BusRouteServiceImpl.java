/*
 * Maps bus routes between repository entities and BusRouteDTO objects, saves routes from DTOs,
 * deletes a route together with its dependent records, and keeps the per-star rating counters on
 * each route. Reads wrap each entity with the BusRouteDTO constructor, while save copies DTO
 * fields one by one into either a fresh entity or a loaded one. Deletion goes through the
 * route-to-route, route link, route section and station link services before removing the route
 * itself. The rating methods each load the route by id and then read or change its five counters.
 */
package eu.selsaria.service.impl;

import eu.selsaria.domain.busjourney.BusRoute;
import eu.selsaria.repository.BusRouteRepository;
import eu.selsaria.service.BusRouteService;
import eu.selsaria.service.RatingsBusRouteService;
import eu.selsaria.service.RouteLinkService;
import eu.selsaria.service.RouteSectionService;
import eu.selsaria.service.RouteToBusRouteService;
import eu.selsaria.service.StationsToBusRouteService;
import eu.selsaria.web.rest.dto.BusRouteDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class BusRouteServiceImpl implements BusRouteService {

    @Inject
    private BusRouteRepository busRouteRepository;

    @Inject
    private RouteToBusRouteService routeToBusRouteService;

    @Inject
    private RouteSectionService routeSectionService;

    @Inject
    private StationsToBusRouteService stationsToBusRouteService;

    @Inject
    private RouteLinkService routeLinkService;

    @Inject
    private RatingsBusRouteService ratingsBusRouteService;

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

    private final Logger log = LoggerFactory.getLogger(BusRouteServiceImpl.class);

    @Override
    public List<BusRouteDTO> findAll() {

        // Every stored route becomes one DTO, and an empty table yields an empty list.
        List<BusRoute> busRoutes = busRouteRepository.findAll();

        List<BusRouteDTO> busRouteDTOs = new ArrayList<>();

        for (BusRoute busRoute : busRoutes) {

            busRouteDTOs.add(new BusRouteDTO(busRoute));

        }

        return busRouteDTOs;
    }

    @Override
    public BusRoute save(BusRouteDTO busRouteDTO) {


        // A null id marks a new route: a fresh entity is filled from the DTO and inserted, while
        // any other id loads that stored route and overwrites the same fields on it.
        if (busRouteDTO.getId() == null) {

            BusRoute newBusRoute = new BusRoute();

            newBusRoute.setServiceCode(busRouteDTO.getServiceCode());
            newBusRoute.setPrivateCode(busRouteDTO.getPrivateCode());
            newBusRoute.setLineName(busRouteDTO.getLineName());
            newBusRoute.setStartDate(busRouteDTO.getStartDate());
            newBusRoute.setEndDate(busRouteDTO.getEndDate());
            newBusRoute.setDaysOfWeek(busRouteDTO.getDaysOfWeek());
            newBusRoute.setDescription(busRouteDTO.getDescription());
            newBusRoute.setTimetablePdfUrl(busRouteDTO.getTimetablePdfUrl());

            // The average and the five counts are copied from the DTO as well, so saving replaces
            // the stored counts with whatever the DTO carries; a DTO holding 3 overwrites a stored
            // 7.
            newBusRoute.setAverage(busRouteDTO.getAverage());
            newBusRoute.setCountRating1(busRouteDTO.getCountRating1());
            newBusRoute.setCountRating2(busRouteDTO.getCountRating2());
            newBusRoute.setCountRating3(busRouteDTO.getCountRating3());
            newBusRoute.setCountRating4(busRouteDTO.getCountRating4());
            newBusRoute.setCountRating5(busRouteDTO.getCountRating5());

            newBusRoute.setTimetable(busRouteDTO.getTimetable());
            newBusRoute.setTimetablePdfName(busRouteDTO.getTimetablePdfName());

            return busRouteRepository.save(newBusRoute);

        }
        else {
            // Both branches write the same set of fields, so a field added to one branch must be
            // added to the other.
            BusRoute busRoute = busRouteRepository.findOne(busRouteDTO.getId());

            busRoute.setServiceCode(busRouteDTO.getServiceCode());
            busRoute.setPrivateCode(busRouteDTO.getPrivateCode());
            busRoute.setLineName(busRouteDTO.getLineName());
            busRoute.setStartDate(busRouteDTO.getStartDate());
            busRoute.setEndDate(busRouteDTO.getEndDate());
            busRoute.setDaysOfWeek(busRouteDTO.getDaysOfWeek());
            busRoute.setDescription(busRouteDTO.getDescription());
            busRoute.setTimetablePdfUrl(busRouteDTO.getTimetablePdfUrl());

            busRoute.setAverage(busRouteDTO.getAverage());
            busRoute.setCountRating1(busRouteDTO.getCountRating1());
            busRoute.setCountRating2(busRouteDTO.getCountRating2());
            busRoute.setCountRating3(busRouteDTO.getCountRating3());
            busRoute.setCountRating4(busRouteDTO.getCountRating4());
            busRoute.setCountRating5(busRouteDTO.getCountRating5());

            busRoute.setTimetable(busRouteDTO.getTimetable());
            busRoute.setTimetablePdfName(busRouteDTO.getTimetablePdfName());

            return busRouteRepository.save(busRoute);

        }
    }

    @Override
    public BusRoute getByServiceCode(String serviceCode) {
        return busRouteRepository.getByServiceCode(serviceCode);
    }

    @Override
    public List<BusRouteDTO> findBusRouteForStation(Long stationId) {

        List<BusRoute> busRoutes = busRouteRepository.findBusRouteForStation(stationId);
        List<BusRouteDTO> busRouteDTOs = new ArrayList<>();

        for (BusRoute busRoute : busRoutes) {

            busRouteDTOs.add(new BusRouteDTO(busRoute));

        }

        return busRouteDTOs;

    }

    @Override
    public void deleteBusRoute(Long busRouteId) {

        // Dependent records are removed first, each through its own service by bus route id, and
        // the route row is removed last, after everything looked up by this id is gone.
        routeToBusRouteService.deleteByBusRoute(busRouteId);
        routeLinkService.deleteByBusRouteId(busRouteId);
        routeSectionService.deleteByBusRouteId(busRouteId);
        stationsToBusRouteService.deleteByBusRouteId(busRouteId);
        busRouteRepository.delete(busRouteId);
    }

    @Override
    public BusRouteDTO findAndUpdateCount(Long busRouteId, Long ratingValue) {

        BusRoute busRoute = busRouteRepository.findOne(busRouteId);


            // Only one counter rises by one: values 1 to 4 pick their own counter, and every other
            // value, such as 5, 0 or 7, goes to the five-star counter. A null rating throws when
            // it is unboxed for the comparison.
            if (ratingValue == 1) {
                busRoute.setCountRating1(busRoute.getCountRating1()+1);
            }

            else if (ratingValue == 2) {
                busRoute.setCountRating2(busRoute.getCountRating2()+1);
            }

            else if (ratingValue == 3) {
                busRoute.setCountRating3(busRoute.getCountRating3()+1);
            }

            else if (ratingValue == 4) {
                busRoute.setCountRating4(busRoute.getCountRating4() + 1);
            }

            else {
                busRoute.setCountRating5(busRoute.getCountRating5() + 1);
            }

        // No save call is made here; the returned DTO shows the counts after the increment, and
        // the average stays as loaded.
        return new BusRouteDTO(busRoute);
    }

    @Override
    public Double findAverageForBusRoute(Long busRouteId) {

        BusRoute busRoute = busRouteRepository.findOne(busRouteId);
        // The average is returned as stored, not recomputed from the counters.
        return busRoute.getAverage();

    }

    @Override
    public long findTotalForBusRoute(Long busRouteId) {

        BusRoute busRoute = busRouteRepository.findOne(busRouteId);

        // Counts of 2, 0, 1, 3 and 4 give a total of 10 ratings.
        return (busRoute.getCountRating1() + busRoute.getCountRating2() + busRoute.getCountRating3() + busRoute.getCountRating4() + busRoute.getCountRating5());

    }
}
