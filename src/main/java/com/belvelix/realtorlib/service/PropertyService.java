/*
 * Process-wide entry point for fetching a property's details. getInstance creates the one instance
 * lazily, and get sends a GetRentalRequestBuilder request through the command ApiGateway with
 * GetPropertyCallbacks wrapping the caller's callbacks.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.model.Property;
import com.belvelix.realtorlib.model.PropertyDetail;
import com.belvelix.realtorlib.net.Callbacks;

public class PropertyService {
    private static PropertyService gInstance = null;
    static final String LOG_TAG = PropertyService.class.getSimpleName();

    /**
     * Looked up once, when the singleton is constructed.
     */
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

    /**
     * The lock on the class keeps two threads from each creating an instance on first use.
     */
    public synchronized static PropertyService getInstance() {
        if (gInstance == null) {
            gInstance = new PropertyService();
        }
        return gInstance;
    }

    public void get(Property property, Callbacks<PropertyDetail, ApiResponse> callbacks) {
        apiGateway.makeRequest(new GetRentalRequestBuilder(property), new GetPropertyCallbacks(callbacks));
    }



}
