/*
 * Requests up to ten location suggestions for a query near a latitude and longitude by delegating
 * to the injected gateway and returning its Observable as is. The includeAddress flag only picks
 * which comma-separated type list is sent.
 */
package com.belvelix.javalib.location;

import com.belvelix.javalib.model.responses.LocationSuggestionResponse;
import com.belvelix.network.gateways.IAwsMapiGateway;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.Observable;

public class LocationParsingManager {
    /**
     * Passed as the result limit on every gateway call.
     */
    private static final Integer suggestionLimit = 10;
    private final IAwsMapiGateway mapiGateway;
    private Map<String, String> params = new HashMap<>();
    private Executor executor = Executors.newSingleThreadExecutor();

    public LocationParsingManager(final IAwsMapiGateway mapiGateway) {
        this.mapiGateway = mapiGateway;
    }

    public Observable<LocationSuggestionResponse> fetchLocationSuggestions(String query, Double latitude, Double longitude, Boolean includeAddress) {
        Observable<LocationSuggestionResponse> locationSuggestionResponseObservable = null;

        // The true branch sends the same types as the false branch plus "state"; a null Boolean
        // here throws NullPointerException on unboxing.
        if (includeAddress) {
            locationSuggestionResponseObservable = mapiGateway.getLocationSuggestions(query, "address,city,state,neighborhood,postal_code,county,school,school_district", latitude, longitude, suggestionLimit);
        } else {
            locationSuggestionResponseObservable = mapiGateway.getLocationSuggestions(query, "address,city,neighborhood,postal_code,county,school,school_district", latitude, longitude, suggestionLimit);
        }
        return locationSuggestionResponseObservable;
    }
}
