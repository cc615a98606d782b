/*
 * Loads one TransXChange file into the database in three passes. The Service becomes a bus route.
 * Each RouteSection and its RouteLinks are saved under that route, and every stop a link names is
 * tied to the route. Each Route is then saved pointing at its section. Before each insert a
 * repository finder looks for a row with the same values, and the paired service saves only when
 * none is found, so importing the same file again adds nothing.
 */
package eu.selsaria.util;

import eu.selsaria.domain.Stations;
import eu.selsaria.domain.busjourney.BusRoute;
import eu.selsaria.domain.busjourney.RouteSection;
import eu.selsaria.repository.BusRouteRepository;
import eu.selsaria.repository.RouteLinkRepository;
import eu.selsaria.repository.RouteSectionRepository;
import eu.selsaria.repository.RouteToBusRouteRepository;
import eu.selsaria.repository.StationsToBusRouteRepository;
import eu.selsaria.service.BusRouteService;
import eu.selsaria.service.RouteLinkService;
import eu.selsaria.service.RouteSectionService;
import eu.selsaria.service.RouteToBusRouteService;
import eu.selsaria.service.StationsService;
import eu.selsaria.service.StationsToBusRouteService;
import eu.selsaria.web.rest.dto.BusRouteDTO;
import eu.selsaria.web.rest.dto.RouteLinkDTO;
import eu.selsaria.web.rest.dto.RouteSectionDTO;
import eu.selsaria.web.rest.dto.RouteToBusRouteDTO;
import eu.selsaria.web.rest.dto.StationsToBusRouteDTO;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;
import javax.transaction.Transactional;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.springframework.stereotype.Service;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Imports a TransXChange file, which holds one Service with its RouteSections and Routes. Rows
 * already stored are found again, so a second upload of the same file adds none.
 */
@Service
@Transactional
public class BusRoutesXMLParser {

    /**
     * Each repository here is used only to look up existing rows, and its paired service only to
     * save new ones.
     */
    @Inject
    private BusRouteRepository busRouteRepository;

    @Inject
    private BusRouteService busRouteService;

    @Inject
    private RouteSectionRepository routeSectionRepository;

    @Inject
    private RouteSectionService routeSectionService;

    @Inject
    private RouteLinkRepository routeLinkRepository;

    @Inject
    private RouteLinkService routeLinkService;

    @Inject
    private RouteToBusRouteRepository routeToBusRouteRepository;

    @Inject
    private RouteToBusRouteService routeToBusRouteService;

    @Inject
    private StationsToBusRouteRepository stationsToBusRouteRepository;

    @Inject
    private StationsToBusRouteService stationsToBusRouteService;

    @Inject
    private StationsService stationsService;

    public void parseXML(File file)
        throws ParserConfigurationException, ParseException, SAXException, XPathExpressionException, IOException {

        // The factory is left namespace-unaware, so the plain element names in the XPath paths
        // below match the file's elements as written.
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        XPath xPath = XPathFactory.newInstance().newXPath();

        // Only the first Service node is read; the route saved from it supplies the id and entity
        // that every section, link and route row below points to.
        BusRoute busRoute = saveBusRoute((Node) xPath.evaluate("/TransXChange/Services/Service", document, XPathConstants.NODE), xPath);

        NodeList sections = (NodeList) xPath.evaluate("/TransXChange/RouteSections/RouteSection", document, XPathConstants.NODESET);
        for (int i = 0; i < sections.getLength(); i++) {
            Element section = (Element) sections.item(i);
            // Looks up a stored section by the route's id and the section's id attribute, saving
            // one only when none exists; either way the row is needed for its id in the link
            // lookups below.
            RouteSection routeSection = routeSectionRepository.findByRouteSectionIdAndBusRoute(busRoute.getId(), section.getAttribute("id"));
            if (routeSection == null) {
                routeSection = routeSectionService.save(new RouteSectionDTO(null, section.getAttribute("id"), busRoute));
            }

            NodeList links = (NodeList) xPath.evaluate("RouteLink", section, XPathConstants.NODESET);
            for (int j = 0; j < links.getLength(); j++) {
                Element link = (Element) links.item(j);
                // StopPointRef holds an ATCO code; a code with no stored station gives null, and
                // the link DTO is then built with that end null.
                Stations from = stationsService.findByAtcoCode(xPath.evaluate("From/StopPointRef", link));
                Stations to = stationsService.findByAtcoCode(xPath.evaluate("To/StopPointRef", link));
                String direction = xPath.evaluate("Direction", link);
                // findByAll is given every field of the link, with null ids for unknown stations;
                // when it returns null a new row is saved, and an existing row is never updated
                // here.
                if (routeLinkRepository.findByAll(link.getAttribute("id"), from == null ? null : from.getId(),
                    to == null ? null : to.getId(), routeSection.getId(), direction) == null) {
                    routeLinkService.save(new RouteLinkDTO(null, link.getAttribute("id"), from, to, routeSection, direction));
                }
                // Both ends are tied to the route even when the link already existed;
                // linkStationToBusRoute skips null stations and pairs already stored.
                linkStationToBusRoute(from, busRoute);
                linkStationToBusRoute(to, busRoute);
            }
        }

        // Routes are read only after all sections are saved, because each route finds its section
        // by its RouteSectionRef text; a ref naming no stored section leaves the section null.
        NodeList routes = (NodeList) xPath.evaluate("/TransXChange/Routes/Route", document, XPathConstants.NODESET);
        for (int i = 0; i < routes.getLength(); i++) {
            Element route = (Element) routes.item(i);
            String privateCode = xPath.evaluate("PrivateCode", route);
            String description = xPath.evaluate("Description", route);
            RouteSection routeSection = routeSectionRepository.findByRouteSectionIdAndBusRoute(busRoute.getId(), xPath.evaluate("RouteSectionRef", route));
            if (routeToBusRouteRepository.findByAll(route.getAttribute("id"), busRoute.getId(), privateCode, description,
                routeSection == null ? null : routeSection.getId()) == null) {
                routeToBusRouteService.save(new RouteToBusRouteDTO(null, route.getAttribute("id"), busRoute, privateCode, description, routeSection));
            }
        }
    }

