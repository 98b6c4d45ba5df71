/*
 * Turns a form search's criteria into a saved-search resource. The request builder's query
 * parameters, read in saving mode, are joined into JSON object text, and Gson parses that text
 * into a Query. The Query is then adjusted for drawn and full-address searches. The resource then
 * gets the title, a display address and location data, plus sketch data (map center, spans,
 * polygon points) for drawn searches. The method returns false only when the built JSON fails to
 * parse.
 */
package com.belvelix.realtorlib.search;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.realtorlib.command.FormSearchRequestBuilder;
import com.belvelix.realtorlib.service.SavedSearchesService;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class FormSearchCriteriaSerializer {
	
	static final String LOG_TAG = FormSearchCriteriaSerializer.class.getSimpleName();

	public static boolean setSavedResource(FormSearchCriteria searchCriteria, String title,
			SavedSearchesService.SavedSearch resource) {
		boolean succeeded = true;
		
		FormSearchRequestBuilder builder = (FormSearchRequestBuilder) searchCriteria.getRequestBuilder();
		
		boolean addComma = false;
		StringBuilder buf = new StringBuilder();
		buf.append("{");
		
		// query params are taken in saving mode
		builder.setInSavingMode(true);
		List<Pair<String, String>> queryParams = builder.getQueryParams();
		// Saving mode is switched off again right after reading, so the builder is not left in
		// that mode.
		builder.setInSavingMode(false);
		
		// build the query
		for (Pair<String, String> param : queryParams) {
			// A comma goes before every pair except the first, so two params give
			// {"a":"1","b":"2"}.
			if (addComma) {
				buf.append(",");
			} else {
				addComma = true;
			}
			// A null value appends the bare text null, which JSON reads as a null field.
			buf.append(quote(param.a)).append(":").append(quote(param.b));
		}
		buf.append("}");

		String jsonStr = buf.toString();
		Gson gson = new Gson();
		SavedSearchesService.Query query;
		try {
			query = GsonInstrumentation.fromJson(gson, jsonStr, SavedSearchesService.Query.class);
		} catch (JsonSyntaxException e) {
			RealtorLog.e(LOG_TAG, "JSON Parse failed on text [" + jsonStr + "]", e);
			// Returning here leaves the resource untouched.
			return false;
		}
		
		// Update the radius tag, etc
		LocationCriteria locationCriteria = searchCriteria.getLocationCriteria();
		boolean isRadiusSearch = locationCriteria.isRadiusSearch();
		
		// For a drawn search that is not a radius search, the radius is dropped and points falls
		// back to loc when unset.
		if (!locationCriteria.isRadiusSearch() && locationCriteria.isDrawnSearch()) {
			query.radius = null;
			
			if (query.points == null) {
				// ensure points are actually set
				query.points = query.loc;
			}
		}
		
		String street = locationCriteria.getStreet();
		if (locationCriteria.isFullAddressSearch()) {
			// address, city, etc are filled in from the location criteria
			query.address = street;
			// For a full address, loc is cleared and the address, city, state and postal fields
			// are filled from the location criteria.
			query.loc = null;
			query.city = locationCriteria.getCity();
			query.state_code = locationCriteria.getState();
			query.postal_code = locationCriteria.getPostalCode();
			
		}
		
		resource.query = query;
		resource.search_title = title;
		resource.location_data = new SavedSearchesService.LocationData();
		
		// A radius search with a blank street gets the placeholder "Unknown", so an address line
		// is still built.
		if (isRadiusSearch && Strings.isEmptyOrWhiteSpace(street)) {
			// No address for radius search
			street = "Unknown";
		}
		
		// For example, street "1 Main", city "Springfield", state "IL" and postal "62701" give "1
		// Main, Springfield, IL 62701". Without the state, this gives "1 Main, Springfield,
		// 62701".
		if (!Strings.isEmptyOrWhiteSpace(street)) {
			
			// leading part
			String address = street +
					(Strings.isEmptyOrWhiteSpace(locationCriteria.getCity()) ? 
							"" : ", " + locationCriteria.getCity());
			// decides the spacing before the postal code
			boolean gotState = ! Strings.isEmptyOrWhiteSpace(locationCriteria.getState());
			if (gotState) {
				address += ", " + locationCriteria.getState();
			}
			
			// tag postal code on if it's provided
			if (!Strings.isEmptyOrWhiteSpace(locationCriteria.getPostalCode())) {
				// a space after the state, otherwise a comma
				address += (gotState ? " " : ", ");
				address += locationCriteria.getPostalCode();
			}
			
			resource.location_data.address = address;
			
		} 
		
		// City, state and zip are copied even when no address line was built.
		resource.location_data.city = locationCriteria.getCity();
		resource.location_data.state = locationCriteria.getState();
		resource.location_data.zip_code = locationCriteria.getPostalCode();
		
		if (searchCriteria.getLocationCriteria().isDrawnSearch()) {
			SavedSearchesService.SketchData sketchData = new SavedSearchesService.SketchData();
			resource.sketch_data = sketchData;
			
			SavedSearchesService.SketchData.MapInfo mapInfo = new SavedSearchesService.SketchData.MapInfo();
			sketchData.map_info = mapInfo;
			
			MapViewCriteria mapViewCriteria = searchCriteria.getLocationCriteria().getMapViewCriteria();
			mapInfo.center = latLongJson(mapViewCriteria.getMapCenterLatitude(), mapViewCriteria.getMapCenterLongitude());
			// The spans are stored as text through string concatenation of the numbers.
			mapInfo.lat_span = "" + mapViewCriteria.getLatitudeSpan();
			mapInfo.lon_span = "" + mapViewCriteria.getLongitudeSpan();
			
			boolean isPolygonSearch = searchCriteria.getLocationCriteria().isPolygonSearch();
			// Only polygon searches are "Path" and get map_points; other drawn searches are
			// "Point" with no points list.
			sketchData.shape = isPolygonSearch ? "Path" : "Point";
			if (isPolygonSearch) {
				sketchData.map_points = new ArrayList<String>();
				for (LatLong point: searchCriteria.getLocationCriteria().getDrawnPolygon()) {
					sketchData.map_points.add(latLongJson(point));
				}
			}
			
		}
		
		return succeeded;
	}
	
	private static String latLongJson(LatLong latLong) {
		return latLongJson(latLong.getLatitude(), latLong.getLongitude());
	}
	
	private static String latLongJson(double lat, double lon) {
		// Uses Java's default double text, so latitude 37.5 and longitude -122.1 give
		// "(37.5,-122.1)".
		return "(" + lat + "," + lon + ")";
	}
	
	// JSON string literal with escaping, or null
	private static String quote(String str) {
		return str == null ? null : new Gson().toJson(str);
	}
	
	
}
