/*
 * Every test begins from clean.sql followed by the full sample import. So the database holds the
 * STATIONS area, the stations from the CSV and both sample routes. Tests then read or add data
 * through MockMvc, asserting on JSON, headers or raw bytes. Because of @Sql and @Before, state
 * never carries over from one test to the next.
 */
package eu.selsaria.web.rest;

import static eu.selsaria.web.rest.SampleData.importRoutes;
import static eu.selsaria.web.rest.SampleData.importSamples;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.instanceOf;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import eu.selsaria.exceptions.StationsCsvExceptions;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.util.NestedServletException;

/**
 * Startup data, the stations CSV and TransXChange imports, what the imports give through the
 * route resources, and timetable PDFs.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
@Sql("/clean.sql")
public class UploadResourceIntTest {

    @Inject
    private MockMvc mockMvc;

    @Before
    public void importSampleFiles() throws Exception {
        importSamples(mockMvc);
    }

    @Test
    public void savesStartupDataOncePerCodeAndReadsItByCode() throws Exception {
        // WELCOME is saved twice. The list still shows it only once, after STATIONS, and reading
        // it back gives "second", so saving a repeated code replaces its value.
        for (String value : new String[] {"first", "second"}) {
            mockMvc.perform(post("/app/startupData").contentType(MediaType.APPLICATION_JSON)
                .content("{\"code\":\"WELCOME\",\"value\":\"" + value + "\"}")).andExpect(status().isOk());
        }
        mockMvc.perform(get("/app/startupData")).andExpect(jsonPath("$[*].code", contains("STATIONS", "WELCOME")));
        mockMvc.perform(get("/app/startupData/code/WELCOME")).andExpect(jsonPath("$.value").value("second"));
    }

    @Test
    public void storesAndEnablesOnlyTheStationsInsideTheArea() throws Exception {
        // Exactly these three stations come back, in this order and all enabled, after the
        // area-bounded import from the set-up.
        mockMvc.perform(get("/app/stations"))
            .andExpect(jsonPath("$[*].atcoCode", contains("490000001A", "490000002B", "490000003C")))
            .andExpect(jsonPath("$[*].enable", contains(true, true, true)))
            .andExpect(jsonPath("$[2].suburb").value("Norbiton"));
    }

    @Test
    public void refusesACsvRowWithoutAnAtcoCode() throws Exception {
        // The header row has the eleven expected columns, and the single data row has an empty
        // first field, AtcoCode.
        String csv = "AtcoCode,NaptanCode,CommonName,Street,NptgLocalityCode,LocalityName,ParentLocalityName,Town,Suburb,Longitude,Latitude\n"
            + ",74909,Nowhere,Lane,,,,,,-0.1,51.5\n";
        try {
            mockMvc.perform(fileUpload("/app/upload/stations")
                .file(new MockMultipartFile("file", "bad.csv", null, csv.getBytes(StandardCharsets.US_ASCII))));
            // This line is reached only if the upload did not throw. The AssertionError from fail
            // is not a NestedServletException, so it escapes the catch and fails the test.
            fail("the row was taken");
        } catch (NestedServletException e) {
            // MockMvc wraps an exception the controller leaves unhandled in
            // NestedServletException, so the import's own exception is the cause.
            assertThat(e.getCause(), instanceOf(StationsCsvExceptions.class));
            assertThat(e.getCause().getMessage(), startsWith("AtcoCode for one registration was found null!"));
        }
    }

    @Test
    public void importsBusRoutesAndASecondUploadAddsNothing() throws Exception {
        // A second upload of both files, on top of the one in the set-up, must still leave two
        // routes, two sections and unchanged link counts.
        importRoutes(mockMvc);
        mockMvc.perform(get("/app/busRoutes"))
            .andExpect(jsonPath("$[*].serviceCode", contains("PB0001", "PB0002")))
            .andExpect(jsonPath("$[0].lineName").value("1"))
            .andExpect(jsonPath("$[0].startDate").value("2016-05-04"))
            .andExpect(jsonPath("$[0].endDate").value("2017-05-03"))
            .andExpect(jsonPath("$[0].daysOfWeek").value("MondayToFriday,Saturday"))
            .andExpect(jsonPath("$[1].description").value("Town Hall - Station Road"));
        mockMvc.perform(get("/app/routeSections")).andExpect(jsonPath("$", hasSize(2)));
        // Section 1's two links touch three stations of route 1, and route 1 has a single
        // TransXChange route.
        mockMvc.perform(get("/app/routeLink/routeSectionId/1")).andExpect(jsonPath("$", hasSize(2)));
        mockMvc.perform(get("/app/stations/busRouteId/1")).andExpect(jsonPath("$", hasSize(3)));
        mockMvc.perform(get("/app/routeToBusRoute/busRouteId/1")).andExpect(jsonPath("$", hasSize(1)));
    }

    @Test
    public void listsTheStationsOfARouteAndOfASectionsLinksOnce() throws Exception {
        // Route 2 is listed the other way round, from 003C to 002B.
        mockMvc.perform(get("/app/stations/busRouteId/2")).andExpect(jsonPath("$[*].atcoCode", contains("490000003C", "490000002B")));
        // Section 1's two links share 002B, yet each station appears only once.
        mockMvc.perform(get("/app/stations/routeSectionId/1"))
            .andExpect(jsonPath("$[*].atcoCode", contains("490000001A", "490000002B", "490000003C")));
    }

    @Test
    public void listsRouteSectionsAndThoseOfARoute() throws Exception {
        // Both files use RS1 as the section code, and the import keeps them as two rows with
        // separate ids.
        mockMvc.perform(get("/app/routeSections")).andExpect(jsonPath("$[*].routeSectionId", contains("RS1", "RS1")));
        mockMvc.perform(get("/app/routeSection/busRouteId/2"))
            .andExpect(jsonPath("$[*].id", contains(2)))
            .andExpect(jsonPath("$[0].fkBusRoute.serviceCode").value("PB0002"));
    }

    @Test
    public void listsTheRouteLinksOfASection() throws Exception {
        // Section 2 belongs to route 2. Its first link runs inbound from 003C to 002B.
        mockMvc.perform(get("/app/routeLink/routeSectionId/2"))
            .andExpect(jsonPath("$[*].routeLinkId", contains("RL1", "RL2")))
            .andExpect(jsonPath("$[0].fkFromStation.atcoCode").value("490000003C"))
            .andExpect(jsonPath("$[0].fkToStation.atcoCode").value("490000002B"))
            .andExpect(jsonPath("$[0].direction").value("inbound"));
    }

    @Test
    public void listsTheTransXChangeRoutesOfABusRoute() throws Exception {
        mockMvc.perform(get("/app/routeToBusRoute/busRouteId/1"))
            .andExpect(jsonPath("$[*].routeId", contains("R1")))
            .andExpect(jsonPath("$[0].privateCode").value("1-out"))
            .andExpect(jsonPath("$[0].description").value("Market Square - Town Hall"))
            .andExpect(jsonPath("$[0].fkRouteSection.id").value(1));
    }

    @Test
    public void downloadsTheUploadedTimetableByteForByte() throws Exception {
        // The bytes are a PDF header followed by 0, 0xff and 7. Since 0xff is not valid UTF-8, any
        // pass through text would alter them, so the round trip must keep raw bytes.
        byte[] pdf = {'%', 'P', 'D', 'F', '-', '1', '.', '4', '\n', 0, (byte) 0xff, 7};
        // The file is uploaded against id 2 with its own name and content type, both of which the
        // download must return.
        mockMvc.perform(fileUpload("/app/upload/timetable/2").file(new MockMultipartFile("file", "line2.pdf", "application/pdf", pdf)))
            .andExpect(status().isOk());
        mockMvc.perform(get("/app/download/timetable/2"))
            .andExpect(content().contentType("application/pdf"))
            .andExpect(header().string("Content-Disposition", "inline; filename=\"line2.pdf\""))
            .andExpect(content().bytes(pdf));
    }
}
