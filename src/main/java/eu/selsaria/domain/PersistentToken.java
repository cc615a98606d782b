package eu.selsaria.domain;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Type;
import org.joda.time.LocalDate;

/**
 * A remember-me token of a user, dated by the day it was issued.
 */
@Entity
@Table(name = "T_PERSISTENT_TOKEN")
public class PersistentToken implements Serializable {

    @Id
    private String series;

    @Type(type = "org.jadira.usertype.dateandtime.joda.PersistentLocalDate")
    private LocalDate tokenDate;

    @ManyToOne
    private User user;
}
