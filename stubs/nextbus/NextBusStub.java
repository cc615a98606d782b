/*
 * Stand-in for the live-departures server (SIRI stop monitoring) that NextBusServiceImpl calls,
 * which can't be reached from here. JDK only; start it with
 *     java stubs/nextbus/NextBusStub.java [port] [timetable]
 * and point the program at it with -Dhttp.proxyHost=localhost -Dhttp.proxyPort=<port>.
 * It takes a POSTed SIRI ServiceRequest with HTTP Basic credentials (401 without), reads its
 * MonitoringRef and RequestTimestamp, and answers a SIRI ServiceDelivery with that stop's next
 * departures after the request time, computed from timetable.csv beside it.
 */
package nextbus;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Reads the timetable rows once, when start runs, so later edits to the CSV need a restart; the
 * server then answers every path on localhost. A request that is not a POST gets 405, and any
 * header starting "Basic " is accepted without its user or password being checked. Any exception
 * while reading the XML, finding its elements or parsing the yyyy-MM-dd'T'HH:mm:ssZ timestamp
 * gives a 400 carrying the exception's message. For each row of the stop, delivery takes the
 * space-separated clock times for today and tomorrow and adds the row's delay in minutes. It keeps
 * the times not before the request, sorts them by expected time and writes at most eight.
 */
public class NextBusStub {

    private static final ZoneId UK = ZoneId.of("Europe/London");

    private static final int MAX_VISITS = 8;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        start(port, Paths.get(args.length > 1 ? args[1] : "stubs/nextbus/timetable.csv"));
        System.out.println("Next buses stand-in listening on port " + port);
    }

    public static HttpServer start(int port, Path timetable) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(timetable, StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                rows.add(line.split(",", -1));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> answer(exchange, rows));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, List<String[]> rows) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "");
        }
        else if (authorization == null || !authorization.startsWith("Basic ")) {
            exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"nextbuses\"");
            send(exchange, 401, "");
        }
        else {
            try {
                Document request = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(exchange.getRequestBody());
                String stop = request.getElementsByTagName("MonitoringRef").item(0).getTextContent().trim();
                OffsetDateTime at = OffsetDateTime.parse(request.getElementsByTagName("RequestTimestamp").item(0).getTextContent().trim(),
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
                send(exchange, 200, delivery(stop, at.atZoneSameInstant(UK), rows));
            } catch (Exception e) {
                send(exchange, 400, String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * The departures of the stop, today's and tomorrow's, that have not left at the given time:
     * their expected time, or the aimed one where the row gives no delay, is not before it.
     */
    static String delivery(String stop, ZonedDateTime at, List<String[]> rows) {
        List<String[]> visits = new ArrayList<>();
        for (String[] row : rows) {
            if (!row[0].equals(stop)) {
                continue;
            }
            for (String clock : row[4].trim().split(" +")) {
                for (int day = 0; day < 2; day++) {
                    ZonedDateTime aimed = ZonedDateTime.of(LocalDate.from(at).plusDays(day), LocalTime.parse(clock), UK);
                    ZonedDateTime expected = row[5].isEmpty() ? null : aimed.plusMinutes(Long.parseLong(row[5]));
                    if (!(expected == null ? aimed : expected).isBefore(at)) {
                        visits.add(new String[] {row[1], row[2], row[3], format(aimed), format(expected),
                            format(expected == null ? aimed : expected)});
                    }
                }
            }
        }
        visits.sort(Comparator.comparing(visit -> OffsetDateTime.parse(visit[5])));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Siri version=\"1.0\" xmlns=\"http://www.siri.org.uk/\">\n")
            .append("<ServiceDelivery>\n<ResponseTimestamp>").append(format(at)).append("</ResponseTimestamp>\n")
            .append("<StopMonitoringDelivery version=\"1.0\">\n<ResponseTimestamp>").append(format(at)).append("</ResponseTimestamp>\n");
        for (String[] visit : visits.subList(0, Math.min(MAX_VISITS, visits.size()))) {
            xml.append("<MonitoredStopVisit>\n<RecordedAtTime>").append(format(at)).append("</RecordedAtTime>\n")
                .append("<MonitoringRef>").append(escape(stop)).append("</MonitoringRef>\n")
                .append("<MonitoredVehicleJourney>\n<VehicleMode>bus</VehicleMode>\n")
                .append("<PublishedLineName>").append(escape(visit[0])).append("</PublishedLineName>\n")
                .append("<DirectionName>").append(escape(visit[1])).append("</DirectionName>\n")
                .append("<OperatorRef>").append(escape(visit[2])).append("</OperatorRef>\n")
                .append("<MonitoredCall>\n<AimedDepartureTime>").append(visit[3]).append("</AimedDepartureTime>\n");
            if (visit[4] != null) {
                xml.append("<ExpectedDepartureTime>").append(visit[4]).append("</ExpectedDepartureTime>\n");
            }
            xml.append("</MonitoredCall>\n</MonitoredVehicleJourney>\n</MonitoredStopVisit>\n");
        }
        return xml.append("</StopMonitoringDelivery>\n</ServiceDelivery>\n</Siri>\n").toString();
    }

    private static String format(ZonedDateTime time) {
        return time == null ? null : time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