    /**
     * Updates the stored route of the service, or adds it with no ratings.
     */
    private BusRoute saveBusRoute(Node service, XPath xPath) throws XPathExpressionException, ParseException {
        // A string-valued XPath evaluate gives an empty string, not null, when the path matches
        // nothing, so these four values are never null.
        String serviceCode = xPath.evaluate("ServiceCode", service);
        String privateCode = xPath.evaluate("PrivateCode", service);
        String lineName = xPath.evaluate("Lines/Line/LineName", service);
        String description = xPath.evaluate("Description", service);

        // A route matching all four fields is reused first; failing that, one with the same
        // service code is taken, so a changed line name or description updates that row instead of
        // adding a second route.
        BusRoute busRoute = busRouteRepository.findByAll(serviceCode, privateCode, lineName, description);
        if (busRoute == null) {
            busRoute = busRouteRepository.getByServiceCode(serviceCode);
        }
        BusRouteDTO busRouteDTO;
        // A new route starts with every rating count at zero and an average of 0.0.
        if (busRoute == null) {
            busRouteDTO = new BusRouteDTO();
            busRouteDTO.setAverage(0.0);
            busRouteDTO.setCountRating1(0L);
            busRouteDTO.setCountRating2(0L);
            busRouteDTO.setCountRating3(0L);
            busRouteDTO.setCountRating4(0L);
            busRouteDTO.setCountRating5(0L);
        }
        else {
            // An existing route is loaded into the DTO so that values not set below come from the
            // stored row rather than from defaults.
            busRouteDTO = new BusRouteDTO(busRoute);
        }
        busRouteDTO.setServiceCode(serviceCode);
        busRouteDTO.setPrivateCode(privateCode);
        busRouteDTO.setLineName(lineName);
        busRouteDTO.setDescription(description);
        busRouteDTO.setStartDate(date(xPath.evaluate("OperatingPeriod/StartDate", service)));
        busRouteDTO.setEndDate(date(xPath.evaluate("OperatingPeriod/EndDate", service)));

        // The days are the names of the elements under DaysOfWeek, such as MondayToFriday.
        NodeList days = (NodeList) xPath.evaluate("OperatingProfile/RegularDayType/DaysOfWeek/*", service, XPathConstants.NODESET);
        // Example: a DaysOfWeek holding Monday and Saturday elements gives "Monday,Saturday"; with
        // no DaysOfWeek the text is empty.
        StringBuilder daysOfWeek = new StringBuilder();
        for (int i = 0; i < days.getLength(); i++) {
            daysOfWeek.append(i == 0 ? "" : ",").append(days.item(i).getNodeName());
        }
        busRouteDTO.setDaysOfWeek(daysOfWeek.toString());
        return busRouteService.save(busRouteDTO);
    }

    /**
     * Saves a station-to-route pair only for a known station not yet linked to this route, so a
     * stop shared by several links is stored once.
     */
    private void linkStationToBusRoute(Stations stations, BusRoute busRoute) {
        if (stations != null && stationsToBusRouteRepository.findByAll(stations.getId(), busRoute.getId()) == null) {
            stationsToBusRouteService.save(new StationsToBusRouteDTO(null, stations, busRoute));
        }
    }

    /**
     * A yyyy-MM-dd date; an empty one, such as a missing EndDate, gives null.
     */
    private static Date date(String text) throws ParseException {
        // A new format is built on each call because SimpleDateFormat is not thread-safe; the day
        // is read as midnight in the JVM's default time zone, and text in another pattern throws
        // ParseException.
        return text.isEmpty() ? null : new SimpleDateFormat("yyyy-MM-dd").parse(text);
    }
}
