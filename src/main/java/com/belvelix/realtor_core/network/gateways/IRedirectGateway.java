package com.belvelix.realtor_core.network.gateways;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface IRedirectGateway {
    /**
     * Requests the full URL as given; with redirects turned off in the client the response carries
     * the redirect's Location header.
     */
    @GET
    Call<Void> getRedirectUrl(@Url String url);
}
