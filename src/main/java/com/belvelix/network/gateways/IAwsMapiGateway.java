package com.belvelix.network.gateways;

import com.belvelix.javalib.model.requests.GoogleNowCredentialRequest;
import com.belvelix.javalib.model.responses.GoogleNowCredentialResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The mobile API's gateway for Google Now credentials: the request carries the authorization code,
 * and the secret when the caller has one.
 */
public interface IAwsMapiGateway {

    @POST("/googlenow/v1/credentials")
    Call<GoogleNowCredentialResponse> requestGoogleNowCredential(@Body GoogleNowCredentialRequest request);

    @POST("/googlenow/v1/credentials")
    Call<GoogleNowCredentialResponse> requestGoogleNowCredentialWithSecret(@Body GoogleNowCredentialRequest request);
}
