/*
 * Base for MAPI service requests: picks the plain or SSL base URL from environment settings
 * depending on isSsl, which returns false unless a subclass overrides it. getBasePath and
 * getBasePathEnvLabel branch the same way, so the reported environment label matches the URL in
 * use, and responses are wrapped with the ApiResponse flag set to false.
 */
package com.belvelix.realtorlib.command;

import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.util.json.JsonException;

public abstract class MapiServiceRequestBuilder
        extends ApiRequestBuilder
        implements
            ApiRequestBuilder.ExpectMetaResponse,
            ApiRequestBuilder.IncludeClientId,
            ApiResponse.Maker {

    public static final EnvSetting.Value<String> MAPI_SERVICE_URL =
        EnvSetting.getInstance().getValue("mapi_service_url");

    public static final EnvSetting.Value<String> MAPI_SERVICE_SSL_URL =
        EnvSetting.getInstance().getValue("mapi_service_ssl_url");

    @Override
    protected String getBasePath() {
        return isSsl() ? MAPI_SERVICE_SSL_URL.getValue() : MAPI_SERVICE_URL.getValue();
    }

    public String getBasePathEnvLabel() {
        return isSsl() ? MAPI_SERVICE_SSL_URL.getEnv().getLabel()
            : MAPI_SERVICE_URL.getEnv().getLabel();
    }

    @Override
    protected boolean includeClientInfoPathParams() {
        return false;
    }

    /**
     * Makes ApiResponse from a response for a Api server request.
     */
    @Override
    public ApiResponse makeApiResponse(
            final String responseContent,
            final String requestUrlString,
            final ApiRequestBuilder requestBuilder) throws JsonException {
        return new ApiResponse(responseContent, requestUrlString, false);
    }

    /**
     * Subclasses return true to switch both the base URL and its environment label to the SSL
     * setting.
     */
    protected boolean isSsl() {
        return false;
    }
}
