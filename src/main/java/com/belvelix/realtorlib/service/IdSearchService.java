/*
 * Process-wide entry point for looking up listings by id. search pairs an IdSearchRequestBuilder
 * with an IdSearchCallbacks that wraps the caller's callbacks, and hands both to the command
 * gateway.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.util.IdItem;

import java.util.List;

public class IdSearchService {

    private static IdSearchService gInstance = null;

    static final String LOG_TAG = IdSearchService.class.getSimpleName();

    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

    /**
     * Synchronized so that concurrent first calls still create one instance. The gateway is
     * fetched once, when that instance is constructed.
     */
    public synchronized static IdSearchService getInstance() {
        if (gInstance == null) {
            gInstance = new IdSearchService();
        }
        return gInstance;
    }


    /**
     * The callbacks receive a flat list of summaries, or null when the response could not be
     * parsed.
     */
    public void search(List<IdItem> idItems, Callbacks<List<ListingSummary>, ApiResponse> callbacks) {
        IdSearchRequestBuilder reqBuilder = new IdSearchRequestBuilder(idItems);
        IdSearchCallbacks respnseHandler = new IdSearchCallbacks(callbacks);
        apiGateway.makeRequest(reqBuilder, respnseHandler);
    }

}
