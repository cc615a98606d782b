/*
 * Manages startup configuration records under /app through StartupDataService: it lists all of
 * them as DTOs, saves a posted one, and fetches one by its code. The record with code STATIONS
 * holds the JSON bounds that the stations CSV import checks each station against.
 */
package eu.selsaria.web.rest;

import com.codahale.metrics.annotation.Timed;

import eu.selsaria.domain.busjourney.StartupData;
import eu.selsaria.service.StartupDataService;
import eu.selsaria.web.rest.dto.StartupDataDTO;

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
public class StartupDataResource {

	@Inject
	private StartupDataService startupDataService;
	
	/*
	 * Get all Startup datas
	 * 
	 */
	
	@RequestMapping(value = "/startupData",method = RequestMethod.GET,produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<List<StartupDataDTO>> all(){
		// All records are returned as DTOs with 200.
		List<StartupDataDTO> all = startupDataService.findAll();
		return new ResponseEntity<List<StartupDataDTO>>(all, HttpStatus.OK);
	}
	
	
	/*
	 * POST start up data
	 * 
	 */
	
	@RequestMapping(value = "/startupData",method = RequestMethod.POST,produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<String> saveStartupData(@RequestBody StartupDataDTO startupDataDTO){
		StartupData startupData = startupDataService.save(startupDataDTO);
		
		// Null from the service gives 500 and anything else 200, with an empty body either way.
		if(startupData!=null){
			return new ResponseEntity<String>( HttpStatus.OK);

		}else{
			return new ResponseEntity<String>( HttpStatus.INTERNAL_SERVER_ERROR);
		}
	}
	/*
	 * Get StartupDATA
	 * Get start up data by code
	 */
	@RequestMapping(value = "/startupData/code/{code}",method = RequestMethod.GET,produces = MediaType.APPLICATION_JSON_VALUE)
	@Timed
	public ResponseEntity<StartupData> getByCode(@PathVariable("code") String code){
		// Returns the entity rather than a DTO, with 200 even when the service finds no record for
		// the code.
		StartupData allByCode = startupDataService.findByCode(code);
		return new ResponseEntity<StartupData>(allByCode, HttpStatus.OK);
	}
	
}
