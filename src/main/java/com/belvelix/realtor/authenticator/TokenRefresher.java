/*
 * Exchanges the stored refresh token for a new token pair through the API gateway. On success the
 * new tokens are cached; on failure they are cleared only when a token has expired. Errors are
 * logged and still reach the subscriber.
 */
package com.belvelix.realtor.authenticator;

import android.content.Context;

import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.realtor_core.javalib.model.requests.RefreshTokenGrantRequest;
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.AuthenticationGrantResponse;
import com.belvelix.realtor_core.network.gateways.IApiGateway;
import com.belvelix.realtor_core.settings.IUserStore;

import rx.Observable;

public class TokenRefresher {
    public static Observable<AuthenticationGrantResponse> refreshToken(
        IApiGateway apiGateway,
        Context context,
        IUserStore userStore) {
        // Wraps the context and store in an AuthTokenCallback so both overloads share one path.
        return refreshToken(apiGateway, new AuthTokenCallback(context, userStore));
    }

    public static Observable<AuthenticationGrantResponse> refreshToken(IApiGateway apiGateway, IAuthToken authTokenCallback) {
        if (authTokenCallback.isRefreshTokenExpired()) {
            // An expired refresh token skips the network call and emits a single null item, so
            // subscribers must handle a null response.
            return Observable.just(null);
        } else {
            RefreshTokenGrantRequest refreshTokenGrantRequest = new RefreshTokenGrantRequest(authTokenCallback.getRefreshToken());
            return apiGateway.fetchRefreshToken(authTokenCallback.getClientIdWithoutVersionName(),
                                               authTokenCallback.getAppVersionName(),
                                               authTokenCallback.getTrackingVisitorId(),
                                               refreshTokenGrantRequest)
                             .doOnNext(refreshTokenResponse -> authTokenCallback.cacheAuthenticationTokens(refreshTokenResponse.getAccessToken(),
                                                                                                              refreshTokenResponse.getRefreshToken()))
                             .doOnError(error -> {
                                 // A failure while both tokens are still valid keeps them cached.
                                 if (authTokenCallback.isAccessTokenExpired() || authTokenCallback.isRefreshTokenExpired()) {
                                     authTokenCallback.clearAuthenticationTokens();
                                 }
                                 FirebaseNonFatalErrorHandler.logException(error);
                             });
        }
    }
}
