/*
 * Exposes bus routes over REST under /app, with each handler delegating to BusRouteService and
 * wrapping the result in a ResponseEntity. The read endpoints list all routes or those for a
 * station, fetch a route's average and rating total, and pass a rating value to the service's
 * count update. The write endpoints save a posted route or, for admins only, delete one.
 */
package eu.selsaria.web.rest;

import com.codahale.metrics.annotation.Timed;

import eu.selsaria.domain.busjourney.BusRoute;
import eu.selsaria.service.BusRouteService;
import eu.selsaria.web.rest.dto.BusRouteDTO;

import java.util.List;

import javax.inject.Inject;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.annotation.Secured;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app")
public class BusRouteResource {
	
	@Inject
	private BusRouteService busRouteService;

	
	@RequestMapping(value = "/busRoutes",method = RequestMethod.GET,produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<List<BusRouteDTO>> all(){
		// Returns every route with status 200, even when the list is empty.
		List<BusRouteDTO> all = busRouteService.findAll();
		return new ResponseEntity<List<BusRouteDTO>>(all, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/busRoutes/station/{stationId}",method = RequestMethod.GET,produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<List<BusRouteDTO>> getAllForStation(@PathVariable("stationId") Long stationId){
		List<BusRouteDTO> all = busRouteService.findBusRouteForStation(stationId);
		return new ResponseEntity<List<BusRouteDTO>>(all, HttpStatus.OK);
	}
	
	
	/**
	 * Only callers with ROLE_ADMIN reach this handler; with no return value Spring answers 200
	 * with an empty body unless the service throws.
	 */
	@RequestMapping(value = "/busRoutes/{busRouteId}",method = RequestMethod.DELETE)
	@Timed
	@Secured("ROLE_ADMIN")
	public void deleteBusRoute(@PathVariable("busRouteId") Long busRouteId,HttpServletResponse response){
		busRouteService.deleteBusRoute(busRouteId);
	}
	
	@RequestMapping(value = "/busRoutes/ratingValue/{ratingValue}/{busRouteId}",method = RequestMethod.GET,produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<BusRouteDTO> findBusRouteToUpdate(@PathVariable("ratingValue") Long ratingValue,@PathVariable("busRouteId") Long busRouteId){
		// The route id goes first and the rating value second, the reverse of their order in the
		// path.
		BusRouteDTO busRouteDTO = busRouteService.findAndUpdateCount(busRouteId, ratingValue);
		
		return new ResponseEntity<BusRouteDTO>(busRouteDTO, HttpStatus.OK);

	}
	
	@RequestMapping(value = "/busRoutes/updateRatingValue",method = RequestMethod.POST,produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<String> saveBusRouteUpdate(@RequestBody BusRouteDTO busRouteDTO){
		
		BusRoute busRoute = busRouteService.save(busRouteDTO);
		
		// A null from the service is reported as 500; either way the response carries no body.
		if(busRoute != null){
			
			
			return new ResponseEntity<String>( HttpStatus.OK);

		}else{
			return new ResponseEntity<String>( HttpStatus.INTERNAL_SERVER_ERROR);

		}

	}
	
	@RequestMapping(value = "/busRoutes/averageFor/{busRouteId}",method = RequestMethod.GET,produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<Double> getAverageForBusRoute(@PathVariable("busRouteId") Long busRouteId){
		// Whatever the service returns, including null, is sent with status 200.
		Double average = busRouteService.findAverageForBusRoute(busRouteId);

		return new ResponseEntity<Double>( average , HttpStatus.OK);


	}
	@RequestMapping(value = "/busRoutes/totalRatingsFor/{busRouteId}",method = RequestMethod.GET,produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<Long> getTotalRatingsForBusRoute(@PathVariable("busRouteId") Long busRouteId){
		// The total is passed through unchanged with status 200, as for the average.
		Long count = busRouteService.findTotalForBusRoute(busRouteId);


		return new ResponseEntity<Long>(count, HttpStatus.OK);


	}
}
