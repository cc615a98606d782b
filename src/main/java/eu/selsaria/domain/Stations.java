/*
 * JPA entity for one stop in T_STATIONS, keyed by a generated id. It holds the stop's codes and
 * names, its position, an enable flag and a tally of ratings. RouteLink, RatingsStations and
 * StationsToBusRoute refer to it through many-to-one links. Every field is boxed and starts as
 * null, and nothing in the class keeps average in step with the five counts.
 */
package eu.selsaria.domain;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A bus stop, as listed in the stations CSV, with the counts of its ratings.
 */
@Entity
@Table(name = "T_STATIONS")
public class Stations implements Serializable {

    /**
     * With AUTO, the JPA provider picks the generation strategy; the id stays null until the
     * entity is first persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * Held as text rather than a number, so it is compared as a string, and this class puts no
     * format or uniqueness check on it.
     */
    private String atcoCode;

    private String naptanCode;

    private String commonName;

    private String street;

    private String nptgLocalityCode;

    private String localityName;

    private String parentLocalityName;

    private String town;

    private String suburb;

    /**
     * A Double rather than a double, so a stop without a position holds null instead of 0.
     */
    private Double latitude;

    private Double longitude;

    /**
     * A Boolean object, so besides true and false it can be null, and unboxing a null here into a
     * boolean throws NullPointerException.
     */
    private Boolean enable;

    /**
     * Stored, not computed: no method here recalculates it when a count changes, so whoever
     * changes a count must also set the average.
     */
    private Double average;

    /**
     * Count of ratings with value 1; the next four fields count values 2 to 5. They start as null,
     * not 0, so incrementing one needs a null check first.
     */
    private Long countRating1;

    private Long countRating2;

    private Long countRating3;

    private Long countRating4;

    private Long countRating5;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAtcoCode() {
        return atcoCode;
    }

    public void setAtcoCode(String atcoCode) {
        this.atcoCode = atcoCode;
    }

    public String getNaptanCode() {
        return naptanCode;
    }

    public void setNaptanCode(String naptanCode) {
        this.naptanCode = naptanCode;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getNptgLocalityCode() {
        return nptgLocalityCode;
    }

    public void setNptgLocalityCode(String nptgLocalityCode) {
        this.nptgLocalityCode = nptgLocalityCode;
    }

    public String getLocalityName() {
        return localityName;
    }

    public void setLocalityName(String localityName) {
        this.localityName = localityName;
    }

    public String getParentLocalityName() {
        return parentLocalityName;
    }

    public void setParentLocalityName(String parentLocalityName) {
        this.parentLocalityName = parentLocalityName;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getSuburb() {
        return suburb;
    }

    public void setSuburb(String suburb) {
        this.suburb = suburb;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Double getAverage() {
        return average;
    }

    public void setAverage(Double average) {
        this.average = average;
    }

    public Long getCountRating1() {
        return countRating1;
    }

    public void setCountRating1(Long countRating1) {
        this.countRating1 = countRating1;
    }

    public Long getCountRating2() {
        return countRating2;
    }

    public void setCountRating2(Long countRating2) {
        this.countRating2 = countRating2;
    }

    public Long getCountRating3() {
        return countRating3;
    }

    public void setCountRating3(Long countRating3) {
        this.countRating3 = countRating3;
    }

    public Long getCountRating4() {
        return countRating4;
    }

    public void setCountRating4(Long countRating4) {
        this.countRating4 = countRating4;
    }

    public Long getCountRating5() {
        return countRating5;
    }

    public void setCountRating5(Long countRating5) {
        this.countRating5 = countRating5;
    }
}
