/*
 * Unpersisted holder for one live departure: the line, direction, operator and vehicle mode, and
 * each departure time twice, once as a Date and once as display text. Nothing here derives the
 * text from the Date, so whoever fills the object sets both.
 */
package eu.selsaria.domain.busjourney;

import java.util.Date;

/**
 * A bus leaving a stop, as read from a live-departures reply, with its departure times as shown.
 */
public class MonitoredBusJourney {

    private String vehicleMode;
    private String lineName;
    private String directionName;
    private String operatorRef;
    private Date aimedDepartureTime;
    private Date expectedDepartureTime;
    /**
     * Display text for aimedDepartureTime, set on its own, so the two values disagree if only one
     * of them is updated.
     */
    private String aimedDepTime;
    /**
     * Display text for expectedDepartureTime, set independently of it just like aimedDepTime.
     */
    private String expDepTime;

    public String getVehicleMode() {
        return vehicleMode;
    }

    public void setVehicleMode(String vehicleMode) {
        this.vehicleMode = vehicleMode;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getDirectionName() {
        return directionName;
    }

    public void setDirectionName(String directionName) {
        this.directionName = directionName;
    }

    public String getOperatorRef() {
        return operatorRef;
    }

    public void setOperatorRef(String operatorRef) {
        this.operatorRef = operatorRef;
    }

    public Date getAimedDepartureTime() {
        return aimedDepartureTime;
    }

    public void setAimedDepartureTime(Date aimedDepartureTime) {
        this.aimedDepartureTime = aimedDepartureTime;
    }

    public Date getExpectedDepartureTime() {
        return expectedDepartureTime;
    }

    public void setExpectedDepartureTime(Date expectedDepartureTime) {
        this.expectedDepartureTime = expectedDepartureTime;
    }

    public String getAimedDepTime() {
        return aimedDepTime;
    }

    public void setAimedDepTime(String aimedDepTime) {
        this.aimedDepTime = aimedDepTime;
    }

    public String getExpDepTime() {
        return expDepTime;
    }

    public void setExpDepTime(String expDepTime) {
        this.expDepTime = expDepTime;
    }
}
