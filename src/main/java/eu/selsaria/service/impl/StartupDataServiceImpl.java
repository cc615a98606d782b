/*
 * Reads and writes StartupData code and value pairs, converting entities to StartupDataDTO for
 * listing and treating the code as a key when saving. A DTO without an id is saved as an insert or
 * an update by code, while one with an id updates that row, code included.
 */
package eu.selsaria.service.impl;

import eu.selsaria.domain.busjourney.StartupData;
import eu.selsaria.repository.StartupDataRepository;
import eu.selsaria.service.StartupDataService;
import eu.selsaria.web.rest.dto.StartupDataDTO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

@Service
@Transactional
public class StartupDataServiceImpl implements StartupDataService {

    @Inject
    private StartupDataRepository startupDataRepository;

    @Override
    public List<StartupDataDTO> findAll() {
        List<StartupData> startupDatas = startupDataRepository.findAll();
        List<StartupDataDTO> startupDataDTOs = new ArrayList<>();

        for (StartupData startupData : startupDatas) {
            startupDataDTOs.add(new StartupDataDTO(
                startupData.getId(),
                startupData.getCode(),
                startupData.getValue()));
        }
        return startupDataDTOs;
    }

    @Override
    public StartupData save(StartupDataDTO startupDataDTO) {
        if (startupDataDTO.getId() == null) {
            // With no id, an existing row with the same code is reused, so saving code X twice
            // this way yields one row holding the second value.
            if (startupDataRepository.findByCode(startupDataDTO.getCode()) == null) {
                StartupData newStartupData = new StartupData();
                newStartupData.setCode(startupDataDTO.getCode());
                newStartupData.setValue(startupDataDTO.getValue());
                return startupDataRepository.save(newStartupData);
            }
            StartupData startupData = startupDataRepository.findByCode(startupDataDTO.getCode());
            startupData.setValue(startupDataDTO.getValue());
            return startupDataRepository.save(startupData);

        }
        // An id takes precedence over the code: the row is loaded by id and both its value and its
        // code are replaced.
        StartupData startupData = startupDataRepository.findOne(startupDataDTO.getId());
        startupData.setValue(startupDataDTO.getValue());
        startupData.setCode(startupDataDTO.getCode());
        return startupDataRepository.save(startupData);
    }

    @Override
    public StartupData findByCode(String code) {
        // Returns the repository result unchanged; save depends on it being null for a code that
        // has no row.
        return startupDataRepository.findByCode(code);
    }

}
