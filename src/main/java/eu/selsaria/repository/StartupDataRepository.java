/*
 * Stores StartupData rows and fetches a single row by its code.
 */
package eu.selsaria.repository;

import eu.selsaria.domain.busjourney.StartupData;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

/**
 * Spring Data JPA repository for the StartupData entity.
 */
public interface StartupDataRepository extends JpaRepository<StartupData, Long> {

    /**
     * Returns null when no row has the code; a duplicated code makes this single-result call
     * throw.
     */
    @Query("select s from StartupData s where s.code =:code")
    public StartupData findByCode(@Param("code") String code);

}
