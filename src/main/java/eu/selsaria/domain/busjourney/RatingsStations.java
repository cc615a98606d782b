/*
 * JPA entity for one rating row in T_RATINGS_STATIONS, linked many-to-one to the Stations row it
 * rates, with the score, title, description, the rater's IP and further user details. Only a
 * getter is provided for id, so the JPA provider assigns it on insert.
 */
package eu.selsaria.domain.busjourney;

import eu.selsaria.domain.Stations;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * One rating of a station, with the rater's IP.
 */
@Entity
@Table(name = "T_RATINGS_STATIONS")
public class RatingsStations implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    @ManyToOne
    private Stations fkStation;

    /**
     * A Long object with no range check; any number, or null, can be stored.
     */
    private Long ratingStation;

    private String title;

    private String description;

    private String ipUser;

    private String userDetails;

    public Long getId() {
        return id;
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
