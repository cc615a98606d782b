/*
 * Before every test method, Spring runs clean.sql, which is Spring's default for @Sql, and then
 * three stations are saved through the API. Each test then calls the station and rating endpoints
 * through MockMvc and asserts on JSON paths or on plain bodies.
 */
package eu.selsaria.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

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
 * Stations and their ratings, through StationsResource and RatingsStationsResource.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
@Sql("/clean.sql")
public class StationsResourceIntTest {

    @Inject
    private MockMvc mockMvc;

    @Before
    public void saveStations() throws Exception {
        // The stations are saved in this order, and the tests assume A1, A2 and A3 get ids 1, 2
        // and 3. A2 is the only disabled one.
        save(station("", "A1", "High St. North", "High Street", true));
        save(station("", "A2", "High St. South", "High Street", false));
        save(station("", "A3", "Park Gate", "Park Road", true));
    }

    @Test
    public void listsAllAndEnabledStations() throws Exception {
        // The contains matcher also checks order: the full list comes back in save order, and the
        // enabled filter drops only A2.
        mockMvc.perform(get("/app/stations")).andExpect(jsonPath("$[*].atcoCode", contains("A1", "A2", "A3")));
        mockMvc.perform(get("/app/stations/enable/true")).andExpect(jsonPath("$[*].atcoCode", contains("A1", "A3")));
    }

    @Test
    public void findsStationsByStreetByNameAndByPartOfName() throws Exception {
        mockMvc.perform(get("/app/stations/streetName/{street}", "High Street"))
            .andExpect(jsonPath("$[*].atcoCode", contains("A1", "A2")));
        mockMvc.perform(get("/app/stations/stationName/{name}", "High St. South"))
            .andExpect(jsonPath("$[*].atcoCode", contains("A2")));
        // "st. n" matches "High St. North" only if case is ignored, so this also tests that. A2 is
        // left out because its name has "st. s".
        mockMvc.perform(get("/app/stations/likestationName/{name}", "st. n"))
            .andExpect(jsonPath("$[*].atcoCode", contains("A1")));
    }

    @Test
    public void savesAStationWithAnIdAsAnUpdate() throws Exception {
        // The id fragment turns the save into an update of A2. The count stays at three, while the
        // street and the enable flag change at the same index.
        save(station("\"id\":2,", "A2", "High St. South", "Low Street", true));
        mockMvc.perform(get("/app/stations"))
            .andExpect(jsonPath("$", hasSize(3)))
            .andExpect(jsonPath("$[1].street").value("Low Street"))
            .andExpect(jsonPath("$[1].enable").value(true));
    }

    @Test
    public void ratingsGiveTheAverageAndTheTotal() throws Exception {
        for (int rating : new int[] {5, 5, 2}) {
            // The rating comes before the station id in the path. The values 5, 5 and 2 on station
            // 1 give (5+5+2)/3 = 4.0 and a total of 3.
            mockMvc.perform(post("/app/stations/ratingValue/{rating}/1", rating)).andExpect(status().isOk());
        }
        mockMvc.perform(get("/app/stations/averageFor/1")).andExpect(content().string("4.0"));
        mockMvc.perform(get("/app/stations/totalRatingsFor/1")).andExpect(content().string("3"));
    }

    @Test
    public void listsRatingsOfAStationAndFindsTheOneAUserIpGave() throws Exception {
        // Each string completes the ratingStation value and adds an ipUser, so the two ratings
        // come from different addresses.
        for (String rating : new String[] {"5,\"ipUser\":\"10.0.0.1\"", "2,\"ipUser\":\"10.0.0.2\""}) {
            mockMvc.perform(post("/app/ratingsStations").contentType(MediaType.APPLICATION_JSON)
                .content("{\"fkStation\":{\"id\":1},\"title\":\"Stop\",\"ratingStation\":" + rating + "}"))
                .andExpect(status().isOk());
        }
        mockMvc.perform(get("/app/ratingsStations/stationId/1")).andExpect(jsonPath("$[*].ratingStation", contains(5, 2)));
        // The IP lookup returns a single object, not a list, with its station nested under
        // fkStation.
        mockMvc.perform(get("/app/ratingsStations/userIp/10.0.0.2"))
            .andExpect(jsonPath("$.ratingStation").value(2))
            .andExpect(jsonPath("$.fkStation.atcoCode").value("A1"));
    }

    private void save(String json) throws Exception {
        mockMvc.perform(post("/app/stations").contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk());
    }

    /**
     * The id argument is either empty or a fragment ending in a comma, placed before atcoCode. The
     * other strings go in unescaped, so they must hold no quotes. All five rating counters start
     * at zero.
     */
    private static String station(String id, String atcoCode, String name, String street, boolean enable) {
        return "{" + id + "\"atcoCode\":\"" + atcoCode + "\",\"commonName\":\"" + name + "\",\"street\":\"" + street
            + "\",\"latitude\":51.5,\"longitude\":-0.1,\"enable\":" + enable
            + ",\"countRating1\":0,\"countRating2\":0,\"countRating3\":0,\"countRating4\":0,\"countRating5\":0}";
    }
}
