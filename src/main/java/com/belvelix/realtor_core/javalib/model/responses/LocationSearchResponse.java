/*
 * Wraps a list of GeoLocation results. The list is parsed from JSON with Gson through the New
 * Relic instrumentation wrapper, or forCityState builds it for a single known city.
 */
package com.belvelix.realtor_core.javalib.model.responses;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Instrumented
public class LocationSearchResponse implements Serializable {

    public List<GeoLocation> results;

    /**
     * Leaves results null until something fills it, as Gson does in fromJson.
     */
    public LocationSearchResponse() {

    }

    /**
     * Builds a single CITY entry with no formatted text and no matchedMethod. Its
     * getFormattedAddress therefore yields "city, state", for example "Springfield, IL".
     */
    public static LocationSearchResponse forCityState(String city, String state) {
        LocationSearchResponse result = new LocationSearchResponse(new ArrayList<>());
        GeoLocation entry = new GeoLocation();
        result.results.add(entry);
        entry.city = city;
        entry.stateCode = state;
        entry.type = LocationType.CITY;
        return result;
    }

    public static LocationSearchResponse fromJson(String json) {
        return GsonInstrumentation.fromJson(new Gson(), json, LocationSearchResponse.class);
    }

    public LocationSearchResponse(@NotNull List<GeoLocation> results) {
        this.results = results;
    }


    public List<GeoLocation> getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "LocationSearchResponse{" +
                "results=" + results +
                '}';
    }
}
