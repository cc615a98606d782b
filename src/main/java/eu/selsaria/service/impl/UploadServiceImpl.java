/*
 * Turns multipart uploads into usable data in two ways. getListOfUploadedFiles copies each named
 * upload into its own temporary file and returns those files, while getUploadedFile attaches one
 * upload's bytes and name to a DTO built from a given BusRoute.
 */
package eu.selsaria.service.impl;

import eu.selsaria.domain.busjourney.BusRoute;
import eu.selsaria.service.UploadService;
import eu.selsaria.web.rest.dto.BusRouteDTO;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
@Transactional
public class UploadServiceImpl implements UploadService {

    private final Logger log = LoggerFactory.getLogger(UploadServiceImpl.class);

    @Override
    public List<File> getListOfUploadedFiles(HttpServletRequest request, MultipartFile[] files) {
        List<File> uploadedFiles = new ArrayList<>();
        for (int i = 0; i < files.length; ++i) {
            MultipartFile file = files[i];
            String name = file.getOriginalFilename();
            log.debug("Client File Name = " + name);
            // Uploads with a null or empty original name are skipped without error, so the result
            // can be shorter than the input array.
            if (name != null && name.length() > 0) {
                try {
                    byte[] bytes = file.getBytes();
                    // Copy the upload into a temporary file
                    // A prefix under three characters makes createTempFile throw.
                    File temp = File.createTempFile("upload-" + name, ".xml");
                    // Try-with-resources closes the stream even when the write fails; the file
                    // ends in .xml whatever the upload's own extension.
                    try (BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(temp))) {
                        stream.write(bytes);
                    }
                    uploadedFiles.add(temp);
                    log.debug("Write file: " + temp);
                } catch (Exception e) {
                    // Any failure ends the whole loop: the exception is wrapped in
                    // IllegalStateException, and files written before it are not returned to the
                    // caller.
                    log.error("Error getting uploaded file: " + name, e);
                    throw new IllegalStateException("Error getting uploaded file: " + name, e);
                }
            }
        }
        return uploadedFiles;
    }

    @Override
    public BusRouteDTO getUploadedFile(HttpServletRequest request, MultipartFile file, BusRoute busRoute) throws IOException{
        String name = file.getOriginalFilename();
        log.debug("Client File Name = " + name);
        // A nameless upload yields null rather than a DTO; otherwise the whole file is held in
        // memory as the timetable, together with its client-side name.
        if (name != null && name.length() > 0) {
            BusRouteDTO busRouteDTO = new BusRouteDTO(busRoute);
            busRouteDTO.setTimetable(file.getBytes());
            busRouteDTO.setTimetablePdfName(name);
            return busRouteDTO;
        }
        return null;
    }

}
