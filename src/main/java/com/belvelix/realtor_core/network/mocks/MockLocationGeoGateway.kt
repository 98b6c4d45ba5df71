/*
 * Test double for the geocoding call that answers six fixed query strings with canned JSON and
 * parses it into LocationGeoResponse objects. Queries are matched case-insensitively but otherwise
 * exactly, so extra spaces or different punctuation fall through to the error path. The
 * coordinate-style query returns a "near" result with no id, while the others carry an id and
 * search area id. Any other query, and every noise score request, throws instead of returning a
 * result. It extends MockAwsMapiGateway, so calls not overridden here keep that class's behaviour.
 */
package com.belvelix.realtor_core.network.mocks

import com.google.gson.Gson
import com.belvelix.realtor_core.javalib.model.responses.LocationGeoResponse
import com.belvelix.realtor_core.network.noisescore.NoiseScoreResponse
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.Call
import rx.Observable

@Instrumented
class MockLocationGeoGateway : MockAwsMapiGateway() {
    /**
     * Each matched query parses its JSON anew with a fresh Gson instance, so every call returns a
     * new response object.
     */
    override fun geocode(query: String?): Observable<LocationGeoResponse> {
        // Each branch below is a raw string, so the JSON indentation and line breaks are passed to
        // the parser as they are; Gson ignores the whitespace.
        val response: String?

        response = if ("100 Example Ave SE, Atlanta, GA 30312".equals(query, ignoreCase = true)) {
            """
                {
                  "meta": {
                    "build": "3.6.0"
                  },
                  "geocode": {
                    "id": "addr:5009065748",
                    "type": "street",
                    "country": "US",
                    "state_code": "GA",
                    "search_area_id": 1412,
                    "street": "100 Example Ave SE",
                    "city": "Atlanta",
                    "postal_code": "30312",
                    "lat": 33.745335,
                    "lon": -84.375668,
                    "formatted": "100 Example Ave SE, Atlanta, GA 30312"
                  }
                }
            """
        } else if ("(33.745335,-84.375668)".equals(query, ignoreCase = true)) {
            """
                {
                  "meta": {
                    "build": "3.6.0"
                  },
                  "geocode": {
                    "type": "near",
                    "lat": 33.745335,
                    "lon": -84.375668,
                    "postal_code": "30312",
                    "state_code": "GA",
                    "city": "Atlanta",
                    "formatted": "Area in Atlanta, GA 30312",
                    "country": "US"
                  }
                }"""
        } else if ("Austin, TX".equals(query, ignoreCase = true)) {
            """
                {
                  "meta": {
                    "build": "3.6.0"
                  },
                  "geocode": {
                    "id": "city:tx_austin",
                    "type": "city",
                    "country": "US",
                    "state_code": "TX",
                    "search_area_id": 1098,
                    "city": "Austin",
                    "lat": 30.297898,
                    "lon": -97.791559,
                    "formatted": "Austin, TX"
                  }
                }"""
        } else if ("90210".equals(query, ignoreCase = true)) {
            """
                {
                  "meta": {
                    "build": "3.6.0"
                  },
                  "geocode": {
                    "id": "ps:ca_90210",
                    "type": "postal_code",
                    "country": "US",
                    "state_code": "CA",
                    "search_area_id": 89336,
                    "city": "Beverly Hills",
                    "postal_code": "90210",
                    "lat": 34.101053,
                    "lon": -118.414746,
                    "formatted": "Beverly Hills, CA 90210"
                  }
                }"""
        } else if ("King County, WA".equals(query, ignoreCase = true)) {
            """
                {
                  "meta": {
                    "build": "3.6.0"
                  },
                  "geocode": {
                    "id": "county:wa_king",
                    "type": "county",
                    "country": "US",
                    "state_code": "WA",
                    "search_area_id": 4296769,
                    "county": "King County",
                    "lat": 47.490844,
                    "lon": -121.83583,
                    "formatted": "King County, WA"
                  }
                }"""
        } else if ("downtown seattle".equals(query, ignoreCase = true)) {
            """
                {
                  "meta": {
                    "build": "3.6.0"
                  },
                  "geocode": {
                    "id": "neigh:wa_seattle_downtown-seattle",
                    "type": "neighborhood",
                    "country": "US",
                    "state_code": "WA",
                    "search_area_id": 4070019,
                    "city": "Seattle",
                    "neighborhood": "Downtown Seattle",
                    "lat": 47.606676,
                    "lon": -122.333365,
                    "formatted": "Downtown Seattle Seattle, WA"
                  }
                }"""
        } else {
            // Marks an unmatched query so the check below can fail it.
            null
        }

        if (response == null) {
            // Thrown at call time, before any Observable exists, so it reaches the caller directly
            // rather than a subscriber's onError.
            throw RuntimeException("Not Immplemented")
        }

        // Parsed through the New Relic Gson wrapper; JSON fields that LocationGeoResponse does not
        // declare are skipped by Gson.
        val responseMock = GsonInstrumentation.fromJson(Gson(), response, LocationGeoResponse::class.java)
        // Emits the one parsed response and completes when subscribed.
        return Observable.just(responseMock)
    }

    override fun noiseScore(
        query: String?,
        latitude: Double?,
        longitude: Double?,
        apiKey: String?
    ): Call<NoiseScoreResponse> {
        // Throws as soon as it is called instead of returning a Call, so no request object ever
        // reaches the caller.
        throw RuntimeException("Not Implemented")
    }
}
