/*
 * Handles a rental search's API response. onSuccess lets the base class process it first. If no
 * total is recorded yet, it parses the raw JSON body into a SearchOutput and stores the count and
 * listing summaries through setResult. Then either onSearchSuccess or onSearchFailure runs,
 * followed by onSearchComplete. onSuccess is final, so subclasses cannot change this order.
 */
package com.belvelix.realtorlib.search;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.model.Geocode;
import com.belvelix.realtorlib.model.Property;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class RentalSearchCallbacks extends SearchCallbacks {

	static final String LOG_TAG = RentalSearchCallbacks.class.getSimpleName();

	RentalSearchCallbacks _this() {
		return this;
	}

	@Override
	public final void onSuccess(ApiResponse successObject) throws Exception {
		super.onSuccess(successObject);

		// The total is read only after the base handling above.
		int total = getSearchTotal();
		// a total of -1 means no total is known yet, so the JSON response has to be parsed here
		if (total == -1) {
			ApiResponse invalidResponse = parseJsonResponse(successObject);
			// if we failed to parse, parseJsonResponse will return non-null
			if (invalidResponse != null) {
				onSearchFailure(invalidResponse);
				onSearchComplete();
				return;
			}
		}
		onSearchSuccess();
		onSearchComplete();
	}

	/**
	 * Returns null on success. On a JSON syntax error or an empty body it returns the raw response, which the
	 * caller reports as the failure.
	 */
	private ApiResponse parseJsonResponse(ApiResponse rawApiResponse) {
		List<ListingSummary> items;
		int matchingRows = 0;
		Geocode geocode;
		String queryParams;

		String rawResponseString = rawApiResponse.getRawResponseString();
		SearchOutput searchOutput;
		try {
			// gson is a fresh non-null Gson, so the instanceof test is true and the
			// GsonInstrumentation.fromJson branch is the one taken.
			Gson gson=new Gson();
			searchOutput = !(gson instanceof Gson) ? gson.fromJson(rawResponseString,
					SearchOutput.class) : GsonInstrumentation.fromJson(gson,rawResponseString,
					SearchOutput.class);
		}
		catch (JsonSyntaxException e) {
			// Only JsonSyntaxException is caught here. The log line carries the request URL and
			// the full body.
			String error = String.format(Locale.US, "10:Exception parsing response JSON. Url: [%s] Response: [%s].",
					rawApiResponse.getRequestUrlString(),
					rawApiResponse.getRawResponseString());
			Log.e(LOG_TAG, error, e);
			return rawApiResponse;
		}

		// Gson returns null for an empty body, and that is reported as a failure as well.
		if (searchOutput == null) {
			Log.e(LOG_TAG, String.format(Locale.US, "10:Empty response JSON. Url: [%s].",
					rawApiResponse.getRequestUrlString()));
			return rawApiResponse;
		}

		matchingRows = searchOutput.matching_rows;

		items = null;
		// Listings are converted only when the count is positive. With matching_rows 0 an empty
		// list is stored even if listings are present, so setResult never receives null.
		if (matchingRows > 0 && searchOutput.listings != null) {
			items = fromPropertiesToSummaries(searchOutput.listings);
		}

		setResult(matchingRows, (items == null ? new ArrayList<ListingSummary>() : items));

		geocode = searchOutput.geocode;

		// The geocode, when present, is normalized in place.
		if (geocode != null) {
			geocode.normalize();
		}

		queryParams = null;
		if (searchOutput.interpolated_query_params != null) {
			queryParams = searchOutput.interpolated_query_params.params;
		}

		return null;
	}

	/**
	 * Builds one ListingSummary per property, in list order, after normalizing each property in
	 * place. A null list gives an empty result, and a null element throws.
	 */
	public static List<ListingSummary> fromPropertiesToSummaries(List<Property> properties) {
		ListingSummary summary;
		Property property;

		List<ListingSummary> summaries = new ArrayList<>();

		if (properties != null) {
			for (int index = 0; index < properties.size(); index++) {
				summary = new ListingSummary();
				property = properties.get(index);
				property.normalize();
				summary.applyProperty(property);
				summaries.add(summary);
			}
		}

		return summaries;
	}
}
