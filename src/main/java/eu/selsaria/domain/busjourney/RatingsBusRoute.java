/*
 * JPA entity for one rating row in T_RATINGS_BUS_ROUTE, linked many-to-one to the BusRoute it
 * rates. It holds the score, a title, a description, the rater's IP and further user details. Only
 * a getter is provided for id, so the JPA provider assigns it on insert.
 */
package eu.selsaria.domain.busjourney;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;

/**
 * One rating of a bus route, with the rater's IP.
 */
@Entity
@Table(name = "T_RATINGS_BUS_ROUTE")
public class RatingsBusRoute implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * The database removes a route's ratings with the route.
     */
    @ManyToOne
    @OnDelete(action = OnDeleteAction.CASCADE)
    private BusRoute fkBusRoute;

    /**
     * A Long object with no range check, so any number, or null, can be stored here.
     */
    private Long ratingBusRoute;

    private String title;

    private String description;

    /**
     * Plain text that this class neither parses nor validates.
     */
    private String ipUser;

    /**
     * Free text; this class gives it no structure.
     */
    private String userDetails;

    public Long getId() {
        return id;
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
