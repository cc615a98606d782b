/*
 * Declares listing startup data as DTOs, saving from a DTO, and finding one row by code.
 */
package eu.selsaria.service;

import eu.selsaria.domain.busjourney.StartupData;
import eu.selsaria.web.rest.dto.StartupDataDTO;

import java.util.List;

/**
 * Service Interface
 */
public interface StartupDataService {

    public List<StartupDataDTO> findAll();

    public StartupData save(StartupDataDTO startupDataDTO);

    public StartupData findByCode(String code);
}
