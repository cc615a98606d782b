/*
 * JPA entity for one hop in T_ROUTE_LINK, from one Stations row to another, within a RouteSection.
 * It carries the link's id from the source file and a direction string. No field stores a link's
 * position within its section.
 */
package eu.selsaria.domain.busjourney;

import eu.selsaria.domain.Stations;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A RouteLink of a TransXChange file: from one station to the next within a route section.
 */
@Entity
@Table(name = "T_ROUTE_LINK")
public class RouteLink implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * The id as written in the source file, separate from the generated key; nothing here makes it
     * unique.
     */
    private String routeLinkId;

    /**
     * Many-to-one, so one station can start any number of links, and a station can appear at both
     * ends of the same link.
     */
    @ManyToOne
    private Stations fkFromStation;

    @ManyToOne
    private Stations fkToStation;

    @ManyToOne
    private RouteSection fkRouteSection;

    /**
     * Free text that this class does not check against any set of values.
     */
    private String direction;

    public Long getId() {
        return id;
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
