/*
 * Queries stations by street, name, ATCO code and bus route, and manages their enable flag.
 * makeAllDisable clears the flag on every row in one bulk update, and findAllEnable returns only
 * rows whose flag is true.
 */
package eu.selsaria.repository;

import eu.selsaria.domain.Stations;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring Data JPA repository for the Stations entity.
 */
public interface StationsRepository extends JpaRepository<Stations, Long> {

    /**
     * Exact, case-sensitive match on the street value.
     */
    @Query("select s from Stations s where s.street =:streetName")
    public List<Stations> findStationsByStreetName(@Param("streetName")String streetName);

    @Query("select s from Stations s where s.commonName =:stationName")
    public List<Stations> findStationsByStationName(@Param("stationName")String stationName);

    /**
     * Does a case-insensitive substring match by wrapping the input in % on both sides, so "park"
     * matches "North Park Road". Any % or _ the caller passes still acts as a wildcard.
     */
    @Query("select s from Stations s where lower(s.commonName) like lower ('%' || :stationName || '%')")
    public List<Stations> findStationsLikeStationName(@Param("stationName")String stationName);

    /**
     * Returns null when no station has the code.
     */
    @Query("select s from Stations s where s.atcoCode =:atcoCode")
    public Stations findByAtcoCode(@Param("atcoCode")String atcoCode);

    /**
     * Returns the station side of each StationsToBusRoute row for the route, so a station linked
     * twice appears twice.
     */
    @Query("select s.fkStations from StationsToBusRoute s where s.fkBusRoute.id=:busRouteId")
    public List<Stations> findAllForBusRoute(@Param("busRouteId")Long busRouteId);

    /**
     * Bulk JPQL update that runs in a transaction, joining one if present. It bypasses the
     * persistence context, so Stations already loaded in the session keep their old enable value.
     */
    @Modifying
    @Query("update Stations set enable = false")
    @Transactional
    public void makeAllDisable();

    @Query("select s from Stations s where s.enable = true ")
    public List<Stations> findAllEnable();
}
