/*
 * JPA entity storing each station-and-route pair as its own row in T_STATIONS_TO_BUS_ROUTE, with a
 * generated id.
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
 * Links a station to a bus route that stops there.
 */
@Entity
@Table(name = "T_STATIONS_TO_BUS_ROUTE")
public class StationsToBusRoute implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * Nothing here stops the same station and route pair from being stored twice.
     */
    @ManyToOne
    private Stations fkStations;

    @ManyToOne
    private BusRoute fkBusRoute;

    public Long getId() {
        return id;
    }

    public Stations getFkStations() {
        return fkStations;
    }

    public void setFkStations(Stations fkStations) {
        this.fkStations = fkStations;
    }

    public BusRoute getFkBusRoute() {
        return fkBusRoute;
    }

    public void setFkBusRoute(BusRoute fkBusRoute) {
        this.fkBusRoute = fkBusRoute;
    }
}
