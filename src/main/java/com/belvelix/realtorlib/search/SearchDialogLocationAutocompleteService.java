/*
 * Fetches location suggestions for one search string and hands them to an AutocompleteCallback.
 * The constructor stores the text, callback and controller, reads the server's autocomplete flag,
 * and asks LocationService for a location through an AcLocationListener. getSuggestions sends a
 * request only when the flag is on and the text has at least three characters. It parses the
 * response's autocomplete array into suggestion objects in order and passes them to the callback's
 * showSuggestions. convertSuggestions separately filters a suggestion array down to entries with
 * distinct, non-empty text.
 */
package com.belvelix.realtorlib.search;

import android.location.Location;

import com.belvelix.realtorlib.app.ServerConfig;
import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.location.LocationService;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.List;

public class SearchDialogLocationAutocompleteService {
	/**
	 * Read when the request is built. While it is null, no lat or lon parameters are sent.
	 */
	public Location mLastLocation = null;
	private String mSearchText;
	public RequestController mController;
	// Is autocomplete enabled in server config?
	private boolean mIsAutoCompleteEnabled = false;

	private AutocompleteCallback mCaller;
	/**
	 * A single static gateway of the EDW_TRACK type is shared by every instance.
	 */
	private static ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.EDW_TRACK);

	public SearchDialogLocationAutocompleteService(String searchText, AutocompleteCallback caller,
			RequestController controller) {
		mSearchText = searchText;
		mCaller = caller;
		mController = controller;
		// The flag is read once here, so later config changes do not affect an existing instance.
		mIsAutoCompleteEnabled = ServerConfig.getInstance().isAutoCompleteEnabled;
		LocationService locationService = LocationService.getInstance();
		AcLocationListener ll = new AcLocationListener(this);
		locationService.requestLocation(ll);
	}

	/**
	 * Requests suggestions from the Autocomplete Service given a search string.
	 * Then it builds a list of suggestions and calls the
	 * "showSuggestions" method.
	 */
	public void getSuggestions() {
		if (mIsAutoCompleteEnabled == false) {
			return;
		}
		// Whitespace-only text and text of up to two characters are ignored. For example, "ab"
		// sends nothing, while "abc" sends a request.
		if (Strings.isEmptyOrWhiteSpace(mSearchText) || mSearchText.length() <= 2) {
			return;
		}

		ResponseCallbacks cb = new ResponseCallbacks() {

			// Response handler for "search suggestions".
			public void onSuccess(ApiResponse responseObject) throws Exception {
				SearchDialogLocationSuggestion[] suggestions = null;
				if (responseObject != null) {
					StrictJsonObject results = responseObject.getJsonObject();
					if (results != null) {
						StrictJsonArray autocompleteItems = results.getJsonArray("autocomplete");
						// When the array is missing or empty, showSuggestions is not called at
						// all.
						if (autocompleteItems != null && autocompleteItems.length() > 0) {
							suggestions = new SearchDialogLocationSuggestion[autocompleteItems.length()];
							for (int i = 0; i < autocompleteItems.length(); i++) {
								suggestions[i] = new SearchDialogLocationSuggestion(
										autocompleteItems.getJsonObject(i));
							}
							// The suggestions get pushed to the listener
							// via the callback function below
							mCaller.showSuggestions(suggestions);
						}
					}
				}
			}

			// Response handler for "search suggestions".
			public void onFailure(ApiResponse responseObject) {
				responseObject.getUiErrorMessage();
			}
		};
		callAutocompleteService(mSearchText, cb);
	}

	/**
	 * Keeps suggestions whose text is non-empty and not already in results, and appends each kept
	 * text to results, so a caller's list is modified. If results is null, a fresh local list is
	 * used instead. The suggestions array must not be null. For example, texts A, A and B give two
	 * suggestions, and results gains A and B.
	 */
	public static List<SearchDialogLocationSuggestion> convertSuggestions(
			SearchDialogLocationSuggestion[] suggestions, List<String> results) {
		List<SearchDialogLocationSuggestion> validSuggestions = CollectionUtil.newArrayList();
		if (results == null) {
			results = CollectionUtil.newArrayList();
		}
		SearchDialogLocationSuggestion suggestedLocation;
		String suggestion;
		for (int i = 0; i < suggestions.length; i++) {
			suggestedLocation = suggestions[i];
			if (suggestedLocation != null) {
				suggestion = suggestedLocation.getSuggestedText();
				if (suggestion != null && suggestion.length() > 0) {
					// The first occurrence of a text wins, and texts already present in the
					// passed-in results are excluded too.
					if (results.contains(suggestion) == false) {
						results.add(suggestion);
						validSuggestions.add(suggestedLocation);
					}
				}
			}
		}
		return validSuggestions;
	}

	private void callAutocompleteService(String search, ResponseCallbacks callbacks) {
		// The location is taken from mLastLocation at call time, not from the constructor.
		SearchDialogLocationAutocompleteRequestBuilder reqBuilder = new SearchDialogLocationAutocompleteRequestBuilder(
				search, mLastLocation);
		apiGateway.makeRequest(reqBuilder, callbacks);
	}
}
