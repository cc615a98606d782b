/*
 * Reads bus routes with JPQL queries: by service code, through the StationsToBusRoute join entity
 * for a station, or by an exact match on four descriptive fields. The single-result methods return
 * null when nothing matches, and Spring Data throws if more than one row matches.
 */
package eu.selsaria.repository;

import eu.selsaria.domain.busjourney.BusRoute;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

/**
 * Spring Data JPA repository for the BusRoute entity.
 */
public interface BusRouteRepository extends JpaRepository<BusRoute, Long> {

    /**
     * Returns null when no route has this service code; two routes sharing a code make this call
     * throw.
     */
    @Query("select busRoute from BusRoute busRoute where busRoute.serviceCode =:serviceCode")
    public BusRoute getByServiceCode(@Param("serviceCode")String serviceCode);

    /**
     * Selects the route side of each join row whose station id matches; without distinct, a route
     * linked twice to the station comes back twice.
     */
    @Query("select stationsToBusRoute.fkBusRoute from StationsToBusRoute stationsToBusRoute where stationsToBusRoute.fkStations.id=:stationId")
    public List<BusRoute> findBusRouteForStation(@Param("stationId")Long stationid);

    /**
     * Uses plain equality on all four fields. A null argument compares as = null in SQL, which
     * matches no row.
     */
    @Query("select r from BusRoute r where r.serviceCode=:serviceCode and r.privateCode=:privateCode and r.lineName=:lineName and r.description=:description")
    public BusRoute findByAll(@Param("serviceCode")String serviceCode, @Param("privateCode")String privateCode, @Param("lineName")String lineName, @Param("description")String description);
}
