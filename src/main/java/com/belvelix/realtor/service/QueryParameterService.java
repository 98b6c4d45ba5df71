/*
 * Fetches query parameters for a location from the location/v1/queryparams endpoint and turns the
 * JSON reply into a LocationInformation. getQueryParameters pairs two objects and passes both to
 * the command ApiGateway: a request builder that turns the location, property status and boundary
 * flag into query parameters, and a callback wrapper whose parse step runs Gson over the response
 * body. The caller's callbacks are handed to that wrapper. One shared instance is reached through
 * getInstance.
 */
package com.belvelix.realtor.service;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.model.domain.property.QueryParameter;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtor.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.util.Pair;

import java.util.List;

public class QueryParameterService {
    static final String LOG_TAG = QueryParameterService.class.getSimpleName();
    private static QueryParameterService instance;
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

    /**
     * Lazily creates the single instance; synchronized so two threads calling at the same moment
     * cannot each build one.
     */
    public static synchronized QueryParameterService getInstance() {
        if (instance == null) {
            instance = new QueryParameterService();
        }
        return instance;
    }

    public void getQueryParameters(String loc, PropertyStatus propertyStatus, boolean getSearchBoundary, Callbacks<LocationInformation, ApiResponse> parametersaCallbacks) {
        apiGateway.execute(new GetQueryParameterRequestBuilder(loc, propertyStatus, getSearchBoundary), new GetQueryParameterCallbacks(parametersaCallbacks));
    }

    class GetQueryParameterCallbacks extends ResponseCallbacks.Wrapper {
        GetQueryParameterCallbacks(Callbacks<LocationInformation, ApiResponse> callbacks) {
            super(callbacks);
        }

        /**
         * Returns null instead of throwing when the body is not valid JSON, after logging the
         * whole body; Gson also yields null for an empty body. Exceptions other than
         * JsonSyntaxException pass on to the caller.
         */
        public LocationInformation parseResponse(ApiResponse response) throws Exception {
            String text = response.getBody();
            LocationInformation locationInformation = null;
            try {
                Gson gson = new Gson();
                locationInformation = gson.fromJson(text, LocationInformation.class);
            } catch (JsonSyntaxException e) {
                RealtorLog.e(LOG_TAG, "GSON Parse failed on text [" + text + "]", e);
            }
            return locationInformation;
        }

        @Override
        public Object parse(ApiResponse response) throws Exception {
            return parseResponse(response);
        }
    }

    class GetQueryParameterRequestBuilder extends MapiServiceRequestBuilder {
        private String loc;
        private PropertyStatus propertyStatus;
        private boolean getSearchBoundary;

        GetQueryParameterRequestBuilder(String loc, PropertyStatus propertyStatus, boolean getSearchBoundary) {
            this.loc = loc;
            this.propertyStatus = propertyStatus;
            this.getSearchBoundary = getSearchBoundary;
        }


        @Override
        protected String getUrl() {
            return super.getBaseUrl() + "/location/v1/queryparams";
        }

        @Override
        protected List<Pair<String, String>> getQueryParams() {
            List<Pair<String, String>> params = super.getQueryParams();
            if (Strings.isNotBlank(loc)) {
                params.add(new Pair<String, String>("loc", loc));
            }
            params.add(new Pair<String, String>("prop_status", propertyStatus.toString()));
            params.add(new Pair<String, String>("searchboundary", Boolean.toString(getSearchBoundary)));
            return params;
        }
    }


    public class LocationInformation {
        /**
         * Kept as a raw JsonElement, so whatever JSON shape the server sends for the boundaries is
         * held unparsed for the reader to walk.
         */
        public JsonElement search_boundaries;
        /**
         * Maps the JSON key property_type onto the camel-case field; a key absent from the reply
         * leaves its field null.
         */
        @SerializedName("property_type")
        public QueryParameter.PropertyTypes propertyTypes;
    }

}
