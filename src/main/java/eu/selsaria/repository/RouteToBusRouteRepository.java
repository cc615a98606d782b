/*
 * Reads rows that tie a String routeId to a bus route and a route section, either by bus route id
 * or by exact match.
 */
package eu.selsaria.repository;

import eu.selsaria.domain.busjourney.RouteToBusRoute;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

/**
 * Spring Data JPA repository for the RouteToBusRoute entity.
 */
public interface RouteToBusRouteRepository extends JpaRepository<RouteToBusRoute, Long> {

    /**
     * Returns every row whose busRoute association has this id, or an empty list when there are
     * none.
     */
    @Query("select b from RouteToBusRoute b where b.busRoute.id=:busRouteId")
    public List<RouteToBusRoute> findRouteToBusRouteByBusRouteId (@Param("busRouteId")Long busRouteId);

    /**
     * Requires all five values to match, including the section's generated id. Returns null when
     * nothing matches and throws if duplicates exist.
     */
    @Query("select b from RouteToBusRoute b where b.routeId=:routeId and b.busRoute.id =:busRouteId and b.privateCode=:privateCode and b.description=:description and b.fkRouteSection.id=:fkRouteSectionId")
    public RouteToBusRoute findByAll(@Param("routeId")String routeId, @Param("busRouteId")Long busRouteId,@Param("privateCode") String privateCode,  @Param("description") String description, @Param("fkRouteSectionId") Long fkRouteSectionId);

}
