package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.Strings;

class GetConfigCallbacks extends ResponseCallbacks.Wrapper<ServerConfigService.Data> {
    public GetConfigCallbacks(Callbacks<ServerConfigService.Data, ApiResponse> wrappee) {
        super(wrappee);
    }

    @Override
    public ServerConfigService.Data parseResponse(ApiResponse responseObject) throws Exception {
        String jsonString = responseObject.getRawResponseString();
        // An empty body does not overwrite the stored config, but it is still passed to toData.
        if (Strings.isNonEmpty(jsonString)) {
            // Stored before parsing, so the raw text is kept whatever toData does with it.
            ServerConfigService.getInstance().settingStore.setServerConfigData(jsonString);// Store the raw response string
        }
        return ServerConfigService.toData(jsonString);
    }
}
