/*
 * Reads and writes RouteSection rows through RouteSectionRepository, copying them to and from
 * RouteSectionDTO. save creates a row when the DTO has no id and otherwise updates the stored one,
 * and deleteByBusRouteId removes every section of one bus route. @Transactional on the class runs
 * each public method in one transaction, so if a delete in the loop fails, the deletes before it
 * roll back too.
 */
package eu.selsaria.service.impl;

import eu.selsaria.domain.busjourney.RouteSection;
import eu.selsaria.repository.RouteSectionRepository;
import eu.selsaria.service.RouteSectionService;
import eu.selsaria.web.rest.dto.RouteSectionDTO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

@Service
@Transactional
public class RouteSectionServiceImpl implements RouteSectionService{

    @Inject
    private RouteSectionRepository routeSectionRepository;

    @Override
    public List<RouteSectionDTO> findAll() {
        List<RouteSectionDTO> routeSectionDTOs = new ArrayList<>();
        // Loads every section in the table; an empty table gives an empty list.
        List<RouteSection> routeSections = routeSectionRepository.findAll();
        for (RouteSection routeSection : routeSections) {
            // Passes the BusRoute entity itself, so the DTO carries the whole route, not just its
            // id.
            routeSectionDTOs.add(new RouteSectionDTO(
                routeSection.getId(),
                routeSection.getRouteSectionId(),
                routeSection.getBusRoute()));
        }
        return routeSectionDTOs;
    }

    @Override
    public RouteSection save(RouteSectionDTO routeSectionDTO) {
        // A null id marks a new section; the repository's save assigns its generated id.
        if (routeSectionDTO.getId() == null) {
            RouteSection newRouteSection = new RouteSection();
            newRouteSection.setRouteSectionId(routeSectionDTO.getRouteSectionId());
            newRouteSection.setBusRoute(routeSectionDTO.getFkBusRoute());
            return routeSectionRepository.save(newRouteSection);
        }
        // findOne returns null for an id with no row, and the next line then throws
        // NullPointerException.
        RouteSection routeSection = routeSectionRepository.findOne(routeSectionDTO.getId());
        routeSection.setRouteSectionId(routeSectionDTO.getRouteSectionId());
        routeSection.setBusRoute(routeSectionDTO.getFkBusRoute());
        // The row is already managed in this transaction, so the changes above would also be
        // written at commit; save returns the same entity.
        return routeSectionRepository.save(routeSection);
    }

    @Override
    public List<RouteSectionDTO> findAllRouteSectionForBusRoute(Long busRouteId) {
        List<RouteSectionDTO> routeSectionDTOs = new ArrayList<>();
        // The repository selects sections by bus route id; a route with no sections gives an empty
        // list.
        List<RouteSection> routeSections = routeSectionRepository.findAllRouteSectionForBusRoute(busRouteId);
        for (RouteSection routeSection : routeSections) {
            routeSectionDTOs.add(new RouteSectionDTO(
                routeSection.getId(),
                routeSection.getRouteSectionId(),
                routeSection.getBusRoute()));
        }
        return routeSectionDTOs;
    }

    @Override
    public void deleteByBusRouteId(Long busRouteId) {
        // One delete call per section; a route with no sections leaves the table unchanged.
        List<RouteSection> routeSections = routeSectionRepository.findAllRouteSectionForBusRoute(busRouteId);
        for (RouteSection routeSection : routeSections) {
            routeSectionRepository.delete(routeSection);
        }
    }

}
