/*
 * Describes one link from a start station to an end station inside a route section, holding the
 * linked entities themselves rather than their ids. The stations are Stations objects and the
 * owning section a RouteSection, while direction is free text; the constructor and setters store
 * each value as given, with no checks.
 */
package eu.selsaria.web.rest.dto;

import eu.selsaria.domain.Stations;
import eu.selsaria.domain.busjourney.RouteSection;

public class RouteLinkDTO {

    private Long id;
    private String routeLinkId;
    /**
     * Start of the link; fkToStation below is its end.
     */
    private Stations fkFromStation;
    private Stations fkToStation;
    private RouteSection fkRouteSection;
    /**
     * Kept as a plain string with no fixed set of allowed values.
     */
    private String direction;

    public RouteLinkDTO() {
    }

    public RouteLinkDTO(Long id, String routeLinkId, Stations fkFromStation, Stations fkToStation, RouteSection fkRouteSection, String direction) {

        this.id = id;
        this.routeLinkId = routeLinkId;
        this.fkFromStation = fkFromStation;
        this.fkToStation = fkToStation;
        this.fkRouteSection = fkRouteSection;
        this.direction = direction;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRouteLinkId() {
        return routeLinkId;
    }

    public void setRouteLinkId(String routeLinkId) {
        this.routeLinkId = routeLinkId;
    }

    public Stations getFkFromStation() {
        return fkFromStation;
    }

    public void setFkFromStation(Stations fkFromStation) {
        this.fkFromStation = fkFromStation;
    }

    public Stations getFkToStation() {
        return fkToStation;
    }

    public void setFkToStation(Stations fkToStation) {
        this.fkToStation = fkToStation;
    }

    public RouteSection getFkRouteSection() {
        return fkRouteSection;
    }

    public void setFkRouteSection(RouteSection fkRouteSection) {
        this.fkRouteSection = fkRouteSection;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
