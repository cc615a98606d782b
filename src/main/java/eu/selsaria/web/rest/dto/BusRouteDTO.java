/*
 * Carries a bus route between the REST layer and the BusRoute entity, copying each entity field
 * and deriving the average rating from the five per-star counts instead of reading it from the
 * entity. The start and end dates are read and written through the project's own Jackson
 * converters. averageOf is the shared rounding routine, static and package-private so another DTO
 * in this package can call it without an instance.
 */
package eu.selsaria.web.rest.dto;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import eu.selsaria.domain.busjourney.BusRoute;
import eu.selsaria.domain.util.DatePattern;
import eu.selsaria.domain.util.DateSerializer;
import eu.selsaria.domain.util.JsonDateDeserialization;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

public class BusRouteDTO {
    private Long id;
    private String serviceCode;
    private String privateCode;
    private String lineName;
    /**
     * Start of the route's validity, converted to and from JSON by the project's own date classes;
     * endDate below works the same way.
     */
    @DatePattern
    @JsonDeserialize(using = JsonDateDeserialization.class)
    @JsonSerialize(using = DateSerializer.class)
    private Date startDate;
    @DatePattern
    @JsonDeserialize(using = JsonDateDeserialization.class)
    @JsonSerialize(using = DateSerializer.class)
    private Date endDate;
    private String daysOfWeek;
    private String description;

    private String timetablePdfUrl;
    /**
     * Not copied from the entity; the constructor computes it with averageOf, and setAverage can
     * replace it later.
     */
    private Double average;
    /**
     * countRating1 to countRating5 hold how many ratings of 1 to 5 stars the route has; the
     * constructor unboxes all five to long, so none may be null there.
     */
    private Long countRating1;
    private Long countRating2;
    private Long countRating3;
    private Long countRating4;
    private Long countRating5;
    /**
     * Raw timetable bytes; the constructor copies the entity's array reference, so the DTO and
     * entity share one array.
     */
    private byte[] timetable;
    private String timetablePdfName;

    /**
     * Leaves every field null, average included.
     */
    public BusRouteDTO() {}

    /**
     * Reads each field through the entity's getters, so a null busRoute throws
     * NullPointerException on the first call.
     */
    public BusRouteDTO(BusRoute busRoute) {
        this.id = busRoute.getId();
        this.serviceCode = busRoute.getServiceCode();
        this.privateCode = busRoute.getPrivateCode();
        this.lineName = busRoute.getLineName();
        this.startDate = busRoute.getStartDate();
        this.endDate = busRoute.getEndDate();
        this.daysOfWeek = busRoute.getDaysOfWeek();
        this.description = busRoute.getDescription();
        this.timetablePdfUrl = busRoute.getTimetablePdfUrl();
        this.countRating1 = busRoute.getCountRating1();
        this.countRating2 = busRoute.getCountRating2();
        this.countRating3 = busRoute.getCountRating3();
        this.countRating4 = busRoute.getCountRating4();
        this.countRating5 = busRoute.getCountRating5();
        // Must run after the five counts are assigned, since it reads those fields; a null count
        // throws NullPointerException when unboxed to long.
        this.average = averageOf(countRating1, countRating2, countRating3, countRating4, countRating5);
        this.timetable = busRoute.getTimetable();
        this.timetablePdfName = busRoute.getTimetablePdfName();
    }

    /**
     * The average of the ratings counted 1 to 5 stars; StationsDTO takes it too.
     */
    static Double averageOf(long countRating1, long countRating2, long countRating3, long countRating4, long countRating5) {
        // "#.##" keeps at most two decimals and drops trailing zeros. DecimalFormat rounds
        // half-even by default. The decimal point is always ".", whatever the server's locale,
        // so Double.valueOf can read the text back.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

        // A zero total returns 0.0 instead of dividing, since this double division of 0 by 0 would
        // give NaN.
        if(countRating1 + countRating2 + countRating3 + countRating4 + countRating5 != 0) {
            // The whole weighted sum is cast to double before dividing by the long total, so the
            // quotient keeps its fraction; formatting and parsing it back does the rounding.
            // Example: counts 2,0,1,0,0 give (2+3)/3 = 1.666..., formatted 1.67, returned 1.67;
            // counts 1,0,0,0,1 give 6/2 = 3.0, formatted 3, returned 3.0.
            return Double.valueOf(df.format((double) ((1 * countRating1) + (2 * countRating2) + (3 * countRating3) +
                (4 * countRating4) + (5 * countRating5)) / (countRating1 + countRating2 + countRating3 + countRating4 + countRating5)));
        }
        else {
            return 0.0D;
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getPrivateCode() {
        return privateCode;
    }

    public void setPrivateCode(String privateCode) {
        this.privateCode = privateCode;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getDaysOfWeek() {
        return daysOfWeek;
    }

    public void setDaysOfWeek(String daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTimetablePdfUrl() {
        return timetablePdfUrl;
    }

    public void setTimetablePdfUrl(String timetablePdfUrl) {
        this.timetablePdfUrl = timetablePdfUrl;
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

    public byte[] getTimetable() {
        return timetable;
    }

    public void setTimetable(byte[] timetable) {
        this.timetable = timetable;
    }

    public String getTimetablePdfName() {
        return timetablePdfName;
    }

    public void setTimetablePdfName(String timetablePdfName) {
        this.timetablePdfName = timetablePdfName;
    }

    @Override
    public String toString() {
        // Lists every field except id and the timetable bytes.
        return "BusRouteDTO {" +
            "serviceCode='" + serviceCode + '\'' +
            ", privateCode='" + privateCode + '\'' +
            ", lineName='" + lineName + '\'' +
            ", startDate='" + startDate + '\'' +
            ", endDate='" + endDate + '\'' +
            ", daysOfWeek='" + daysOfWeek + '\'' +
            ", description='" + description + '\'' +
            ", timetablePdfUrl='" + timetablePdfUrl + '\'' +
            ", average='" + average + '\'' +
            ", countRating1='" + countRating1 + '\'' +
            ", countRating2='" + countRating2 + '\'' +
            ", countRating3='" + countRating3 + '\'' +
            ", countRating4='" + countRating4 + '\'' +
            ", countRating5='" + countRating5 + '\'' +
            ", timetablePdfName='" + timetablePdfName + '\'' +
            '}';
    }
}
