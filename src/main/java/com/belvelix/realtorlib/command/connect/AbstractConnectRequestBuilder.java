/*
 * Base for the connect service requests: the base path is the configured connect service URL, a
 * JSON content-type header and an api_key query parameter are added to the superclass's lists, and
 * client-info path parameters are turned off. Subclasses extend the path by appending to
 * super.getBasePath().
 */
package com.belvelix.realtorlib.command.connect;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtor.util.Pair;

import java.util.List;
import java.util.Map;

public class AbstractConnectRequestBuilder extends ApiRequestBuilder implements ApiRequestBuilder.ExpectMetaResponse, ApiRequestBuilder.IncludeClientId {

    public static final EnvSetting.Value<String> CONNECT_SERVICE_URL = EnvSetting.getInstance().getValue("connect_service_url");
    public static final EnvSetting.Value<String> CONNECT_API_KEY = EnvSetting.getInstance().getValue("connect_api_key");

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        headers.put("Content-Type", "application/json; charset=UTF-8");
        return headers;
    }

    @Override
    protected String getBasePath() {
        return CONNECT_SERVICE_URL.getValue();
    }

    @Override
    protected List<Pair<String, String>> getSafeQueryParams() {
        List<Pair<String, String>> safeParams = super.getSafeQueryParams();
        // Added after the superclass's safe parameters; subclasses that override this call super
        // first, so api_key stays in their lists.
        safeParams.add(new Pair<>("api_key", CONNECT_API_KEY.getValue()));
        return safeParams;
    }

    @Override
    protected boolean includeClientInfoPathParams() {
        return false;
    }

}
