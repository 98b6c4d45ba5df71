package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;

class GetConfigCallbacks extends ResponseCallbacks.Wrapper<ServerConfigService.Data> {
    public GetConfigCallbacks(Callbacks<ServerConfigService.Data, ApiResponse> wrappee) {
        super(wrappee);
    }

    @Override
    public ServerConfigService.Data parseResponse(ApiResponse responseObject) throws Exception {
        String jsonString = responseObject.getRawResponseString();
        ServerConfigService.Data config = ServerConfigService.toData(jsonString);
        // toData gives null for an empty or blank body (Gson) and for text that fails to parse, so
        // neither overwrites the stored config.
        if (config != null) {
            ServerConfigService.getInstance().settingStore.setServerConfigData(jsonString);// Store the raw response string
        }
        return config;
    }
}
