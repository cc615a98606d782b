/*
 * Manages links between stations and bus routes, each row holding a station reference and a bus
 * route reference. Listing maps rows to StationsToBusRouteDTO, save inserts or updates from a DTO,
 * and deleteByBusRouteId removes every link found for one bus route.
 */
package eu.selsaria.service.impl;

import eu.selsaria.domain.busjourney.StationsToBusRoute;
import eu.selsaria.repository.StationsToBusRouteRepository;
import eu.selsaria.service.StationsToBusRouteService;
import eu.selsaria.web.rest.dto.StationsToBusRouteDTO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

@Service
@Transactional
public class StationsToBusRouteServiceImpl implements StationsToBusRouteService {

    @Inject
    private StationsToBusRouteRepository stationsToBusRouteRepository;

    @Override
    public List<StationsToBusRouteDTO> findAll() {
        List<StationsToBusRouteDTO> stationsToBusRouteDTOs = new ArrayList<>();
        List<StationsToBusRoute> stationsToBusRoutes = stationsToBusRouteRepository.findAll();
        for (StationsToBusRoute stationsToBusRoute : stationsToBusRoutes) {
            stationsToBusRouteDTOs.add(new StationsToBusRouteDTO(
                stationsToBusRoute.getId(),
                stationsToBusRoute.getFkStations(),
                stationsToBusRoute.getFkBusRoute()));
        }
        return stationsToBusRouteDTOs;
    }

    @Override
    public StationsToBusRoute save(StationsToBusRouteDTO stationsToBusRouteDTO) {
        // Without an id a fresh row is inserted; saving the same station and bus route pair twice
        // this way gives two rows, as no lookup for an existing pair happens here.
        if (stationsToBusRouteDTO.getId() == null) {
            StationsToBusRoute newStationsToBusRoute = new StationsToBusRoute();
            newStationsToBusRoute.setFkBusRoute(stationsToBusRouteDTO.getFkBusRoute());
            newStationsToBusRoute.setFkStations(stationsToBusRouteDTO.getFkStations());
            return stationsToBusRouteRepository.save(newStationsToBusRoute);
        }
        StationsToBusRoute stationsToBusRoute = stationsToBusRouteRepository.findOne(stationsToBusRouteDTO.getId());
        // An id that matches no row yields null instead of an exception, so callers must check the
        // result.
        if (stationsToBusRoute == null) {
            return null;
        }
        stationsToBusRoute.setFkStations(stationsToBusRouteDTO.getFkStations());
        stationsToBusRoute.setFkBusRoute(stationsToBusRouteDTO.getFkBusRoute());

        return stationsToBusRouteRepository.save(stationsToBusRoute);
    }

    @Override
    public void deleteByBusRouteId(Long busRouteId) {
        // Rows are fetched first and then deleted one at a time inside the class transaction; a
        // bus route with no links deletes nothing.
        List<StationsToBusRoute> stationsToBusRoutes = stationsToBusRouteRepository.findStationsToBusRouteByBusRouteId(busRouteId);
        for (StationsToBusRoute stationsToBusRoute : stationsToBusRoutes) {
            stationsToBusRouteRepository.delete(stationsToBusRoute);
        }
    }

}
