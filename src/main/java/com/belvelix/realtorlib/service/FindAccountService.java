/*
 * A lazily created singleton that looks up an agent by board id and member id. It builds a
 * VerifyRequestBuilder and sends it through the shared command ApiGateway. The caller's callbacks
 * are wrapped in VerifyAgentCallbacks and are typed to receive a FindAgent.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.model.FindAgent;
import com.belvelix.realtorlib.net.Callbacks;

public class FindAccountService {
    private static FindAccountService gInstance = null;
    final static String LOG_TAG = FindAccountService.class.getSimpleName();
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

    /**
     * Being synchronized makes the null check and the creation one step, so concurrent first calls
     * get the same instance.
     */
    public static synchronized FindAccountService getInstance() {
        if (gInstance == null) {
            gInstance = new FindAccountService();
        }
        return gInstance;
    }

    public void searchMember(long boardId, String memberId,
            Callbacks<FindAgent, ApiResponse> callbacks) {
        VerifyRequestBuilder requestBuilder = new VerifyRequestBuilder(boardId, memberId);
        apiGateway.makeRequest(requestBuilder, new VerifyAgentCallbacks(callbacks));
    }
}
