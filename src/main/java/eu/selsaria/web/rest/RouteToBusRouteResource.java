/*
 * Exposes one read-only endpoint under /app that lists, through RouteToBusRouteService, the
 * route-to-bus-route entries for a bus route id, answering 200 with whatever list the service
 * returns.
 */
package eu.selsaria.web.rest;

import com.codahale.metrics.annotation.Timed;

import eu.selsaria.service.RouteToBusRouteService;
import eu.selsaria.web.rest.dto.RouteToBusRouteDTO;

import java.util.List;

import javax.inject.Inject;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app")
public class RouteToBusRouteResource {

	@Inject
	private RouteToBusRouteService routeToBusRouteService;

	/*
	 * 
	 * Get all route to bus route for BusRoute id
	 * 
	 */

	@RequestMapping(value = "/routeToBusRoute/busRouteId/{busRouteId}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<List<RouteToBusRouteDTO>> getRouteToBusRouteByBusRouteId(
			@PathVariable("busRouteId") Long busRouteId) {
		// The path id is passed straight to the service; a non-numeric segment fails Spring's
		// conversion to Long before this method runs.
		List<RouteToBusRouteDTO> all = routeToBusRouteService.findRouteToBusRouteByBusRouteId(busRouteId);
		return new ResponseEntity<List<RouteToBusRouteDTO>>(all, HttpStatus.OK);
	}
}
