/*
 * Imports a stations CSV file into the stations store and keeps only stations that fall inside a
 * rectangular area. parseStationsCsv first disables every stored station. It then reads the file
 * line by line and hands each row to createAndSaveStation, which either re-enables a known station
 * or builds a new one from the columns. Both paths call checkStationPointIfInArea with the bounds
 * held in the startup record coded STATIONS, and only stations inside the box are saved through
 * the stations service. A row with a missing required column throws and stops the import.
 */
package eu.selsaria.util;

import eu.selsaria.domain.Stations;
import eu.selsaria.domain.busjourney.StartupData;
import eu.selsaria.exceptions.StationsCsvExceptions;
import eu.selsaria.repository.StartupDataRepository;
import eu.selsaria.repository.StationsRepository;
import eu.selsaria.service.StationsService;
import eu.selsaria.web.rest.dto.StationsDTO;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.inject.Inject;
import javax.transaction.Transactional;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.stereotype.Service;

@Service
@Transactional	
public class ParseCsv {
	
	

	@Inject
	private StationsRepository stationsRepository;
	
	@Inject
	private StationsService stationsService;
	
	@Inject 
	private StartupDataRepository startupDataRepository;
	
	
	/**
	 * Reads the bounding box from the startup record's JSON value, whose four corner fields are
	 * read as strings and parsed as doubles, and tests the station against it with inclusive
	 * bounds. With south-west (50.0, -2.0) and north-east (51.0, -1.0), a station at latitude 50.5
	 * and longitude -1.5 is inside, while one at latitude 51.2 is outside.
	 */
	public boolean checkStationPointIfInArea(StationsDTO stationsDTO,StartupData startupData) throws JSONException{
		
	
			
			String startupDataCoord = startupData.getValue();
			System.out.println(startupDataCoord);
			// Escaped quotes are turned into plain quotes so that the stored value parses as JSON.
			JSONObject jObject = new JSONObject(startupDataCoord.replace("\\\"","\""));  
			Double southWestLat = Double.valueOf(jObject.getString("southWestLat"));
			Double southWestLng = Double.valueOf(jObject.getString("southWestLng"));
			Double northEastLat = Double.valueOf(jObject.getString("northEastLat"));
			Double northEastLng = Double.valueOf(jObject.getString("northEastLng"));
			if(northEastLat >= stationsDTO.getLatitude() && stationsDTO.getLatitude() >= southWestLat && northEastLng >= stationsDTO.getLongitude() && stationsDTO.getLongitude() >= southWestLng ){
				
				System.out.println(true);
				return true;
			}else{
				
				System.out.println(false);
				return false;
			}
	}
	
	
	
	public void parseStationsCsv(File file) throws IOException, JSONException{
		// Every station is disabled before the read, so any station not re-enabled by a row of
		// this file stays disabled.
		stationsRepository.makeAllDisable();
		
		Path path = Paths.get(String.valueOf(file));
		try (BufferedReader bufferedReader = Files.newBufferedReader(path, StandardCharsets.US_ASCII)) {
			
			// skip the header line
			String line = bufferedReader.readLine();
			// The first line read is discarded as the header; for an empty or header-only file
			// this yields null and no row is processed.
			line = bufferedReader.readLine();
			
			while (line != null) {
				
				// The -1 limit keeps trailing empty fields, so blank final columns still occupy
				// their index and are caught by the emptiness checks.
				String[] attributes = line.split(",",-1);
				
				// An exception thrown for a row leaves the loop, so later lines are not read.
				createAndSaveStation(attributes,line);
				
				line = bufferedReader.readLine();
			}
		}
		
	}
	
	public Stations createAndSaveStation(String[] attributes, String line) throws JSONException{
		
		StartupData startupData = startupDataRepository.findByCode("STATIONS");
		
	
		if(attributes[0].length()==0){
			throw new StationsCsvExceptions("AtcoCode for one registration was found null!(line "+line+") AtcoCode, CommonName, Street, Latitude and Longitude must not be null!");
			
		}
		
		// A known AtcoCode keeps its stored data; only its enabled flag and the area test are
		// applied, and the row's other columns are ignored.
		if(stationsRepository.findByAtcoCode(attributes[0])!=null){
			Stations stations = stationsRepository.findByAtcoCode(attributes[0]);
			
			stations.setEnable(true);
			StationsDTO stationsDTO = new StationsDTO(stations);
			boolean result = checkStationPointIfInArea(stationsDTO,startupData);
			if(result){
				return stationsService.save(stationsDTO);
			}else{
				// Outside the area the station is left disabled and null is returned without
				// calling the service.
				stations.setEnable(false);
				return null;
			}
			
			
		}else{
			// A new station reads columns 0 to 10 by position, so a shorter row raises
			// ArrayIndexOutOfBoundsException; columns 0, 2, 3, 9 and 10 must be non-empty.
			StationsDTO stationsDTO = new StationsDTO();
			stationsDTO.setAtcoCode(attributes[0]);
			stationsDTO.setNaptanCode(attributes[1]);
			
			if(attributes[2].length()==0){
				throw new StationsCsvExceptions("Common Name for one registration was found null!(line "+line+") AtcoCode, CommonName, Street, Latitude and Longitude must not be null!");
				
			}
			stationsDTO.setCommonName(attributes[2]);
			
			if(attributes[3].length()==0){
				throw new StationsCsvExceptions("Street for one registration was found null!(line "+line+") AtcoCode, CommonName, Street, Latitude and Longitude must not be null!");
				
			}
			
			stationsDTO.setStreet(attributes[3]);
			stationsDTO.setNptgLocalityCode(attributes[4]);
			stationsDTO.setLocalityName(attributes[5]);
			stationsDTO.setParentLocalityName(attributes[6]);
			stationsDTO.setTown(attributes[7]);
			stationsDTO.setSuburb(attributes[8]);
			
			if(attributes[9].length()==0){
				throw new StationsCsvExceptions("Longitude for one registration was found null!(line "+line+") AtcoCode, CommonName, Street, Latitude and Longitude must not be null!");
			}
			
			// Column 9 is longitude and column 10 latitude; Double.valueOf throws
			// NumberFormatException for non-numeric text.
			stationsDTO.setLongitude(Double.valueOf(attributes[9]));
			
			
			if(attributes[10].length()==0){
				throw new StationsCsvExceptions("Latitude for one registration was found null!(line "+line+") AtcoCode, CommonName, Street, Latitude and Longitude must not be null!");
			}
			stationsDTO.setLatitude(Double.valueOf(attributes[10]));
			
			stationsDTO.setEnable(true);
			// A new station starts with a zero average and zero counts for each of the five rating
			// values.
			stationsDTO.setAverage(0.0);
			stationsDTO.setCountRating1(0L);
			stationsDTO.setCountRating2(0L);
			stationsDTO.setCountRating3(0L);
			stationsDTO.setCountRating4(0L);
			stationsDTO.setCountRating5(0L);
			
			
			boolean result = checkStationPointIfInArea(stationsDTO,startupData);
			
			if(result){
				return stationsService.save(stationsDTO);
			}
		}
		// Reached for a new station outside the area, which is not saved.
		return null;
	}

}
