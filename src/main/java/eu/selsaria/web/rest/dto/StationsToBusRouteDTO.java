package eu.selsaria.web.rest.dto;

import eu.selsaria.domain.Stations;
import eu.selsaria.domain.busjourney.BusRoute;

/**
 * Links a station to a bus route that stops there, holding both as entities.
 */
public class StationsToBusRouteDTO {

    private Long id;
    private Stations fkStations;
    private BusRoute fkBusRoute;

    public StationsToBusRouteDTO(Long id, Stations fkStations, BusRoute fkBusRoute) {
        this.id = id;
        this.fkStations = fkStations;
        this.fkBusRoute = fkBusRoute;
    }

    public Long getId() {
        return id;
    }

    public Stations getFkStations() {
        return fkStations;
    }

    public BusRoute getFkBusRoute() {
        return fkBusRoute;
    }
}
