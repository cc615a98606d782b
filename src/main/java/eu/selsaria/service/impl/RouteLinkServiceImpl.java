/*
 * Serves route links, each joining a from-station to a to-station within a route section in a
 * given direction. It returns links as DTOs, saves them from DTOs and deletes every link of a bus
 * route. The class is package-private, so code in other packages reaches it only through
 * RouteLinkService. BusRouteServiceImpl uses it to clear a route's links before deleting the
 * route.
 */
package eu.selsaria.service.impl;

import eu.selsaria.domain.busjourney.RouteLink;
import eu.selsaria.repository.RouteLinkRepository;
import eu.selsaria.service.RouteLinkService;
import eu.selsaria.web.rest.dto.RouteLinkDTO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

@Service
@Transactional
class RouteLinkServiceImpl implements RouteLinkService {

    @Inject
    private RouteLinkRepository routeLinkRepository;

    @Override
    public List<RouteLinkDTO> findAll() {

        List<RouteLink> routeLinks = routeLinkRepository.findAll();

        List<RouteLinkDTO> routeLinkDTOs = new ArrayList<>();

        for (RouteLink routeLink : routeLinks) {

            // The DTO takes six values by position: id, route link id, from station, to station,
            // route section and direction. findRouteLinkByRouteSectionId uses the same order.
            routeLinkDTOs.add(new RouteLinkDTO(routeLink.getId(), routeLink.getRouteLinkId(), routeLink.getFkFromStation(),
                    routeLink.getFkToStation(), routeLink.getFkRouteSection(), routeLink.getDirection()));

        }

        return routeLinkDTOs;
    }

    @Override
    public RouteLink save(RouteLinkDTO routeLinkDTO) {
        // A null id inserts a new link built from the DTO, and any other id loads the stored link
        // and overwrites the same five fields.
        if (routeLinkDTO.getId() == null) {

            RouteLink newRouteLink = new RouteLink();

            newRouteLink.setRouteLinkId(routeLinkDTO.getRouteLinkId());
            newRouteLink.setFkFromStation(routeLinkDTO.getFkFromStation());
            newRouteLink.setFkToStation(routeLinkDTO.getFkToStation());
            newRouteLink.setFkRouteSection(routeLinkDTO.getFkRouteSection());
            newRouteLink.setDirection(routeLinkDTO.getDirection());

            return routeLinkRepository.save(newRouteLink);

        }
        else {

            RouteLink routeLink = routeLinkRepository.findOne(routeLinkDTO.getId());

            routeLink.setRouteLinkId(routeLinkDTO.getRouteLinkId());
            routeLink.setFkFromStation(routeLinkDTO.getFkFromStation());
            routeLink.setFkToStation(routeLinkDTO.getFkToStation());
            routeLink.setFkRouteSection(routeLinkDTO.getFkRouteSection());
            routeLink.setDirection(routeLinkDTO.getDirection());

            return routeLinkRepository.save(routeLink);

        }
    }

    @Override
    public List<RouteLinkDTO> findRouteLinkByRouteSectionId(Long routeSectionId) {

        // Only links of the given route section are converted, and no matches yield an empty list.
        List<RouteLink> routeLinks = routeLinkRepository.findRouteLinkByRouteSectionId(routeSectionId);

        List<RouteLinkDTO> routeLinkDTOs = new ArrayList<>();

        for (RouteLink routeLink : routeLinks) {

            routeLinkDTOs.add(new RouteLinkDTO(routeLink.getId(), routeLink.getRouteLinkId(),
                    routeLink.getFkFromStation(),
                    routeLink.getFkToStation(),
                    routeLink.getFkRouteSection(),
                    routeLink.getDirection()));

        }

        return routeLinkDTOs;

    }

    @Override
    public void deleteByBusRouteId(Long busRouteId) {

        // Links are found by bus route id and deleted one entity at a time; when there are none,
        // the loop does nothing.
        List<RouteLink> routeLinks = routeLinkRepository.findByBusRouteId(busRouteId);

        for (RouteLink routeLink : routeLinks) {
            routeLinkRepository.delete(routeLink);
        }
    }


}
