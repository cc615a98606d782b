/*
 * Pairs a code with a string value and the row id. It is built either all at once through the
 * three-argument constructor, or empty and then filled through the setters; no field is checked or
 * converted.
 */
package eu.selsaria.web.rest.dto;

/**
 * A setting stored under a code.
 */
public class StartupDataDTO {

    private Long id;
    private String code;
    private String value;

    public StartupDataDTO() {
    }

    public StartupDataDTO(Long id, String code, String value) {
        this.id = id;
        this.code = code;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
