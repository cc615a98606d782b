/*
 * Serves station ratings under /app through RatingsStationsService. It lists the ratings for a
 * station id, looks up one rating by the user IP address given in the path, and saves a posted
 * rating.
 */
package eu.selsaria.web.rest;

import com.codahale.metrics.annotation.Timed;

import eu.selsaria.domain.busjourney.RatingsStations;
import eu.selsaria.service.RatingsStationsService;
import eu.selsaria.web.rest.dto.RatingsStationsDTO;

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
public class RatingsStationsResource {

	@Inject
	private RatingsStationsService ratingsStationsService;
	
	
	/*
	 * Get all ratings for Station
	 * 
	 */
	
	@RequestMapping(value = "/ratingsStations/stationId/{stationId}",method = RequestMethod.GET,produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<List<RatingsStationsDTO>> getAllRatingsForStationId(@PathVariable("stationId") Long stationId){
		// The service's list is returned with 200 even when the station has no ratings.
		List<RatingsStationsDTO> ratingsDTOs = ratingsStationsService.findAllForStationByStationId(stationId);
		return new ResponseEntity<List<RatingsStationsDTO>>(ratingsDTOs, HttpStatus.OK);
	}
	
	
	/*
	 * Get rating by user ip address 
	 * 
	 */
	
	@RequestMapping(value = "/ratingsStations/userIp/{userIp}",method = RequestMethod.GET,produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<RatingsStations> getRatingByUserIp(@PathVariable("userIp") String userIp){
		// Returns the domain entity itself rather than a DTO, with status 200 even if the service
		// finds no rating and yields null.
		RatingsStations ratings = ratingsStationsService.findByUserIp(userIp);
		return new ResponseEntity<RatingsStations>(ratings, HttpStatus.OK);
	}
	
	/*
	 * Post Ratings for stations
	 * 
	 */
	
	@RequestMapping(value = "/ratingsStations",method = RequestMethod.POST,produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<String> saveRating(@RequestBody RatingsStationsDTO ratingsDTO){
		RatingsStations ratings = ratingsStationsService.save(ratingsDTO);
		
		// A null save result maps to 500 and anything else to 200; the response body is empty in
		// both cases.
		if(ratings != null){
			return new ResponseEntity<String>( HttpStatus.OK);

		}else{
			return new ResponseEntity<String>( HttpStatus.INTERNAL_SERVER_ERROR);

		}
	}
}
