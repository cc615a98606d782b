/*
 * Derived-query repository for persistent tokens keyed by a String id, with lookups by owning user
 * and by token date.
 */
package eu.selsaria.repository;

import eu.selsaria.domain.PersistentToken;
import eu.selsaria.domain.User;

import java.util.List;

import org.joda.time.LocalDate;
import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Spring Data JPA repository for the PersistentToken entity.
 */
public interface PersistentTokenRepository extends JpaRepository<PersistentToken, String> {

    List<PersistentToken> findByUser(User user);

    /**
     * Before means strictly earlier than the given Joda LocalDate, so tokens dated that same day
     * are not returned.
     */
    List<PersistentToken> findByTokenDateBefore(LocalDate localDate);

}
