/*
 * JPA entity for one section in T_ROUTE_SECTION, linked many-to-one to its BusRoute. RouteLink and
 * RouteToBusRoute rows point back to it.
 */
package eu.selsaria.domain.busjourney;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A RouteSection of a TransXChange file, under its bus route.
 */
@Entity
@Table(name = "T_ROUTE_SECTION")
public class RouteSection implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * The identifier from the source file, separate from the generated key.
     */
    private String routeSectionId;

    /**
     * Many-to-one, so a bus route can own any number of sections.
     */
    @ManyToOne
    private BusRoute busRoute;

    public Long getId() {
        return id;
    }

    public String getRouteSectionId() {
        return routeSectionId;
    }

    public void setRouteSectionId(String routeSectionId) {
        this.routeSectionId = routeSectionId;
    }

    public BusRoute getBusRoute() {
        return busRoute;
    }

    public void setBusRoute(BusRoute busRoute) {
        this.busRoute = busRoute;
    }
}
