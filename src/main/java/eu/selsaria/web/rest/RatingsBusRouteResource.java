/*
 * Serves ratings of bus routes under /app through RatingsBusRouteService. One handler lists the
 * ratings stored for a route id, and the other saves a posted rating.
 */
package eu.selsaria.web.rest;

import com.codahale.metrics.annotation.Timed;

import eu.selsaria.domain.busjourney.RatingsBusRoute;
import eu.selsaria.service.RatingsBusRouteService;
import eu.selsaria.web.rest.dto.RatingsBusRouteDTO;

import java.util.List;

import javax.inject.Inject;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app")
public class RatingsBusRouteResource {
	
	
	@Inject
	private RatingsBusRouteService ratingsBusRouteService;
	
	
	/**
	 * ========Get Ratings for BusRoute===========
	 */
	
	@RequestMapping(value = "/ratingsBusRoute/busRouteId/{busRouteId}",method = RequestMethod.GET,produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<List<RatingsBusRouteDTO>> getAllRatingsForBusRoute(@PathVariable("busRouteId") Long busRouteId){
		// The list is returned with 200 exactly as the service gives it, empty or not.
		List<RatingsBusRouteDTO> ratingsBusRouteDTOs =  ratingsBusRouteService.findAllForBusRouteByBusRouteId(busRouteId);
		return new ResponseEntity<List<RatingsBusRouteDTO>>(ratingsBusRouteDTOs, HttpStatus.OK);
	}
	
	/**
	 * 
	 * ========POST ratings for Bus route
	 * 
	 */
	
	@RequestMapping(value = "/ratingsBusRoute",method = RequestMethod.POST,produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<String> saveRating(@RequestBody RatingsBusRouteDTO ratingsBusRouteDTO){
		RatingsBusRoute ratingsBusRoute = ratingsBusRouteService.save(ratingsBusRouteDTO);
		
		// Success is judged only by the service returning a saved entity; null becomes 500, and
		// neither status carries a body.
		if(ratingsBusRoute != null){
			return new ResponseEntity<String>( HttpStatus.OK);
		}else{
			return new ResponseEntity<String>( HttpStatus.INTERNAL_SERVER_ERROR);
		}
	}
}
