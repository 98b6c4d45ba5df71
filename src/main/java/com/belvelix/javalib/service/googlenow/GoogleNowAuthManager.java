/*
 * Wraps two network calls: exchanging an authorization code for a credential through the injected
 * gateway, with or without a secret, and revoking a refresh token through a Retrofit gateway that
 * the constructor builds against the Google accounts host. Every call is made synchronously on the
 * caller's thread. Failures are swallowed rather than thrown: the credential methods return null
 * and revokeToken returns false.
 */
package com.belvelix.javalib.service.googlenow;

import com.belvelix.javalib.model.requests.GoogleNowCredentialRequest;
import com.belvelix.javalib.model.responses.GoogleNowCredentialResponse;
import com.belvelix.javalib.utils.Preconditions;
import com.belvelix.network.gateways.IAwsMapiGateway;
import com.belvelix.network.gateways.IGoogleNowAuthRevokeGateway;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GoogleNowAuthManager {
    private static final Logger LOG = Logger.getLogger(GoogleNowAuthManager.class.getName());

    /**
     * Built in the constructor rather than injected, so it always talks to the fixed host set
     * there.
     */
    final IGoogleNowAuthRevokeGateway revokeGateway;
    final IAwsMapiGateway awsGateway;

    public GoogleNowAuthManager(IAwsMapiGateway awsGateway) {
        // A null gateway fails here with a NullPointerException, before any HTTP client is built.
        Preconditions.checkNotNull(awsGateway);

        this.awsGateway = awsGateway;

        // instantiate the google now auth revoke gateway
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        // Gson converts the response bodies, and the client above limits connection setup to 30
        // seconds.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://accounts.google.com")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        this.revokeGateway = retrofit.create(IGoogleNowAuthRevokeGateway.class);
    }

    public GoogleNowCredentialResponse requestCredential(String code) {
        // Any exception is logged and null is returned, so callers must treat null as no
        // credential.
        GoogleNowCredentialResponse response = null;
        try {
            // Retrofit's execute() blocks the current thread; body() is null for a non-success
            // HTTP status, so a server error also ends as a null result, but without a log entry.
            response = awsGateway.requestGoogleNowCredential(buildCredentialRequest(code, null)).execute().body();
        }
        catch (Exception ex) {
            LOG.log(Level.WARNING, "Credential request failed", ex);
        }

        return response;
    }

    public GoogleNowCredentialResponse requestCredentialWithSecret(String code, String secret) {
        GoogleNowCredentialResponse response = null;
        try {
             // Same flow as requestCredential, but the request carries the secret and goes to the
             // gateway's secret-aware call.
             response = awsGateway.requestGoogleNowCredentialWithSecret(buildCredentialRequest(code, secret)).execute().body();
        }
        catch (Exception ex) {
            LOG.log(Level.WARNING, "Credential request with secret failed", ex);
        }
        return response;
    }

    public boolean revokeToken(String refreshToken) {
        try {
            // The response is discarded, so true only means the call completed, whatever its HTTP
            // status; only a thrown exception yields false.
            revokeGateway.revokeToken(refreshToken).execute();

            return true;
        }
        catch (Exception e) {
        }

        return false;
    }

    /**
     * A null secret builds the plain request used by requestCredential.
     */
    private GoogleNowCredentialRequest buildCredentialRequest(String code, String secret)
    {
        return new GoogleNowCredentialRequest(code, secret);
    }
}
