/*
 * Sends location autocomplete queries when the server config allows it and turns the JSON reply
 * into LocationSuggestion arrays for an AutocompleteCallback. The constructor reads the enabled
 * flag, the minimum query length and the last known location once. requestAutocomplete filters the
 * query, and sendRequest builds a LocationAutocompleteRequestBuilder with lastLocation and runs it
 * on the shared gateway. The anonymous ResponseCallbacks maps a success to onSuggestionsLoaded or
 * onNoResults and an exception to onError. filterUniqueSuggestions is a separate static helper
 * that removes suggestions with duplicate display names.
 */
package com.belvelix.realtor.location;

import android.content.Context;
import android.location.Location;

import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.javalib.utils.Lists;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.config.ServerConfig;
import com.belvelix.realtorlib.net.ResponseCallbacks;

import java.util.List;

public class LocationAutocompleteService {

    @SuppressWarnings("unused")
    private static final String TAG = LocationAutocompleteService.class.getSimpleName();

    private AutocompleteCallback callback;
    /**
     * It is read at each send, so assigning it later changes the coordinates of later requests. It
     * stays null when only the default location is known.
     */
    public Location lastLocation;
    private boolean enabled;
    /**
     * The constructor replaces 2 with the value from the server config.
     */
    private int minQueryLength = 2;
    /**
     * It is static, so every service instance sends through one gateway.
     */
    private static ApiGateway gateway = ApiGateway
            .getInstance(ApiGateway.Type.EDW_TRACK);

    /**
     * construct a new autocomplete service
     *
     * @param ctx
     * @param callback callback that will be triggered upon completion
     */
    public LocationAutocompleteService(Context ctx, AutocompleteCallback callback) {
        this.callback = callback;
        enabled = ServerConfig.getInstance().locationAutocompleteEnabled;
        minQueryLength = ServerConfig.getInstance().locationAutocompleteMinLength;
        Location loc = RealtorLocationManager.getLastKnownLocation(ctx);
        // The comparison is by reference, so only the exact default object is rejected, and
        // requests then carry no coordinates.
        if (loc != RealtorLocationManager.DEFAULT_LOCATION) {
            lastLocation = loc;
        }
    }

    /**
     * get a filtered list of suggestions containing only those locations with
     * unique display names
     */
    public static List<LocationSuggestion> filterUniqueSuggestions(LocationSuggestion[] results, List<String> labels) {
        List<LocationSuggestion> output = Lists.newEmptyList();

        if (labels == null) {
            labels = Lists.newEmptyList();
        }

        for (LocationSuggestion s : results) {
            if (s == null) {
                continue;
            }

            String label = s.getDisplayName();

            // The labels list is changed in place, so passing the same list across calls also
            // drops names seen in earlier batches. The first suggestion with a given name wins.
            // Null suggestions and suggestions with an empty display name, such as county-only
            // ones, are dropped.
            if (label != null && label.length() > 0 && !labels.contains(label)) {
                labels.add(label);
                output.add(s);
            }
        }

        return output;
    }

    /**
     * request autocomplete data for the given query, which must be at least
     * the minimum length to send a request
     *
     * @param query
     */
    public void requestAutocomplete(String query) {
        // A rejected query returns without calling any callback method. With a minimum length of
        // 2, "a" is dropped and "ab" is sent.
        if (!enabled) {
            return;
        }

        if (Strings.isBlank(query)) {
            return;
        } else {
            if (query.length() < minQueryLength) {
                return;
            }
        }

        sendRequest(query, new ResponseCallbacks() {

            @Override
            public void exception(Object response) {
                handleError((ApiResponse) response);
            }

            @Override
            public void success(Object response) throws Exception {
                handleSuccess((ApiResponse) response);
            }

            public void handleSuccess(ApiResponse response) throws Exception {
                if (response == null) {
                    callback.onNoResults();
                    return;
                }
                StrictJsonObject jsonObject = response.getJsonObject();
                if (jsonObject == null) {
                    callback.onNoResults();
                    return;
                }

                StrictJsonArray suggestions = jsonObject.getJsonArray("autocomplete");

                // Suggestions keep the server's order. A missing or empty autocomplete array is
                // reported as no results, not as an error.
                if (suggestions != null && suggestions.length() > 0) {
                    LocationSuggestion results[] = new LocationSuggestion[suggestions.length()];

                    for (int i = 0; i < suggestions.length(); i++) {
                        StrictJsonObject suggestion = suggestions.getJsonObject(i);
                        results[i] = new LocationSuggestion(suggestion);
                    }
                    callback.onSuggestionsLoaded(results);
                } else {
                    callback.onNoResults();
                }

            }

            public void handleError(ApiResponse response) {
                callback.onError();
            }
        });
    }

    private void sendRequest(String query, ResponseCallbacks callback) {
        LocationAutocompleteRequestBuilder request = new LocationAutocompleteRequestBuilder(
                query, lastLocation);
        gateway.execute(request, callback);
    }

}
