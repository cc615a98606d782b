/*
 * Takes multipart uploads of bus-route XML and station CSV files, hands each stored file to its
 * parser, and stores or serves one PDF timetable per bus route. The two parse handlers share one
 * pattern: the upload service turns the parts into files, each file is parsed and then deleted in
 * list order, and a finally block removes any left behind. The timetable handlers load the route
 * by id through the repository, then either save a new PDF through the route service or write the
 * stored bytes back with download headers.
 */
package eu.selsaria.web.rest;

import eu.selsaria.domain.busjourney.BusRoute;
import eu.selsaria.repository.BusRouteRepository;
import eu.selsaria.service.BusRouteService;
import eu.selsaria.service.UploadService;
import eu.selsaria.util.BusRoutesXMLParser;
import eu.selsaria.util.ParseCsv;
import eu.selsaria.web.rest.dto.BusRouteDTO;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.util.List;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.json.JSONException;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.xml.sax.SAXException;

/**
 * This is the Controller Class responsible for handling the uploading of XMLs and CSVs and processing them
 * using the corresponding parsers.
 * It allows users to upload the BusRoutes XMLs, the Stations CSVs and for every corresponding BusRoute a PDF file
 * as a timetable, which can be downloaded again.
 */
@RestController
@RequestMapping("/app")
public class UploadResource {

    /**
     * Parses each uploaded bus-route XML file in uploadFileHandler.
     */
    @Inject
    private BusRoutesXMLParser busRoutesXMLParser;

    /**
     * Parses each uploaded station CSV file in uploadCSVHandler.
     */
    @Inject
    private ParseCsv parseCsv;

    /**
     * Turns multipart parts into files for the parse handlers and into a route DTO for the
     * timetable upload.
     */
    @Inject
    private UploadService uploadService;

    /**
     * Both timetable handlers use it to load the route by id.
     */
    @Inject
    private BusRouteRepository busRouteRepository;

    @Inject
    private BusRouteService busRouteService;

    @RequestMapping(value = "/upload/busRoutes", method = RequestMethod.POST)
    public String uploadFileHandler(HttpServletRequest request, Model model, @RequestParam("file") MultipartFile[] files)
        throws ParserConfigurationException, ParseException, SAXException, XPathExpressionException, IOException {

        List<File> uploadedFiles = uploadService.getListOfUploadedFiles(request, files);

        try {
            for (int j = 0; j < uploadedFiles.size(); j++) {
                // Parsing must finish before the delete below, because the parser reads from this
                // file. If parsing throws, the loop stops, and the finally block removes this file
                // and all later ones.
                busRoutesXMLParser.parseXML(uploadedFiles.get(j));
                Path path = uploadedFiles.get(j).toPath();

                // Files.delete throws if the file is already gone, so each file is removed once
                // here; any still on disk when the loop stops early are removed by the finally
                // block.
                Files.delete(path);
            }
        } finally {
            // Runs after success too, when every file is already deleted, which deleteIfExists
            // turns into no-ops; an IOException raised here replaces any exception the loop threw.
            deleteUploadedFiles(uploadedFiles);
        }

        // The list still names the files although none of them is on disk any more.
        model.addAttribute("uploadedFiles", uploadedFiles);
        return "uploadResult";
    }

    /**
     * Same parse, delete and clean-up sequence as uploadFileHandler, but each file goes to the
     * station CSV parser; the method also declares JSONException.
     */
    @RequestMapping(value = "/upload/stations", method = RequestMethod.POST)
    public String uploadCSVHandler(HttpServletRequest request, Model model, @RequestParam("file") MultipartFile[] files)
        throws ParserConfigurationException, ParseException, SAXException, XPathExpressionException, IOException, JSONException {

        List<File> uploadedFiles = uploadService.getListOfUploadedFiles(request, files);

        try {
            for (int j = 0; j < uploadedFiles.size(); j++) {
                parseCsv.parseStationsCsv(uploadedFiles.get(j));
                Path path = uploadedFiles.get(j).toPath();
                Files.delete(path);
            }
        } finally {
            deleteUploadedFiles(uploadedFiles);
        }

        model.addAttribute("uploadedFiles", uploadedFiles);
        return "uploadResult";
    }

    @RequestMapping(value = "/upload/timetable/{busRouteId}",
                    method = RequestMethod.POST)
    public ResponseEntity<String> uploadTimeTable(HttpServletRequest request,
                                                       Model model,
                                                       @RequestParam("file") MultipartFile file,
                                                       @PathVariable("busRouteId") Long busRouteId) throws IOException {

        // findOne gives null when no route has this id; the value goes to the upload service as
        // is.
        BusRoute busRoute = busRouteRepository.findOne(busRouteId);
        BusRouteDTO busRouteDTO = uploadService.getUploadedFile(request, file, busRoute);
        // The DTO from the upload service is saved; a null result maps to 500, otherwise 200 with
        // no body.
        BusRoute busRouteSave = busRouteService.save(busRouteDTO);


        if (busRouteSave != null) {
            return new ResponseEntity(HttpStatus.OK);
        } else {
            return new ResponseEntity(HttpStatus.INTERNAL_SERVER_ERROR);
        }
    }

    @RequestMapping(value = "/download/timetable/{busRouteId}", method = RequestMethod.GET,
                    produces = "application/pdf")
    public ResponseEntity<byte[]> downloadTimetable( HttpServletResponse response, @PathVariable("busRouteId") Long busRouteId){

        // These headers stay empty; the content headers are set directly on the servlet response
        // instead.
        HttpHeaders headers = new HttpHeaders();
        BusRoute busRoute = busRouteRepository.findOne(busRouteId);
        // A missing route and a route with no stored timetable both give 404, before any header is
        // written.
        if (busRoute == null || busRoute.getTimetable() == null) {
            return new ResponseEntity<>(HttpStatus.NOT_FOUND);
        }
        // The stored PDF name passes through quotedFilename so it fits inside the double quotes of
        // the header value; inline asks the client to show the file rather than save it.
        response.setHeader("Content-Disposition", "inline; filename=\"" + quotedFilename(busRoute.getTimetablePdfName()) + "\"");
        response.setContentType("application/pdf");
        // The length is the byte count of the stored timetable array.
        response.setContentLength(busRoute.getTimetable().length);
        return new ResponseEntity<>(busRoute.getTimetable(), headers, HttpStatus.OK);
    }

    /**
     * Removes the uploaded files that are still on disk, after a parse that failed part way.
     */
    private static void deleteUploadedFiles(List<File> uploadedFiles) throws IOException {
        for (File uploadedFile : uploadedFiles) {
            // deleteIfExists rather than delete, so files the loop already removed do not make the
            // clean-up throw.
            Files.deleteIfExists(uploadedFile.toPath());
        }
    }

    /**
     * Prepares a name for a quoted header value: String.valueOf turns null into the text null,
     * control characters such as CR and LF are removed, then backslashes are doubled before quotes
     * are escaped, so the backslash added for a quote is not doubled again. Example: a"b\c becomes
     * a"b\\c, then a\"b\\c.
     */
    private static String quotedFilename(String name) {
        return String.valueOf(name)
            .replaceAll("\\p{Cntrl}", "")
            .replace("\\", "\\\\")
            .replace("\"", "\\\"");
    }
}
