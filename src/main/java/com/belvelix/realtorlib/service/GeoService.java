/*
 * A lazily created singleton for location lookups made through the command ApiGateway.
 * getCustomMarket first builds a cache key from the postal code or the search area id and checks a
 * static map. On a miss it sends a local market request whose callbacks store the parsed "cm"
 * value under that same key. parseLocation sends free text to the geocoding request and returns
 * one LocationCriteria for each element of the JSON array.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.GetLocalMarketRequestBuilder;
import com.belvelix.realtorlib.command.ParseLocationAndGeoCodingRequestBuilder;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.search.LocationCriteria;
import com.belvelix.realtorlib.util.OnChangeManager;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeoService extends OnChangeManager<GeoService> {

    private static GeoService gInstance = null;
    final static String LOG_TAG = GeoService.class.getSimpleName();
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);
    /**
     * Static, so every caller shares it; entries are only ever added, never removed.
     */
    static Map<String, String> gCustomMarketCache = new HashMap<String, String>();
    /**
     * The prefixes keep a zip code and an area id with the same digits apart, e.g. "zip_12345"
     * versus "area_id_12345".
     */
    private static final String ZIP_KEY_PREFIX = "zip_";
    private static final String AREA_ID_KEY_PREFIX = "area_id_";

    private GeoService() {
    }

    public static synchronized GeoService getInstance() {
        if (gInstance == null) {
            gInstance = new GeoService();
        }
        return gInstance;
    }

    /**
     * Returns the cached custom market, or null after starting a request when it is not cached yet.
     */
    public String getCustomMarket(LocationCriteria searchCriteria,
            Callbacks<String, ApiResponse> callbacks) {
        String cacheKey = null;
        boolean isZipSearch = false;
        // A postal code takes precedence: when one is present, the area id is ignored even if it
        // is nonzero.
        if (Strings.isNonEmpty(searchCriteria.getPostalCode())) {
            cacheKey = ZIP_KEY_PREFIX + searchCriteria.getPostalCode();
            isZipSearch = true;
        } else if (searchCriteria.getSearchAreaId() != 0) {
            cacheKey = AREA_ID_KEY_PREFIX + searchCriteria.getSearchAreaId();
        }

        // With no postal code and an area id of 0, there is no key, so an empty string is returned
        // and no request is made.
        String value = cacheKey == null ? "" : gCustomMarketCache.get(cacheKey);

        if (value == null) {
            if (isZipSearch) {
                // isZipSearch picks the overload that matches the key built above, so the
                // callbacks store the result under that key.
                getCustomMarket(searchCriteria.getPostalCode(), callbacks);
            } else {
                getCustomMarket(searchCriteria.getSearchAreaId(), callbacks);
            }

            // null tells the caller the value will arrive later through callbacks; a cached empty
            // string is returned as "" instead.
            return null;
        } else {
            return value;
        }
    }

    public void getCustomMarket(String zipCode, Callbacks<String, ApiResponse> callbacks) {
        GetLocalMarketRequestBuilder requestBuilder = new GetLocalMarketRequestBuilder(zipCode);
        // The same key format as the lookup above is passed along, so a later getCustomMarket call
        // finds this result.
        apiGateway.makeRequest(requestBuilder, new GetCustomMarketCallbacks(callbacks,
                ZIP_KEY_PREFIX + zipCode));
    }

    public void getCustomMarket(int searchAreaId, Callbacks<String, ApiResponse> callbacks) {
        GetLocalMarketRequestBuilder requestBuilder = new GetLocalMarketRequestBuilder(searchAreaId);
        apiGateway.makeRequest(requestBuilder, new GetCustomMarketCallbacks(callbacks,
                AREA_ID_KEY_PREFIX + searchAreaId));
    }

    public void parseLocation(String alphaNumericLocation,
            Callbacks<List<LocationCriteria>, ApiResponse> callbacks) {
        apiGateway
                .makeRequest(new ParseLocationAndGeoCodingRequestBuilder(alphaNumericLocation),
                        new ParseLocationCallbacks(callbacks));
    }

    /**
     * Wraps the caller's callbacks and writes each parsed market value into the shared cache
     * before passing it on.
     */
    private static class GetCustomMarketCallbacks extends
            ResponseCallbacks.Wrapper<String> {

        private String cacheKey;

        public GetCustomMarketCallbacks(Callbacks<String, ApiResponse> wrappee, String cacheKey) {
            super(wrappee);
            this.cacheKey = cacheKey;
        }

        @Override
        public String parseResponse(ApiResponse responseObject)
                throws Exception {

            String value = getCustomMarketValueFromJsonResponse(responseObject);
            // An empty value is cached too, so later lookups for this key return "" without asking
            // the server again.
            gCustomMarketCache.put(cacheKey, value);
            return value;
        }
    }

    /**
     * Returns the "cm" field of the response object, or an empty string when the body is not a
     * JSON object or lacks that field.
     */
    static String getCustomMarketValueFromJsonResponse(ApiResponse responseObject) {
        String value = "";

        StrictJsonObject jobj = responseObject.getJsonObject();
        if (jobj != null) {
            value = jobj.optString("cm", "");
        }

        return value;
    }

    private static class ParseLocationCallbacks extends
            ResponseCallbacks.Wrapper<List<LocationCriteria>> {

        public ParseLocationCallbacks(Callbacks<List<LocationCriteria>, ApiResponse> wrappee) {
            super(wrappee);
        }

        @Override
        public List<LocationCriteria> parseResponse(ApiResponse responseObject)
                throws Exception {
            List<LocationCriteria> results = new ArrayList<LocationCriteria>();

            StrictJsonArray jsonArray = responseObject.getJsonArray();

            // A null array is checked in the loop condition, so a missing array gives an empty
            // list rather than an exception.
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                StrictJsonObject json = jsonArray.getJsonObject(i);
                LocationCriteria searchCriteria = new LocationCriteria();
                // Each array element fills a fresh LocationCriteria, so the results keep the
                // server's order.
                searchCriteria.applyLocationJson(json);
                results.add(searchCriteria);
            }
            return results;
        }

    }


}
