/*
 * Runs map listing searches over Volley. requestMapSearch builds the URL from a search request
 * builder and may add a boundary flag. It then wraps the URL in a GsonRequest parsed into
 * MapSearchOutput, with a longer timeout, and records the request and queues it. MapSearchOutput
 * carries the listings and row counts, where -1 means the count is unknown.
 */
package com.belvelix.realtor.service;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.javalib.model.domain.Metadata;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtorlib.command.AbstractSearchRequestBuilder;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.net.GsonRequest;
import com.belvelix.realtor.net.VolleyQueue;
import com.belvelix.realtor.util.ListingFormatter;
import com.belvelix.realtor.util.RequestRecord;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class PropertyService {
    private static final String logTag = PropertyService.class.getSimpleName();
    private static PropertyService instance;
    /**
     * Shared by every map request: a 4000 ms initial timeout with Volley's default retry count and
     * backoff multiplier.
     */
    private static DefaultRetryPolicy retryPolicy;

    static {
        // scale up from default value of 2.5s;
        retryPolicy = new DefaultRetryPolicy(4000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    public static synchronized PropertyService getInstance() {
        if (instance == null) {
            instance = new PropertyService();
        }
        return instance;
    }

    /**
     * Executes the http map search request returns the request that was created.
     */
    public Request requestMapSearch(AbstractSearchRequestBuilder rb, boolean searchBoundary, Response.Listener<MapSearchOutput> successListener, Response.ErrorListener errorListener) {
        StringBuilder urlSb;

        try {
            // If the URL cannot be built, the error is logged and null is returned without queuing
            // anything, so callers must handle a null request.
            urlSb = new StringBuilder(rb.buildUrl().toString());
        } catch (URISyntaxException | NoSuchAlgorithmException | UnsupportedEncodingException e) {
            Log.e(logTag, "Couldn't build map url: ", e);
            return null;
        }

        if (searchBoundary == true) {
            // Added as one more query parameter joined with '&'.
            urlSb.append("&searchboundary=true");
        }

        RealtorLog.debug(logTag, "url to call : " + urlSb.toString());

        GsonRequest<MapSearchOutput> gsonRequest = new GsonRequest<MapSearchOutput>(
                MainApplication.getGson(),
                urlSb.toString(),
                MapSearchOutput.class,
                rb.getHeaders(),
                successListener,
                errorListener);

        gsonRequest.setRetryPolicy(retryPolicy);

        // Recorded before it is queued; the value returned is whatever the Volley queue's add
        // gives back for this request.
        RequestRecord.record(gsonRequest);
        return VolleyQueue.get().add(gsonRequest);
    }

    public static class MapSearchOutput {
        public List<RealtyEntity> listings;
        public Metadata meta;
        /**
         * A count of -1 means unknown, which keeps isComplete false until real counts are set.
         */
        public int matching_rows = -1;
        public int returned_rows = -1;

        public MapSearchOutput(Metadata metadata,
                               List<RealtyEntity> listings) {
            this.meta = metadata;
            // With null listings, both counts stay -1 and listings stays null.
            if (listings != null) {
                this.listings = listings;
                this.matching_rows = this.returned_rows = this.listings.size();
            }
        }

        /**
         * Complete only when every matching row was returned: matching 50 and returned 20 gives
         * false, 50 and 50 gives true, and -1 for both gives false.
         */
        public boolean isComplete() {
            return matching_rows >= 0 && returned_rows == matching_rows;
        }

        @Deprecated
        public void formatAndFilterListings(Context context) {
            if (listings != null) {
                for (RealtyEntity listing : listings) {
                    ListingFormatter.format(context, listing);
                }

                List<RealtyEntity> filteredListings = new ArrayList<>();
                for (RealtyEntity listing : listings) {
                    if (listing.isValid()) {
                        filteredListings.add(listing);
                    } else {
                        // This will adjust the totals
                        matching_rows--;
                        returned_rows--;
                    }
                }
                listings = filteredListings;
            } else {
                // Null listings become an empty list, and the counts are left as they were.
                listings = new ArrayList<>();
            }
        }


    }
}
