/*
 * Reads station ratings in one of two ways: every rating that points at one station id, or the
 * single rating stored for a user IP.
 */
package eu.selsaria.repository;

import eu.selsaria.domain.busjourney.RatingsStations;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

/**
 * Spring Data JPA repository for the RatingsStations entity.
 */
public interface RatingsStationsRepository extends JpaRepository<RatingsStations, Long> {

    /**
     * Returns an empty list, not null, when the station has no ratings.
     */
    @Query("select r from RatingsStations r where r.fkStation.id=:fkStation")
    public List<RatingsStations> findAllForStationByStationId(@Param("fkStation")Long stationId);

    /**
     * The IP match is not limited to one station. If one IP has rated several stations, several
     * rows match and Spring Data throws instead of returning one.
     */
    @Query("select r from RatingsStations r where r.ipUser=:ipUser")
    public RatingsStations findByUserIp(@Param("ipUser")String userIp);
}
