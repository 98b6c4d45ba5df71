/*
 * Declares a Retrofit call that sends an access token as a query parameter to an OAuth2 revoke
 * endpoint.
 */
package com.belvelix.network.gateways;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IGoogleNowAuthRevokeGateway {

    // Revoke an access token
    @GET("/o/oauth2/revoke")
    Call<Void> revokeToken(@Query("token") String accessToken);

}
