/*
 * JPA entity for one bus service in T_BUS_ROUTE. It holds the service's codes and line name, the
 * days it runs between, its running days as text, a tally of ratings, and its timetable, either as
 * a PDF link or as stored bytes with a file name. RouteSection, RouteToBusRoute,
 * StationsToBusRoute and RatingsBusRoute all point to it through many-to-one links. No method ties
 * average to the counts.
 */
package eu.selsaria.domain.busjourney;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A bus service from a TransXChange file, with the counts of its ratings and its timetable PDF.
 */
@Entity
@Table(name = "T_BUS_ROUTE")
public class BusRoute implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * Text from the source file, separate from the generated id; nothing here makes it unique.
     */
    private String serviceCode;

    private String privateCode;

    private String lineName;

    /**
     * TemporalType.DATE keeps only the day, so any time of day set on this Date is dropped on save
     * and reads back as midnight.
     */
    @Temporal(TemporalType.DATE)
    private Date startDate;

    /**
     * Stored day-only like startDate; no method here checks that it falls on or after startDate.
     */
    @Temporal(TemporalType.DATE)
    private Date endDate;

    /**
     * One free-form string; this class neither parses nor checks it.
     */
    private String daysOfWeek;

    private String description;

    /**
     * A link to the timetable, kept apart from the stored bytes in timetable; either one, both or
     * neither may be set.
     */
    private String timetablePdfUrl;

    private Double average;

    /**
     * Count of ratings with value 1; the next four fields count values 2 to 5. Each starts as
     * null, not 0.
     */
    private Long countRating1;

    private Long countRating2;

    private Long countRating3;

    private Long countRating4;

    private Long countRating5;

    @Lob
    private byte[] timetable;

    private String timetablePdfName;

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

    /**
     * Returns the stored array itself rather than a copy, so writing into it changes the entity.
     */
    public byte[] getTimetable() {
        return timetable;
    }

    /**
     * Keeps the caller's array without copying it, so the caller's later writes to it show up in
     * the entity.
     */
    public void setTimetable(byte[] timetable) {
        this.timetable = timetable;
    }

    public String getTimetablePdfName() {
        return timetablePdfName;
    }

    public void setTimetablePdfName(String timetablePdfName) {
        this.timetablePdfName = timetablePdfName;
    }
}
