/*
 * Lazily created singleton for saved-search calls, sending each request through the command-type
 * ApiGateway. save builds a create request from criteria and a title, unsave first reduces each
 * criteria to its search id and derived resource type, and getList fetches the stored searches.
 * The nested classes mirror the JSON shape of a saved search: title, alert setting, query
 * parameters, sketched map area and location.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.model.MapiResourceType;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.search.FormSearchCriteria;

import java.util.ArrayList;
import java.util.List;

public class SavedSearchesService {

    static final String LOG_TAG = SavedSearchesService.class.getSimpleName();

    private static SavedSearchesService gInstance = null;

    /**
     * Synchronized so concurrent first calls still create exactly one instance.
     */
    public static synchronized SavedSearchesService getInstance() {
        if (gInstance == null) {
            gInstance = new SavedSearchesService();
        }
        return gInstance;
    }

    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

    public void save(FormSearchCriteria searchCriteria, String title, Callbacks<String, ApiResponse> callbacks) {
        apiGateway.makeRequest(new SaveSearchRequestBuilder(searchCriteria, title), new SaveSearchCallbacks(callbacks));
    }

    /**
     * Each criteria contributes its search id and a type derived from the criteria itself. An
     * empty list still sends a request with no entries.
     */
    public void unsave(List<FormSearchCriteria> criteriaList, Callbacks<Void, ApiResponse> callbacks) {
        List<UnsaveSearchInput.Entry> entries = new ArrayList<UnsaveSearchInput.Entry>();
        for (FormSearchCriteria criteria : criteriaList) {
            UnsaveSearchInput.Entry entry = new UnsaveSearchInput.Entry();
            entry.id = criteria.getSearchId();
            entry.mapiResourceType = MapiResourceType.fromSearchCriteria(criteria);
            entries.add(entry);
        }
        apiGateway.makeRequest(new UnsaveSearchRequestBuilder(entries), new ResponseCallbacks.VoidCallbacksWrapper(callbacks));
    }

    public void getList(Callbacks<List<SavedSearch>, ApiResponse> callbacks) {
        apiGateway.makeRequest(new GetSearchRequestBuilder(), new GetSearchCallbacks(callbacks));
    }

    //
    // public classes
    //

    public static class SavedSearch {
        public String id;
        public String search_title;
        public String alert_frequency;
        public Query query;
        public SketchData sketch_data;
        public LocationData location_data;
        /**
         * Package-private like member_id; both are filled by SaveSearchInput.make when a search is
         * created.
         */
        String mapi_resource_type;
        public MapiResourceType mapiResourceType;
        String member_id;
        public String created_date;
        public String updated_date;

        void normalize() {
            mapiResourceType = MapiResourceType.fromRawValue(mapi_resource_type);
        }
    }

    public static class LocationData {
        public String state;
        public String address;
        public String city;
        public String zip_code;
    }

    /**
     * Describes a drawn map area: map_info holds the spans and center as text, and map_points
     * holds the shape's points as strings.
     */
    public static class SketchData {
        public MapInfo map_info;
        public List<String> map_points;
        public String shape;

        public static class MapInfo {
            public String lat_span;
            public String lon_span;
            public String center;

            @Override
            public String toString() {
                return "MapInfo [lat_span=" + lat_span + ", lon_span=" + lon_span + ", center=" + center + "]";
            }
        }
    }

    /**
     * Every query parameter is kept as a string, so numeric limits, dates and flags are sent and
     * received as text and a null means the parameter is absent.
     */
    public static class Query {
        public String prop_type;
        public String beds_min;
        public String beds_max;
        public String baths_min;
        public String baths_max;
        public String sqft_min;
        public String price_min;
        public String price_max;
        public String open_house_date_min;
        public String open_house_date_max;
        public String listed_date_min;
        public String lot_sqft_min;
        public String loc;
        public String dogs;
        public String cats;
        public String age_min;
        public String age_max;
        public String sort;
        public String radius;
        @SerializedName("new_construction")
        public String new_construction;
        public String rental;
        public String prop_status;
        public String except_prop_status;
        public String recently_sold;
        public String reduced;
        public String recently_removed_from_mls;
        public String distressed;
        public String neighborhood;
        public String city;
        public String postal_code;
        public String state_code;
        public String address;
        public String features;
        public String mapi_property_types;
        public String mapi_community_features;
        public String mls_id;
        public String points;
    }
}
