/*
 * A lazily created singleton that fetches a listing's address. getAddress builds a
 * GetAddressRequestBuilder from both ids, sends it through the command ApiGateway and wraps the
 * caller's callbacks in GetAddressCallbacks. Listing and its nested Address are the plain Gson
 * targets for the response.
 */
package com.belvelix.realtorlib.service;

import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;

public class ForSaleAddressService {
    private static ForSaleAddressService gInstance = null;
    final static String LOG_TAG = ForSaleAddressService.class.getSimpleName();
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

    public static synchronized ForSaleAddressService getInstance() {
        if (gInstance == null) {
            gInstance = new ForSaleAddressService();
        }
        return gInstance;
    }

    public void getAddress(long masterListingId, long propertyId, Callbacks<Listing, ApiResponse> callbacks) {
        GetAddressRequestBuilder builder = new GetAddressRequestBuilder(masterListingId, propertyId);
        apiGateway.makeRequest(builder, new GetAddressCallbacks(callbacks));
    }

    /**
     * Filled by Gson from the listing object in the response; any keys absent from the JSON leave
     * their fields at default values.
     */
    public static class Listing {
        public String web_url;
        public Address address;

        public static class Address {
            public String line;
            public String street;
            public String street_number;
            public String unit;
            public String street_suffix;
            public String city;
            public String state;
            public String state_code;
            public String postal_code;
            public String county;
            public String country;
            /**
             * Primitive doubles stay 0.0 when the coordinate is missing from the JSON.
             */
            public double lat;
            /**
             * The JSON key is "long", which is a Java keyword, so it is mapped onto lng.
             */
            @SerializedName("long")
            public double lng;
        }
    }
}
