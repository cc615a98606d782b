/*
 * Exercises the bus route endpoints over MockMvc against the two sample routes, PB0001 and PB0002,
 * which each test imports fresh after clean.sql empties the tables. The tests cover listing,
 * counting ratings and saving the counted route back, the average under a comma-decimal locale,
 * admin-only deletion of everything under a route, and posting ratings.
 */
package eu.selsaria.web.rest;

import static eu.selsaria.web.rest.SampleData.importSamples;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

import javax.inject.Inject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Bus routes and their ratings, on the imported sample routes, through BusRouteResource and
 * RatingsBusRouteResource.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
@Sql("/clean.sql")
public class BusRouteResourceIntTest {

    @Inject
    private MockMvc mockMvc;

    @Before
    public void importSampleFiles() throws Exception {
        importSamples(mockMvc);
    }

    @Test
    public void listsRoutesAndTheRoutesServingAStation() throws Exception {
        // contains checks order as well as content, so routes must come back as PB0001 then
        // PB0002; in the samples, station 1 is served only by PB0001.
        mockMvc.perform(get("/app/busRoutes")).andExpect(jsonPath("$[*].serviceCode", contains("PB0001", "PB0002")));
        mockMvc.perform(get("/app/busRoutes/station/1")).andExpect(jsonPath("$[*].serviceCode", contains("PB0001")));
    }

    @Test
    public void countsRatingsSavesTheRouteBackAndReadsItsAverageAndTotal() throws Exception {
        // Counts ratings 4 and 2 on route 1, so the checks below expect (4 + 2) / 2 = 3.0 over a
        // total of 2.
        countAndSaveBack(4, 2);
        mockMvc.perform(get("/app/busRoutes"))
            .andExpect(jsonPath("$[*].id", contains(1, 2)))
            .andExpect(jsonPath("$[0].startDate").value("2016-05-04"))
            .andExpect(jsonPath("$[0].endDate").value("2017-05-03"));
        mockMvc.perform(get("/app/busRoutes/averageFor/1")).andExpect(content().string("3.0"));
        mockMvc.perform(get("/app/busRoutes/totalRatingsFor/1")).andExpect(content().string("2"));
    }

    @Test
    public void averagesWithADecimalPointOnAServerWhoseLocaleUsesAComma() throws Exception {
        Locale serverLocale = Locale.getDefault();
        // The default locale is JVM-wide, so it is switched to one with a decimal comma and
        // restored in finally so that other tests are unaffected; ratings 4 and 3 must still give
        // 3.5.
        Locale.setDefault(Locale.GERMANY);
        try {
            countAndSaveBack(4, 3);
            mockMvc.perform(get("/app/busRoutes")).andExpect(jsonPath("$[0].average").value(3.5));
        } finally {
            Locale.setDefault(serverLocale);
        }
    }

    @Test
    public void onlyAnAdminDeletesARouteWithAllThatHangsOnIt() throws Exception {
        // A rating is added first so that the delete also has a rating row to remove.
        rate(1, 3);
        // Both no header and a wrong password are refused with 401; only the admin credentials
        // succeed.
        mockMvc.perform(delete("/app/busRoutes/1")).andExpect(status().isUnauthorized());
        mockMvc.perform(delete("/app/busRoutes/1").header("Authorization", basic("admin:wrong"))).andExpect(status().isUnauthorized());
        mockMvc.perform(delete("/app/busRoutes/1").header("Authorization", basic("admin:admin"))).andExpect(status().isOk());

        mockMvc.perform(get("/app/busRoutes")).andExpect(jsonPath("$[*].serviceCode", contains("PB0002")));
        mockMvc.perform(get("/app/routeSections")).andExpect(jsonPath("$[*].fkBusRoute.serviceCode", contains("PB0002")));
        // Each of these lists, for route 1 or its section 1, must be empty once the route is gone.
        for (String dependants : new String[] {"ratingsBusRoute/busRouteId/1", "routeLink/routeSectionId/1",
            "stations/busRouteId/1", "routeToBusRoute/busRouteId/1"}) {
            mockMvc.perform(get("/app/" + dependants)).andExpect(jsonPath("$", empty()));
        }
    }

    @Test
    public void postsAndListsTheRatingsOfARoute() throws Exception {
        rate(2, 5);
        rate(2, 1);
        // Ratings are listed in posting order, each with its route entity, so serviceCode is
        // readable inside fkBusRoute.
        mockMvc.perform(get("/app/ratingsBusRoute/busRouteId/2"))
            .andExpect(jsonPath("$[*].ratingBusRoute", contains(5, 1)))
            .andExpect(jsonPath("$[0].fkBusRoute.serviceCode").value("PB0002"));
    }

    /**
     * The route JSON returned by ratingValue is posted back unchanged, so each count is stored
     * before the next one is taken.
     */
    private void countAndSaveBack(int... ratings) throws Exception {
        for (int rating : ratings) {
            String counted = mockMvc.perform(get("/app/busRoutes/ratingValue/{rating}/1", rating))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
            mockMvc.perform(post("/app/busRoutes/updateRatingValue").contentType(MediaType.APPLICATION_JSON).content(counted))
                .andExpect(status().isOk());
        }
    }

    private void rate(long busRouteId, int rating) throws Exception {
        mockMvc.perform(post("/app/ratingsBusRoute").contentType(MediaType.APPLICATION_JSON)
            .content("{\"fkBusRoute\":{\"id\":" + busRouteId + "},\"ratingBusRoute\":" + rating + ",\"title\":\"Ride\",\"ipUser\":\"10.0.0.9\"}"))
            .andExpect(status().isOk());
    }

    private static String basic(String credentials) {
        return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
    }
}
