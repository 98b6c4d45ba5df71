/*
 * Builds the request for the location autocomplete suggest endpoint. The base path comes from an
 * environment setting, and the query carries the search text, fixed area types, a for-sale status,
 * an optional position and the client id. makeApiResponse wraps the raw response content without
 * parsing it here.
 */
package com.belvelix.realtorlib.search;

import android.location.Location;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtorlib.util.json.JsonException;

import java.util.List;

public class SearchDialogLocationAutocompleteRequestBuilder extends ApiRequestBuilder implements
		ApiRequestBuilder.ExpectMetaResponse, ApiRequestBuilder.IncludeClientId, ApiResponse.Maker {
	
	/**
	 * The setting is read on each getBasePath call, so a changed environment value takes effect on
	 * the next request.
	 */
	public static final EnvSetting.Value<String> AUTOCOMPLETE_SERVICE_URL = EnvSetting.getInstance().getValue("autocomplete_service_url");

	private String mSearchText;
	private Location mLocation;

	@Override
	protected boolean includeClientInfoPathParams() {
		return false;
	}

	protected boolean isSsl() {
		return false;
	}

	@Override
	protected String getBasePath() {
		// The fixed suggest path is appended to the configured service URL.
		return AUTOCOMPLETE_SERVICE_URL.getValue() + "/v2/autocomplete/suggest";
	}

	/**
	 * @param searchText
	 *            string to send to autocomplete service
	 * @param location
	 *            latitude/longitude to be used in the search
	 */
	public SearchDialogLocationAutocompleteRequestBuilder(String searchText, Location location) {
		super();
		mSearchText = searchText;
		mLocation = location;
	}

	@Override
	protected List<Pair<String, String>> getQueryParams() {
		List<Pair<String, String>> paramList = super.getQueryParams();

		// The input parameter is omitted entirely when the text is null or empty.
		if (mSearchText != null && mSearchText.length() > 0)
			paramList.add(Pair.of("input", mSearchText));

		// Sent as the single value "address,city,neighborhood".
		String areaTypes = "address" + "," + "city" + "," + "neighborhood";
		paramList.add(Pair.of("area_types", areaTypes));

		paramList.add(Pair.of("prop_status", "for_sale"));

		// Coordinates are sent only when both are non-zero, so a position lying exactly on the
		// equator or the prime meridian is also sent without lat and lon.
		if (mLocation != null && mLocation.getLatitude() != 0 && mLocation.getLongitude() != 0) {
			paramList.add(Pair.of("lat", Double.toString(mLocation.getLatitude())));
			paramList.add(Pair.of("lon", Double.toString(mLocation.getLongitude())));
		}

		paramList.add(Pair.of("client_id", AndroidAppInfo.getInstance().getMapiLeadClientId()));
		return paramList;
	}

	@Override
	public ApiResponse makeApiResponse(String responseContent, String requestUrlString, ApiRequestBuilder requestBuilder)
			throws JsonException {
		// The content and URL are wrapped directly. Any JSON parsing happens later, when the
		// caller asks the response for its object.
		return new ApiResponse(responseContent, requestUrlString, true);
	}
	
}
