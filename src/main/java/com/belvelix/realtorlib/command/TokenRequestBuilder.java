/*
 * Builds the request for an API auth token: an HTTPS URL from the API service host, with getName
 * and getPassword supplying fixed literal credentials.
 */
package com.belvelix.realtorlib.command;

/*
 * Command for getting an API auth token
 */
class TokenRequestBuilder extends ApiRequestBuilder
        implements
            ApiRequestBuilder.ExpectMetaResponse,
        ApiRequestBuilder.RequireCredential {

    @Override
    protected String getBasePath() {
        // The scheme is fixed to https here; only the host comes from the environment.
        return "https://" + API_SERVICE_HOST.getValue() + "/v2/auth/gen/PRO/signed";
    }

    @Override
    protected boolean includeClientInfoPathParams() {
        return false;
    }

    @Override
    public String getName() {
        return "YOUR_API_USER_NAME";
    }

    @Override
    public String getPassword() {
        StringBuffer password = new StringBuffer();
        password.append("YOUR_API_PASSWORD");
        return password.toString();
    }
}
