package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.model.FindAgent;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;

/**
 * Reads the member the board search found; an empty or malformed body gives null.
 */
class VerifyAgentCallbacks extends ResponseCallbacks.Wrapper<FindAgent> {
    VerifyAgentCallbacks(Callbacks<FindAgent, ApiResponse> wrappee) {
        super(wrappee);
    }

    @Override
    public FindAgent parseResponse(ApiResponse responseObject) throws Exception {
        return FindAgent.valueOf(responseObject.getRawResponseString());
    }
}
