/*
 * Pairs a route section's numeric id and its text routeSectionId with the BusRoute entity it
 * belongs to; the constructor and setters store values as given.
 */
package eu.selsaria.web.rest.dto;

import eu.selsaria.domain.busjourney.BusRoute;

public class RouteSectionDTO {

    private Long id;
    /**
     * Text identifier, kept separate from the numeric id.
     */
    private String routeSectionId;
    private BusRoute fkBusRoute;

    public RouteSectionDTO() {

    }

    public RouteSectionDTO(Long id, String routeSectionId, BusRoute fkBusRoute) {
        this.id = id;
        this.routeSectionId = routeSectionId;
        this.fkBusRoute = fkBusRoute;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRouteSectionId() {
        return routeSectionId;
    }

    public void setRouteSectionId(String routeSectionId) {
        this.routeSectionId = routeSectionId;
    }

    public BusRoute getFkBusRoute() {
        return fkBusRoute;
    }

    public void setFkBusRoute(BusRoute fkBusRoute) {
        this.fkBusRoute = fkBusRoute;
    }
}
