/*
 * Reads rating rows for bus routes, filtering on the id of the route each rating points to.
 */
package eu.selsaria.repository;

import eu.selsaria.domain.busjourney.RatingsBusRoute;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

/**
 * Spring Data JPA repository for the RatingsBusRoute entity.
 */
public interface RatingsBusRouteRepository extends JpaRepository<RatingsBusRoute, Long> {

    /**
     * Compares the foreign key's id, so an unknown route id yields an empty list rather than null.
     */
    @Query("select r from RatingsBusRoute r where r.fkBusRoute.id=:fkBusRoute")
    public List<RatingsBusRoute> findAllForBusRouteByBusRouteId(@Param("fkBusRoute")Long busRouteId);
}
