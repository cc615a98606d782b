/*
 * Exposes one read-only endpoint under /app that returns, as JSON with status 200, the route links
 * that RouteLinkService finds for a route section id.
 */
package eu.selsaria.web.rest;

import com.codahale.metrics.annotation.Timed;

import eu.selsaria.service.RouteLinkService;
import eu.selsaria.web.rest.dto.RouteLinkDTO;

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
public class RouteLinkResource {
	
	@Inject
	private RouteLinkService routeLinkService;
	
	
	/*
	 * Get all Route links for route section id
	 * 
	 */
	
	@RequestMapping(value = "/routeLink/routeSectionId/{routeSectionId}",method = RequestMethod.GET,produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<List<RouteLinkDTO>> getRouteLinksByRouteSectionId(@PathVariable("routeSectionId") Long routeSectionId){
		// No lookup result is treated as an error; the service's list is passed through unchanged.
		List<RouteLinkDTO> all = routeLinkService.findRouteLinkByRouteSectionId(routeSectionId);
		return new ResponseEntity<List<RouteLinkDTO>>(all, HttpStatus.OK);
	}

}
