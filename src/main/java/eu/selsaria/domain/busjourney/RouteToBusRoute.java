/*
 * JPA entity for one route in T_ROUTE_TO_BUS_ROUTE, tying a BusRoute to the RouteSection that the
 * route names, with the route's id from the source file, a private code and a description.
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
 * A Route of a TransXChange file, under its bus route, with the route section it names.
 */
@Entity
@Table(name = "T_ROUTE_TO_BUS_ROUTE")
public class RouteToBusRoute implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * The id from the source file, separate from the generated key.
     */
    private String routeId;

    @ManyToOne
    private BusRoute busRoute;

    /**
     * Stored apart from BusRoute's own privateCode; nothing here keeps the two equal.
     */
    private String privateCode;

    private String description;

    /**
     * Many-to-one, so several routes can name the same section.
     */
    @ManyToOne
    private RouteSection fkRouteSection;

    public Long getId() {
        return id;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public BusRoute getBusRoute() {
        return busRoute;
    }

    public void setBusRoute(BusRoute busRoute) {
        this.busRoute = busRoute;
    }

    public String getPrivateCode() {
        return privateCode;
    }

    public void setPrivateCode(String privateCode) {
        this.privateCode = privateCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public RouteSection getFkRouteSection() {
        return fkRouteSection;
    }

    public void setFkRouteSection(RouteSection fkRouteSection) {
        this.fkRouteSection = fkRouteSection;
    }
}
