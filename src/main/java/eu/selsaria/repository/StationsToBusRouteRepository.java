/*
 * Manages the join rows between stations and bus routes, looked up by the pair of ids or by route
 * id alone.
 */
package eu.selsaria.repository;

import eu.selsaria.domain.busjourney.StationsToBusRoute;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

/**
 * Spring Data JPA repository for the StationsToBusRoute entity.
 */
public interface StationsToBusRouteRepository extends JpaRepository<StationsToBusRoute, Long> {

    /**
     * Both ids must match. Returns null when the station is not linked to the route and throws if
     * the pair is stored twice.
     */
    @Query("select s from StationsToBusRoute s where s.fkStations.id=:fkStationsId and s.fkBusRoute.id=:fkBusRouteId")
    public StationsToBusRoute findByAll(@Param("fkStationsId") Long fkStationsId, @Param("fkBusRouteId") Long fkBusRouteId );

    /**
     * Returns all join rows for one route, or an empty list when there are none.
     */
    @Query("select s from StationsToBusRoute s where s.fkBusRoute.id=:fkBusRouteId")
    public List<StationsToBusRoute> findStationsToBusRouteByBusRouteId(@Param("fkBusRouteId") Long fkBusRouteId );

}
