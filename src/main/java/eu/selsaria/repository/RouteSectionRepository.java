/*
 * Looks up route sections by their String routeSectionId, by owning bus route id, or by both
 * together.
 */
package eu.selsaria.repository;

import eu.selsaria.domain.busjourney.RouteSection;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

/**
 * Spring Data JPA repository for the RouteSection entity.
 */
public interface RouteSectionRepository extends JpaRepository<RouteSection, Long> {

    /**
     * Matches the String id across all bus routes. If two routes store the same section id, the
     * single result fails with an exception.
     */
    @Query("select r from RouteSection r where r.routeSectionId=:routeSectionId")
    public RouteSection findByRouteSectionId(@Param("routeSectionId")String routeSectionId);

    /**
     * Returns an empty list when the route has no sections.
     */
    @Query("select r from RouteSection r where r.busRoute.id=:busRouteId")
    public List<RouteSection> findAllRouteSectionForBusRoute(@Param("busRouteId")Long busRouteId);

    /**
     * Scopes the String id to one bus route and returns null when that route has no such section.
     */
    @Query("select r from RouteSection r where r.busRoute.id =:busRouteId and r.routeSectionId =:routeSectionId")
    public RouteSection findByRouteSectionIdAndBusRoute(@Param("busRouteId")Long busRouteId, @Param("routeSectionId") String routeSectionId);

}
