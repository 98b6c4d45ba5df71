/*
 * Describes the token request that ApiToken sends: a signed-auth URL on the API service host, a
 * fixed username and password for the credential requirement, and false from shouldSaveResponse.
 */
package com.belvelix.realtor.command;

class TokenRequestBuilder
    extends ApiRequestBuilder
    implements ApiRequestBuilder.ExpectMetaResponse, ApiRequestBuilder.RequireCredential {
    @Override
    public String getUsername() {
        return "YOUR_API_USERNAME";
    }

    @Override
    public String getPassword() {
        return "YOUR_API_PASSWORD";
    }

    @Override
    protected String getUrl() {
        return "https://" + API_SERVICE_HOST + "/v2/auth/gen/PRO/signed";
    }

    @Override
    protected boolean shouldSaveResponse() {
        return false;
    }
}
