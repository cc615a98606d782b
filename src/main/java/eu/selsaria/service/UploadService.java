/*
 * Declares handling of multipart uploads, either as a list of files or as a single file read into
 * a bus route DTO.
 */
package eu.selsaria.service;

import eu.selsaria.domain.busjourney.BusRoute;
import eu.selsaria.web.rest.dto.BusRouteDTO;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

/**
 * Service Interface
 */
public interface UploadService {

    public List<File> getListOfUploadedFiles(HttpServletRequest request, MultipartFile[] files);

    /**
     * The third argument is an existing BusRoute passed in alongside the upload, and reading the
     * upload can throw IOException.
     */
    public BusRouteDTO getUploadedFile(HttpServletRequest request, MultipartFile multipartFile, BusRoute busRouteToUpdate) throws IOException;

}
