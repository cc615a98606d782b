/*
 * Holds one upcoming departure for a stop as plain fields for JSON output. The two Date fields are
 * written through JsonDateSerializer, while the aimedDepTime and expDepTime strings are written as
 * they are and are never derived from the dates. The six-argument constructor leaves those two
 * strings null; the eight-argument one sets every field. No no-argument constructor is declared.
 */
package eu.selsaria.web.rest.dto;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import eu.selsaria.domain.util.JsonDateSerializer;

import java.util.Date;

/**
 * A DTO representing a next bus leaving from a certain station.
 */
public class MonitoredBusJourneyDTO {

    /**
     * vehicleMode, lineName, directionName and operatorRef are stored exactly as a constructor or
     * setter receives them.
     */
    private String vehicleMode;
    private String lineName;
    private String directionName;
    private String operatorRef;
    /**
     * Timetabled departure, serialized by JsonDateSerializer.
     */
    @JsonSerialize(using = JsonDateSerializer.class)
    private Date aimedDepartureTime;
    /**
     * Predicted departure, serialized the same way.
     */
    @JsonSerialize(using = JsonDateSerializer.class)
    private Date expectedDepartureTime;

    /**
     * Text forms of the departure times, filled only by the eight-argument constructor or the
     * setters.
     */
    private String aimedDepTime;
    private String expDepTime;

    /**
     * Leaves aimedDepTime and expDepTime null.
     */
    public MonitoredBusJourneyDTO(String vehicleMode, String lineName, String directionName, String operatorRef, Date aimedDepartureTime, Date expectedDepartureTime){
        this.vehicleMode = vehicleMode;
        this.lineName = lineName;
        this.directionName = directionName;
        this.operatorRef = operatorRef;
        this.aimedDepartureTime = aimedDepartureTime;
        this.expectedDepartureTime = expectedDepartureTime;
    }

    public MonitoredBusJourneyDTO(String vehicleMode, String lineName, String directionName, String operatorRef,
                                  Date aimedDepartureTime, Date expectedDepartureTime, String aimedDepTime,
                                  String expDepTime){
        this.vehicleMode = vehicleMode;
        this.lineName = lineName;
        this.directionName = directionName;
        this.operatorRef = operatorRef;
        this.aimedDepartureTime = aimedDepartureTime;
        this.expectedDepartureTime = expectedDepartureTime;
        this.aimedDepTime = aimedDepTime;
        this.expDepTime = expDepTime;
    }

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

    @Override
    public String toString() {
        // Ends with a newline, so each departure in a printed list ends its own line.
        return "MonitoredBusJourneyDTO{" +
            "vehicleMode='" + vehicleMode + '\'' +
            ", lineName='" + lineName + '\'' +
            ", directionName='" + directionName + '\'' +
            ", operatorRef='" + operatorRef + '\'' +
            ", aimedDepartureTime='" + aimedDepartureTime + '\'' +
            ", expectedDepartureTime='" + expectedDepartureTime + '\'' +
            ", aimedDepTime='" + aimedDepTime + '\'' +
            ", expDepTime='" + expDepTime + '\'' +
            "}\n";
    }
}
