/*
 * Starts a local HTTP server once for the class and makes it the JVM's HTTP proxy. The test then
 * checks the JSON list the station endpoint returns for a known stop and for an unknown one. After
 * the class, the proxy settings are cleared and the server is stopped.
 */
package eu.selsaria.web.rest;

import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.greaterThan;
import static org.hamcrest.Matchers.isOneOf;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import nextbus.NextBusStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The next buses at a stop, from the stand-in live-departures server in stubs/, which the proxy
 * settings put in place of the real one.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class NextBusResourceIntTest {

    /**
     * This is static because JUnit's class-level hooks are static, and it is kept so that the
     * after-class hook can stop the same server.
     */
    private static HttpServer nextBusServer;

    @Inject
    private MockMvc mockMvc;

    @BeforeClass
    public static void startTheStandIn() throws Exception {
        // Port 0 lets the system pick a free port. The CSV is read once inside start, so the
        // timetable is fixed for the whole class.
        nextBusServer = NextBusStub.start(0, Paths.get("stubs/nextbus/timetable.csv"));
        // Both properties are set only after start, because the chosen port is known only once the
        // server is bound.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(nextBusServer.getAddress().getPort()));
    }

    @AfterClass
    public static void stopTheStandIn() {
        // These are JVM-wide properties, so clearing them keeps later test classes in the same JVM
        // from using a closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        nextBusServer.stop(0);
    }

    @Test
    public void listsTheNextBusesOfAStopAndNoneOfAnUnknownOne() throws Exception {
        String json = mockMvc.perform(get("/app/station/74901")).andReturn().getResponse().getContentAsString();
        List<Map<String, String>> buses = JsonPath.read(json, "$");
        // The server counts both today's and tomorrow's departures, so this check for at least two
        // buses does not depend on the hour the test runs.
        assertThat(buses.size(), greaterThan(1));
        for (Map<String, String> bus : buses) {
            assertThat(bus.get("lineName") + "/" + bus.get("directionName") + "/" + bus.get("operatorRef"),
                isOneOf("1/Town Hall/SEL", "2/Market Square/SEL", "N1/Night Depot/NBC"));
            // The value doubles as the failure message. "N min ago" allows for a late bus whose
            // aimed time has passed but whose expected time is still ahead.
            assertTrue(bus.get("aimedDepTime"), bus.get("aimedDepTime").matches("\\d+ min( ago)?|(Tomorrow )?\\d\\d:\\d\\d"));
            assertTrue(bus.get("expDepTime"), bus.get("expDepTime").matches("\\d+ min|(Tomorrow )?\\d\\d:\\d\\d|Not Known"));
        }
        mockMvc.perform(get("/app/station/99999")).andExpect(jsonPath("$", empty()));
    }
}
