/*
 * Process-wide holder of an API token and its request-signing secrets, fetched through a gateway
 * and cached until shortly before expiry. fetchToken and getCredentials are synchronized on the
 * single instance, so a caller reading credentials waits for any fetch in progress. fetchToken
 * clears all state, runs a TokenRequestBuilder request through executeSync, and the callbacks
 * either fill in token, secrets and expiry or record an error in lastError. It then reads
 * lastError as soon as executeSync returns, which relies on the callbacks having run by then.
 */
package com.belvelix.realtor.command;

import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtorlib.net.ResponseCallbacks;

import java.util.Date;
import java.util.List;

class ApiToken {
    static final String TAG = ApiToken.class.getSimpleName();
    private static ApiToken instance;
    String token;
    String secretA;
    String secretB;
    Date expiresAt;
    ApiResponse lastError;

    private ApiToken() {
    }

    static synchronized ApiToken getInstance() {
        if (instance == null) {
            instance = new ApiToken();
        }

        return instance;
    }

    synchronized String[] getCredentials() {
        return new String[]{token, secretA, secretB};
    }

    /**
     * Returns null when the cached token still has more than 10 seconds left or a fresh fetch
     * yields a valid token; otherwise returns the failure or invalid-token response.
     */
    synchronized ApiResponse fetchToken(ApiGateway gateway) {
        ApiResponse response = null;
        // Refetches when nothing is cached or the token expires within 10 000 ms; for example, 5 s
        // left triggers a fetch and 11 s left does not.
        if (expiresAt == null || expiresAt.getTime() - System.currentTimeMillis() <= 1000 * 10) {
            // Resetting first means a failed fetch leaves no stale token, secrets or earlier error
            // behind.
            expiresAt = null;
            token = null;
            secretA = null;
            secretB = null;
            lastError = null;

            gateway.executeSync(new TokenRequestBuilder(), new ResponseCallbacks() {
                @Override
                public void dispatchFailure(Object result) {
                    onFailure((ApiResponse) result);
                }

                @Override
                public void dispatchSuccess(Object result) throws Exception {
                    onSuccess((ApiResponse) result);
                }

                public void onSuccess(ApiResponse result) throws Exception {
                    StrictJsonObject body = result.getJson();

                    String newToken = body.getString("api_token");
                    int timeToLive = body.getInt("time_to_live");

                    // An empty token or a TTL below 10 seconds is turned into a server-error
                    // response, and the token stays null.
                    if (Strings.isEmpty(newToken) || timeToLive < 10) {
                        // The full message with the token goes only into the error response; the
                        // log line carries just the TTL.
                        String errorMsg = "retrieved api token is invalid: " + newToken + ", " + timeToLive;
                        RealtorLog.error(TAG, "retrieved api token is invalid, time to live: " + timeToLive);

                        ApiResponse.ServerError cause = new ApiResponse.ServerError();
                        cause.setMessage(errorMsg);
                        lastError = ApiResponse.fromError(cause, result.getRequest());
                    } else {
                        // Signing secrets are optional; without request_signing they remain null
                        // from the reset.
                        StrictJsonObject requestSigning = body.optJsonObject("request_signing");
                        if (requestSigning != null) {
                            secretA = requestSigning.optString("secret_a");
                            secretB = requestSigning.optString("secret_b");
                        }

                        // Computed in long milliseconds, so any int time to live fits.
                        // Example: 3600 gives an expiry one hour from now.
                        expiresAt = new Date(System.currentTimeMillis() + timeToLive * 1000L);
                        token = newToken;
                    }
                }

                public void onFailure(ApiResponse result) {
                    List<ApiResponse.Error> errors = result.getErrors();
                    // With an empty error list, the logged cause is null.
                    String cause = errors.size() > 0 ? errors.get(0).getMessage() : null;

                    RealtorLog.error(TAG, "fail to retrieve api token - " + cause);
                    lastError = result;
                }
            });
            // lastError stays null after a valid token, so success returns null here.
            response = lastError;
        }

        return response;
    }
}
