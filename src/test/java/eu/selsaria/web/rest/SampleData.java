/*
 * Static helpers that put the sample data in through the same endpoints a user calls, each request
 * asserting a 200.
 */
package eu.selsaria.web.rest;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.IOException;

import org.springframework.core.io.ClassPathResource;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Imports the sample files under src/test/resources as a user would: the STATIONS area, the
 * stations CSV, then both TransXChange files in one request.
 */
final class SampleData {

    private SampleData() {
    }

    /**
     * The order matters: the area comes first, then the stations, then the routes, whose links
     * refer to stations by code. The STATIONS value is a JSON string that itself holds JSON, hence
     * the double escaping. Its box runs from 51.4/-0.2 to 51.6/0.0.
     */
    static void importSamples(MockMvc mockMvc) throws Exception {
        mockMvc.perform(post("/app/startupData").contentType(MediaType.APPLICATION_JSON).content("{\"code\":\"STATIONS\",\"value\":"
            + "\"{\\\"southWestLat\\\":\\\"51.4\\\",\\\"southWestLng\\\":\\\"-0.2\\\",\\\"northEastLat\\\":\\\"51.6\\\",\\\"northEastLng\\\":\\\"0.0\\\"}\"}"))
            .andExpect(status().isOk());
        mockMvc.perform(fileUpload("/app/upload/stations").file(file("stations.csv"))).andExpect(status().isOk());
        importRoutes(mockMvc);
    }

    static void importRoutes(MockMvc mockMvc) throws Exception {
        // Both files go in one multipart request, under the same part name.
        mockMvc.perform(fileUpload("/app/upload/busRoutes").file(file("route1.xml")).file(file("route2.xml")))
            .andExpect(status().isOk());
    }

    static MockMultipartFile file(String name) throws IOException {
        // Every part is named "file" and has no content type. It is read from the classpath, so
        // the file must sit in src/test/resources.
        return new MockMultipartFile("file", name, null, new ClassPathResource(name).getInputStream());
    }
}
