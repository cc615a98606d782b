/*
 * Provides read-only route section lists under /app through RouteSectionService: every section, or
 * only the sections belonging to one bus route id. Both handlers reply 200 with the service's
 * list.
 */
package eu.selsaria.web.rest;

import com.codahale.metrics.annotation.Timed;

import eu.selsaria.service.RouteSectionService;
import eu.selsaria.web.rest.dto.RouteSectionDTO;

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
public class RouteSectionResource {

	@Inject
	private RouteSectionService routeSectionService;
	
	
	
	/**
	 * The plural /routeSections serves the full list, while the per-route lookup uses the singular
	 * /routeSection prefix.
	 */
	@RequestMapping(value = "/routeSections",method = RequestMethod.GET,produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<List<RouteSectionDTO>> all(){
		List<RouteSectionDTO> all = routeSectionService.findAll();
		return new ResponseEntity<List<RouteSectionDTO>>(all, HttpStatus.OK);
	}
	
	
	/*
	 * 
	 * Get all route sections for a certain bus route
	 * 
	 */
	
	@RequestMapping(value = "/routeSection/busRouteId/{busRouteId}",method = RequestMethod.GET,produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<List<RouteSectionDTO>> getAllRouteSectionsForBusRoute(@PathVariable("busRouteId") Long busRouteId){
		// The bus route id is handed to the service as is, and an empty result still returns 200.
		List<RouteSectionDTO> routeSectionDTOs = routeSectionService.findAllRouteSectionForBusRoute(busRouteId);
		return new ResponseEntity<List<RouteSectionDTO>>(routeSectionDTOs, HttpStatus.OK);
	}
}
