/*
 * Carries one rating of a bus route: its score, title, text, and the ipUser and userDetails
 * strings, with the rated route held as a BusRoute entity rather than an id. It is filled either
 * from a RatingsBusRoute entity through the copying constructor, or field by field through the
 * no-argument constructor and the setters.
 */
package eu.selsaria.web.rest.dto;

import eu.selsaria.domain.busjourney.BusRoute;
import eu.selsaria.domain.busjourney.RatingsBusRoute;

/**
 * Transfer form of one bus route rating.
 */
public class RatingsBusRouteDTO {
    private Long id;
    private BusRoute fkBusRoute;
    /**
     * The score as given; nothing in this class limits its range.
     */
    private Long ratingBusRoute;
    private String title;
    private String description;
    /**
     * Stored and returned exactly as set, with no format check.
     */
    private String ipUser;
    private String userDetails;

    public RatingsBusRouteDTO() {}

    /**
     * Takes each field from the matching getter of the entity; a null entity throws
     * NullPointerException.
     */
    public RatingsBusRouteDTO(RatingsBusRoute ratingsBusRoute) {
        this.id = ratingsBusRoute.getId();
        this.fkBusRoute = ratingsBusRoute.getFkBusRoute();
        this.ratingBusRoute = ratingsBusRoute.getRatingBusRoute();
        this.title = ratingsBusRoute.getTitle();
        this.description = ratingsBusRoute.getDescription();
        this.ipUser = ratingsBusRoute.getIpUser();
        this.userDetails = ratingsBusRoute.getUserDetails();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BusRoute getFkBusRoute() {
        return fkBusRoute;
    }

    public void setFkBusRoute(BusRoute fkBusRoute) {
        this.fkBusRoute = fkBusRoute;
    }

    public Long getRatingBusRoute() {
        return ratingBusRoute;
    }

    public void setRatingBusRoute(Long ratingBusRoute) {
        this.ratingBusRoute = ratingBusRoute;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIpUser() {
        return ipUser;
    }

    public void setIpUser(String ipUser) {
        this.ipUser = ipUser;
    }

    public String getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(String userDetails) {
        this.userDetails = userDetails;
    }
}
