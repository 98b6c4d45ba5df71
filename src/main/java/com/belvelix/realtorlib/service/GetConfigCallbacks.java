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
        ServerConfigService.Data config = ServerConfigService.toData(jsonString);
        // An empty body does not overwrite the stored config, and neither does text that fails to
        // parse.
        if (config != null && Strings.isNonEmpty(jsonString)) {
            ServerConfigService.getInstance().settingStore.setServerConfigData(jsonString);// Store the raw response string
        }
        return config;
    }
}
