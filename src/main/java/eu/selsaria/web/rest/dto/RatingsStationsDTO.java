/*
 * Carries one rating of a station: its score, title, text, ipUser and userDetails, with the
 * station held as a Stations entity rather than an id. The copying constructor fills it from a
 * RatingsStations entity; otherwise the no-argument constructor and the setters build it field by
 * field.
 */
package eu.selsaria.web.rest.dto;

import eu.selsaria.domain.Stations;
import eu.selsaria.domain.busjourney.RatingsStations;

/**
 * Transfer form of one station rating.
 */
public class RatingsStationsDTO {
    private Long id;
    /**
     * Set from the rating entity's getFkStation, so it holds the station entity and not its key.
     */
    private Stations fkStation;
    /**
     * The score as given; no range is enforced here.
     */
    private Long ratingStation;
    private String title;
    private String description;
    private String ipUser;
    private String userDetails;

    public RatingsStationsDTO() {}

    /**
     * Copies each field through the entity's getters; passing null throws NullPointerException at
     * the first getter.
     */
    public RatingsStationsDTO(RatingsStations ratingsStations) {
        this.id = ratingsStations.getId();
        this.fkStation = ratingsStations.getFkStation();
        this.ratingStation = ratingsStations.getRatingStation();
        this.title = ratingsStations.getTitle();
        this.description = ratingsStations.getDescription();
        this.ipUser = ratingsStations.getIpUser();
        this.userDetails = ratingsStations.getUserDetails();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Stations getFkStation() {
        return fkStation;
    }

    public void setFkStation(Stations fkStation) {
        this.fkStation = fkStation;
    }

    public Long getRatingStation() {
        return ratingStation;
    }

    public void setRatingStation(Long ratingStation) {
        this.ratingStation = ratingStation;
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
