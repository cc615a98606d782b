package eu.selsaria.domain;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A role, such as ROLE_ADMIN, that users can hold.
 */
@Entity
@Table(name = "T_AUTHORITY")
public class Authority implements Serializable {

    @Id
    private String name;
}
