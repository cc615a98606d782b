/*
 * Holds the values of one TransXChange Route under a bus route, with the route and its section
 * kept as entities. It is built once through the constructor and then only read, since it has no
 * setters.
 */
package eu.selsaria.web.rest.dto;

import eu.selsaria.domain.busjourney.BusRoute;
import eu.selsaria.domain.busjourney.RouteSection;

/**
 * A TransXChange Route of a bus route, holding the route and its section as entities.
 */
public class RouteToBusRouteDTO {

    private Long id;
    private String routeId;
    private BusRoute busRoute;
    private String privateCode;
    private String description;
    /**
     * May be null when the Route's RouteSectionRef matches no stored section, because the importer
     * passes the lookup result through unchecked.
     */
    private RouteSection fkRouteSection;

    public RouteToBusRouteDTO(Long id, String routeId, BusRoute busRoute, String privateCode, String description, RouteSection fkRouteSection) {
        this.id = id;
        this.routeId = routeId;
        this.busRoute = busRoute;
        this.privateCode = privateCode;
        this.description = description;
        this.fkRouteSection = fkRouteSection;
    }

    public Long getId() {
        return id;
    }

    public String getRouteId() {
        return routeId;
    }

    public BusRoute getBusRoute() {
        return busRoute;
    }

    public String getPrivateCode() {
        return privateCode;
    }

    public String getDescription() {
        return description;
    }

    public RouteSection getFkRouteSection() {
        return fkRouteSection;
    }
}
