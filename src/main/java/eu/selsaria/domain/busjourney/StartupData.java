/*
 * JPA entity storing one code and value pair in T_STARTUP_DATA, keyed by a generated id.
 */
package eu.selsaria.domain.busjourney;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A setting stored under a code, such as STATIONS, the area whose stations are enabled.
 */
@Entity
@Table(name = "T_STARTUP_DATA")
public class StartupData implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * Not unique here, so a lookup by code can match more than one row.
     */
    private String code;

    /**
     * The column is named data_value rather than value, so native SQL must use that name.
     */
    @Column(name = "data_value")
    private String value;

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
