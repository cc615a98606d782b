/*
 * Copies a Stations entity into a DTO that carries its location, locality names, enable flag and
 * the five per-score rating counts, plus an average computed once from those counts by
 * BusRouteDTO.averageOf. After construction every field, the average included, is set
 * independently, so changing a count through its setter leaves the average as it was. Equality and
 * hash code depend on the id alone.
 */
package eu.selsaria.web.rest.dto;

import eu.selsaria.domain.Stations;

import java.util.Objects;

/**
 * Transfer form of Stations, with the rating average computed from the five counts. Two DTOs of
 * the same station id are equal.
 */
public class StationsDTO {
    private Long id;
    /**
     * The bus-route importer finds stations by this code through StationsService.findByAtcoCode,
     * matching a link's StopPointRef.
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
     * Latitude and longitude are boxed, so either may be null when the entity holds none.
     */
    private Double latitude;
    private Double longitude;
    /**
     * A boxed Boolean, so a missing value reads as null rather than false.
     */
    private Boolean enable;
    /**
     * Only the copying constructor derives this value; the no-argument constructor leaves it null
     * until setAverage is called.
     */
    private Double average;
    private Long countRating1;
    private Long countRating2;
    private Long countRating3;
    private Long countRating4;
    private Long countRating5;

    /**
     * Leaves every field null, the average included; nothing is computed until values are set.
     */
    public StationsDTO() {}

    /**
     * Copies every entity field. All five rating counts must be non-null, because they are unboxed
     * to compute the average, as in BusRouteDTO.
     */
    public StationsDTO(Stations stations) {
        this.id = stations.getId();
        this.atcoCode = stations.getAtcoCode();
        this.naptanCode = stations.getNaptanCode();
        this.commonName = stations.getCommonName();
        this.street = stations.getStreet();
        this.nptgLocalityCode = stations.getNptgLocalityCode();
        this.localityName = stations.getLocalityName();
        this.parentLocalityName = stations.getParentLocalityName();
        this.town = stations.getTown();
        this.suburb = stations.getSuburb();
        this.latitude = stations.getLatitude();
        this.longitude = stations.getLongitude();
        this.enable = stations.getEnable();
        this.countRating1 = stations.getCountRating1();
        this.countRating2 = stations.getCountRating2();
        this.countRating3 = stations.getCountRating3();
        this.countRating4 = stations.getCountRating4();
        this.countRating5 = stations.getCountRating5();
        // Comes after all five counts are copied, because averageOf is given those fields and
        // would otherwise receive nulls.
        this.average = BusRouteDTO.averageOf(countRating1, countRating2, countRating3, countRating4, countRating5);
    }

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

    /**
     * Setting any count leaves the average unchanged; it keeps its earlier value until setAverage
     * is called.
     */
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

    /**
     * Two DTOs with the same id are equal whatever their other fields hold, and two with null ids
     * are equal too, since Objects.equals treats two nulls as equal. The getClass test makes a
     * subclass instance unequal to a plain StationsDTO.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return Objects.equals(id, ((StationsDTO) o).id);
    }

    /**
     * Hashes only the id, matching equals; a null id hashes to 0, so every DTO without an id lands
     * in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
