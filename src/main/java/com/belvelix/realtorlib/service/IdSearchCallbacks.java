/*
 * Parses the id-search response into one flat list of ListingSummary items for the wrapped
 * callbacks. The same body is read twice: first as a strict JSON object for listing summaries,
 * properties and new home plans, then through Gson for rental properties and for ids the server
 * reported as nonexistent. Results are appended in that order. A JSON failure of either kind is
 * logged with the request URL and body, and the whole result becomes null rather than a partial
 * list.
 */
package com.belvelix.realtorlib.service;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.core.util.Logger;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.model.PlanSummary;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.search.RentalSearchCallbacks;
import com.belvelix.realtorlib.search.SearchResults;
import com.belvelix.realtorlib.util.Parsers;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class IdSearchCallbacks extends ResponseCallbacks.Wrapper<List<ListingSummary>> {

    /**
     * Uses the service's tag, so the request builder and this handler log under the same name.
     */
    static final String LOG_TAG = IdSearchService.class.getSimpleName();

    IdSearchCallbacks(Callbacks<List<ListingSummary>, ApiResponse> wrappee) {
        super(wrappee);
    }

    @Override
    public List<ListingSummary> parseResponse(ApiResponse response) throws Exception {

        // Gathers entries from every section of the response. It is set to null if any parse step
        // fails.
        List<ListingSummary> reseultSet = new ArrayList<>();

        // Parse response JSON string to ListingSummary objects
        Logger.d(LOG_TAG, response.getRawResponseString());
        try {
            StrictJsonObject jsonObject = response.getJsonObject();
            // A null object is sent into the same JsonException handling as malformed JSON, so the
            // caller also gets null for it.
            if (jsonObject == null) {
                throw new JsonException("Null json object");
            }
            StrictJsonArray listingsJsonArray = jsonObject.optJsonArray("listing_summaries");
            reseultSet.addAll(SearchResults.extractJsonListings(listingsJsonArray));
            reseultSet.addAll(SearchResults.extractJsonListings(jsonObject.optJsonArray("properties")));
            StrictJsonArray newHomePlanArray = jsonObject.optJsonArray("new_home_plans");
            if (newHomePlanArray != null) {
                // Each plan object becomes a PlanSummary, which is stored in the list as a
                // ListingSummary.
                for (int i = 0; i < newHomePlanArray.length(); i++) {
                    PlanSummary plan = new PlanSummary();
                    plan.applyJson(newHomePlanArray.getJsonObject(i));
                    reseultSet.add(plan);
                }
            }
            // Gson/Rentals
            IdSearchOutput data = null;
            String jsonString = response.getRawResponseString();
            // This Gson parse of the raw string comes after the strict parse. A
            // JsonSyntaxException here also discards everything gathered above.
            data = new Gson().fromJson(jsonString, IdSearchOutput.class);
            if (data != null && data.rental_properties != null) {
                reseultSet.addAll(RentalSearchCallbacks.fromPropertiesToSummaries(data.rental_properties));
            }
            if (data != null && data.nonexistent_ids != null) {
                // Each nonexistent id becomes a placeholder summary marked expired, so callers can
                // keep a record for items the server no longer has. Each id string is converted
                // with a fallback of 0.
                for (IdSearchEntry entry : data.nonexistent_ids) {
                    ListingSummary summary = new ListingSummary();
                    summary.setUdbListingId(Parsers.toLong(entry.udb_listing_id, 0L));
                    summary.setMasterListingId(Parsers.toLong(entry.listing_id, 0L));
                    summary.setMasterPropertyRecordId(Parsers.toLong(entry.property_id, 0L));
                    summary.setExpired(true);
                    reseultSet.add(summary);
                }
            }
        } catch (JsonException e) {
            reportJsonParsingError(response, e);
            reseultSet = null;
        } catch (JsonSyntaxException e) {
            reportJsonParsingError(response, e);
            reseultSet = null;
        }

        return reseultSet;

    }

    /**
     * Formats the message with Locale.US so its text does not depend on the device locale. The
     * full URL and raw body are included.
     */
    void reportJsonParsingError(ApiResponse response, Exception e) {
        String msg = String
                .format(Locale.US, "10:Exception parsing response JSON. Url: [%s] Response: [%s]",
                        response.getRequestUrlString(), response.getRawResponseString());
        Log.e(LOG_TAG, msg, e);
    }


}
