/*
 * A lazily created singleton that fetches the MLS board list through the shared command
 * ApiGateway. It wraps the caller's callbacks, which are typed to receive a List of FindMlsBoard,
 * in GetListCallbacks.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.model.FindMlsBoard;
import com.belvelix.realtorlib.net.Callbacks;

import java.util.List;

public class FindMlsBoardService {
    private static FindMlsBoardService gInstance = null;
    final static String LOG_TAG = FindMlsBoardService.class.getSimpleName();
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized FindMlsBoardService getInstance() {
        if (gInstance == null) {
            gInstance = new FindMlsBoardService();
        }
        return gInstance;
    }

    public void getList(Callbacks<List<FindMlsBoard>, ApiResponse> callbacks) {
        apiGateway.makeRequest(new GetListServiceRequestBuilder(), new GetListCallbacks(callbacks));
    }
}
