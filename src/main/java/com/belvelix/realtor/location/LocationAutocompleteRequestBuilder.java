/*
 * Builds the parameters for the location autocomplete endpoint and returns the raw JSON wrapped in
 * an ApiResponse without parsing it. Caching and auth are both turned off.
 * LocationAutocompleteService builds one per query and passes it to its gateway.
 */
package com.belvelix.realtor.location;

import android.location.Location;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtor.util.Pair;

import java.util.List;

@SuppressWarnings("rawtypes")
public class LocationAutocompleteRequestBuilder extends MapiServiceRequestBuilder {

	private String query;
	private Location location;

	public LocationAutocompleteRequestBuilder(String input, Location location) {
		query = input;
		this.location = location;
	}

	@Override
	protected boolean shouldCache() {
		return false;
	}

	@Override
	protected boolean requiresAuth() {
		return false;
	}

	@Override
	protected String getPath() {

		return super.getBaseUrl() + "/api/v1/location/autocomplete";
	}

	@Override
	protected List<Pair<String, String>> getQueryParams() {
		List<Pair<String, String>> qparams = super.getQueryParams();

		if (query != null && query.length() > 0) {
			qparams.add(Pair.create("input", query));
		}

		// The filter is fixed, so every request limits results to these four area types whatever
		// the query is.
		qparams.add(Pair.create("filter", "address,city,neighborhood,postal_code"));
		if (location != null) {
			// Coordinates are sent only when both are nonzero, so a null location or a point
			// exactly on the equator or prime meridian sends no lat and lon.
			if (location.getLatitude() != 0 && location.getLongitude() != 0) {
				qparams.add(Pair.create("lat", Double.toString(location.getLatitude())));
				qparams.add(Pair.create("lon", Double.toString(location.getLongitude())));
			}
		}
		qparams.add(Pair.create("limit", Integer.toString(10)));

		return qparams;
	}

	@SuppressWarnings("unchecked")
	@Override
	public ApiResponse parseResponse(String requestUrl, String jsonResponse, ApiRequestBuilder builder)
			throws JsonException {
		return new ApiResponse(requestUrl, jsonResponse, true);
	}
}
