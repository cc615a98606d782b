/*
 * Queries route links, each of which ties a from-station and a to-station to a route section and
 * direction. Lookups go by section id, by bus route id through the section, or by an exact match
 * on the link's identifying fields.
 */
package eu.selsaria.repository;

import eu.selsaria.domain.busjourney.RouteLink;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

/**
 * Spring Data JPA repository for the RouteLink entity.
 */
public interface RouteLinkRepository extends JpaRepository<RouteLink, Long> {

    /**
     * Filters on the generated key of the owning section, not on its String routeSectionId.
     */
    @Query("select r from RouteLink r where r.fkRouteSection.id =:routeSectionId")
    public List<RouteLink> findRouteLinkByRouteSectionId(@Param("routeSectionId")Long id);

    /**
     * Returns the link only when all five values match, and null when none does. Duplicates of the
     * same five values make the call throw.
     */
    @Query("select r from RouteLink r where r.routeLinkId =:routeLinkId and r.fkFromStation.id =:fkFromStationId  and r.fkToStation.id =:toStationId and r.fkRouteSection.id=:routeSectionId and r.direction=:direction")
    public RouteLink findByAll(@Param("routeLinkId")String routeLinkId, @Param("fkFromStationId") Long fkFromStationId, @Param("toStationId")Long toStationId,@Param("routeSectionId") Long routeSectionId,@Param("direction") String direction);

    /**
     * Walks from link to section to bus route, so one query returns the links of every section of
     * that route.
     */
    @Query("select r from RouteLink r where r.fkRouteSection.busRoute.id =:busRouteId")
    public List<RouteLink> findByBusRouteId (@Param("busRouteId")Long busRouteId);

}
