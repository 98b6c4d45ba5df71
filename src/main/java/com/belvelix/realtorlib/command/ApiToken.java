/*
 * Keeps one process-wide API token and its two request-signing secrets, and fetches new ones
 * through a synchronous token request when they are missing or about to expire. instance() hands
 * out the shared holder, refresh() brings its values up to date and get() reads them; all three
 * lock, so a read never sees a refresh half done. A rejected or failed refresh leaves the values
 * null and returns the error response.
 */
package com.belvelix.realtorlib.command;

import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.Date;
import java.util.List;

class ApiToken {

    /**
     * Safety margin in milliseconds: a token with ten seconds or less left counts as expired.
     */
    private static final int TEN_SEC = 10000;
    static final String LOG_TAG = ApiToken.class.getSimpleName();
    /**
     * Created lazily on first use under the class lock in instance().
     */
    private static ApiToken gInstance;
    String token;
    String secretA;
    String secretB;
    Date expiry;
    /**
     * Set by the refresh callbacks when the request fails or yields an unusable token, and cleared
     * at the start of each refresh.
     */
    ApiResponse errorResponse;

    private ApiToken() {
    }

    static synchronized ApiToken instance() {
        if (gInstance == null) {
            gInstance = new ApiToken();
        }
        return gInstance;
    }

    /**
     * Copies the three values into a new array under the lock, so the token and both secrets come
     * from the same refresh.
     */
    synchronized String[] get() {
        return new String[]{token, secretA, secretB};
    }

    synchronized ApiResponse refresh(ApiGateway apiGateway) {
        ApiResponse result = null;
        // Example: with 8 s left, 8000 <= 10000, so the token is discarded and fetched again; with
        // 60 s left nothing happens and null is returned.
        if (expiry == null || expiry.getTime() - System.currentTimeMillis() <= TEN_SEC) {
            // Clearing first means that a failed refresh leaves no stale token or secrets behind
            // for get().
            expiry = null;
            token = null;
            secretA = null;
            secretB = null;
            errorResponse = null;
            apiGateway.makeSyncRequest(new TokenRequestBuilder(), new ResponseCallbacks() {
                @Override
                public void onSuccess(ApiResponse response) throws Exception {
                    StrictJsonObject jsonObj = response.getJsonObject();
                    String tokenStr = jsonObj.getString("api_token");
                    int timeToLiveSec = jsonObj.optInt("time_to_live");
                    // A blank token or a lifetime under ten seconds is rejected and turned into an
                    // error response.
                    if (!Strings.isEmptyOrWhiteSpace(tokenStr)
                            && timeToLiveSec >= 10) {

                        StrictJsonObject signingJson = jsonObj.optJsonObject("request_signing");
                        if (signingJson != null) {
                            secretA = signingJson.optString("secret_a");
                            secretB = signingJson.optString("secret_b");
                        }
                        // The long multiplier keeps the product from overflowing int; for example,
                        // time_to_live 3600 puts the expiry one hour ahead.
                        expiry = new Date(System.currentTimeMillis() + timeToLiveSec * 1000L);
                        token = tokenStr;
                    } else {
                        // the token value itself is masked so it never reaches the log
                        String description = "retrieved api token is invalid: "
                                + (Strings.isEmptyOrWhiteSpace(tokenStr) ? tokenStr : "***") + ", " + timeToLiveSec;
                        RealtorLog.e(LOG_TAG, description);
                        ApiResponse.ServerError err = new ApiResponse.ServerError();
                        err.setDescription(description);
                        // Wraps the description in a server-error response so that refresh() can
                        // return it the same way as a failed request.
                        errorResponse = ApiResponse.makeServerErrorResponse(err, response.getRequestUrlString());
                    }
                }

                @Override
                public void onFailure(ApiResponse response) {
                    String msg = null;
                    List<ApiResponse.Error> errList = response.getErrors();
                    if (errList.size() > 0) {
                        msg = errList.get(0).getMessage();
                    }
                    RealtorLog.e(LOG_TAG, "fail to retrieve api token - " + msg);
                    errorResponse = response;
                }
            });
            // Read after makeSyncRequest returns, so it holds any error the callbacks recorded; it
            // is null when the new token was accepted.
            result = errorResponse;
        }
        return result;
    }
}
