/*
 * Maps links between routes and bus routes, stored as RouteToBusRoute entities, to and from
 * RouteToBusRouteDTO objects on top of the repository. Each read copies six fields (id, route id,
 * bus route, private code, description, route section) into a new DTO per entity. Save creates or
 * updates depending on whether the DTO carries an id. Deletion by bus route first looks rows up
 * with the same query the lookup method uses, then removes them one by one, and every public
 * method runs in a transaction through the class-level annotation.
 */
package eu.selsaria.service.impl;

import eu.selsaria.domain.busjourney.RouteToBusRoute;
import eu.selsaria.repository.RouteToBusRouteRepository;
import eu.selsaria.service.RouteToBusRouteService;
import eu.selsaria.web.rest.dto.RouteToBusRouteDTO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

@Service
@Transactional
public class RouteToBusRouteServiceImpl implements RouteToBusRouteService {

    @Inject
    private RouteToBusRouteRepository routeToBusRouteRepository;

    @Override
    public List<RouteToBusRouteDTO> findAll() {
        // Returns an empty list, not null, when the repository holds no rows.
        List<RouteToBusRouteDTO> routeToBusRouteDTOs = new ArrayList<>();
        List<RouteToBusRoute> routeToBusRoutes = routeToBusRouteRepository.findAll();
        for (RouteToBusRoute routeToBusRoute : routeToBusRoutes) {
            routeToBusRouteDTOs.add(new RouteToBusRouteDTO(
                routeToBusRoute.getId(),
                routeToBusRoute.getRouteId(),
                routeToBusRoute.getBusRoute(),
                routeToBusRoute.getPrivateCode(),
                routeToBusRoute.getDescription(),
                routeToBusRoute.getFkRouteSection()));
        }
        return routeToBusRouteDTOs;
    }

    @Override
    public RouteToBusRoute save(RouteToBusRouteDTO routeToBusRouteDTO) {
        // A null id means a new row: the id is left for the repository to assign, and the five
        // other fields come from the DTO.
        if (routeToBusRouteDTO.getId() == null) {
            RouteToBusRoute newRouteToBusRoute = new RouteToBusRoute();
            newRouteToBusRoute.setDescription(routeToBusRouteDTO.getDescription());
            newRouteToBusRoute.setRouteId(routeToBusRouteDTO.getRouteId());
            newRouteToBusRoute.setBusRoute(routeToBusRouteDTO.getBusRoute());
            newRouteToBusRoute.setPrivateCode(routeToBusRouteDTO.getPrivateCode());
            newRouteToBusRoute.setFkRouteSection(routeToBusRouteDTO.getFkRouteSection());
            return routeToBusRouteRepository.save(newRouteToBusRoute);
        }
        // A non-null id loads the stored row and overwrites the same five fields, so a field left
        // null in the DTO also becomes null on the stored row.
        RouteToBusRoute routeToBusRoute = routeToBusRouteRepository.findOne(routeToBusRouteDTO.getId());
        routeToBusRoute.setRouteId(routeToBusRouteDTO.getRouteId());
        routeToBusRoute.setBusRoute(routeToBusRouteDTO.getBusRoute());
        routeToBusRoute.setDescription(routeToBusRouteDTO.getDescription());
        routeToBusRoute.setFkRouteSection(routeToBusRouteDTO.getFkRouteSection());
        routeToBusRoute.setPrivateCode(routeToBusRouteDTO.getPrivateCode());
        return routeToBusRouteRepository.save(routeToBusRoute);
    }

    @Override
    public List<RouteToBusRouteDTO> findRouteToBusRouteByBusRouteId(Long busRouteId) {
        List<RouteToBusRouteDTO> routeToBusRouteDTOs = new ArrayList<>();
        // Uses the same query as deleteByBusRoute, so what this returns is exactly what that
        // method would remove.
        List<RouteToBusRoute> routeToBusRoutes = routeToBusRouteRepository.findRouteToBusRouteByBusRouteId(busRouteId);
        for (RouteToBusRoute routeToBusRoute : routeToBusRoutes) {
            routeToBusRouteDTOs.add(new RouteToBusRouteDTO(
                routeToBusRoute.getId(),
                routeToBusRoute.getRouteId(),
                routeToBusRoute.getBusRoute(),
                routeToBusRoute.getPrivateCode(),
                routeToBusRoute.getDescription(),
                routeToBusRoute.getFkRouteSection()));
        }
        return routeToBusRouteDTOs;
    }

    @Override
    public void deleteByBusRoute(Long busRouteId) {
        // Since this runs inside the class transaction, a runtime exception from one delete rolls
        // back the deletes already done in the same call.
        List<RouteToBusRoute> routeToBusRoutes = routeToBusRouteRepository.findRouteToBusRouteByBusRouteId(busRouteId);
        for (RouteToBusRoute routeToBusRoute : routeToBusRoutes) {
            routeToBusRouteRepository.delete(routeToBusRoute);
        }
    }

}
