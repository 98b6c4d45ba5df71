/*
 * Stores or clears the OAuth token pair in the user store. Caching only acts when both tokens are
 * non-empty. It fills in a missing member id by decoding it from the access token, then posts a
 * PostAuthTokensFetch event on the default EventBus. Clearing nulls both tokens and resets the
 * Firebase "oauth_method" user property.
 */
package com.belvelix.realtor.account;

import android.content.Context;

import androidx.annotation.Nullable;

import com.belvelix.androidlib.eventbus.PostAuthTokensFetch;
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.hammerlytics.consumers.firebase.FirebaseManager;
import com.belvelix.realtor.authenticator.JwtDecoder;
import com.belvelix.realtor_core.javalib.model.AuthFirebaseUserPropertyValue;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.utils.Strings;

import org.greenrobot.eventbus.EventBus;

public class AuthTokenCacheUtil {

    public static void cacheAuthenticationTokens(Context context, IUserStore userStore, @Nullable String accessToken, @Nullable String refreshToken) {
        // If either token is null or empty, nothing is stored and no event is posted, so a partial
        // pair never overwrites existing tokens.
        if (Strings.isNonEmpty(accessToken) && Strings.isNonEmpty(refreshToken)) {
            userStore.setAccessToken(accessToken);
            userStore.setRefreshToken(refreshToken);

            // An existing member id is kept as is, and decoding only runs when none is stored. A
            // decode failure is reported as an analytics event plus a non-fatal log through the
            // callback.
            if (Strings.isEmpty(userStore.getMemberId())) {
                String memberId = JwtDecoder.getMemberIdFromToken(accessToken, throwable -> {
                    new AnalyticEventBuilder()
                            .setAction(Action.AUTH_JWT_DECODE_EXCEPTION)
                            .send();
                    FirebaseNonFatalErrorHandler.logException(throwable);
                });

                userStore.setMemberId(memberId);
            }

            // Posted only after the tokens and member id are written, so subscribers read the
            // updated store.
            EventBus.getDefault().post(new PostAuthTokensFetch());
        }
    }

    public static void clearAuthenticationTokens(Context context, IUserStore userStore) {
        userStore.setAccessToken(null);
        userStore.setRefreshToken(null);
        FirebaseManager.setUserProperty(context, "oauth_method", AuthFirebaseUserPropertyValue.NONE.getAuthUserPropertyValueString());
    }
}
