package com.belvelix.realtor.authenticator;

import androidx.core.util.Consumer;

import com.auth0.android.jwt.JWT;
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder;
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoderImpl;

/**
 * Reads the claims of the account's tokens. A token that cannot be decoded gives no member id
 * and counts as not expired; the callers that pass an error callback hear of the failure.
 */
public class JwtDecoder {
    private static final AuthTokenDecoder DECODER = new AuthTokenDecoderImpl();

    public boolean isAccessTokenExpired(String accessToken) {
        try {
            return DECODER.isTokenExpired(accessToken);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isRefreshTokenExpired(String refreshToken) {
        if (refreshToken == null || refreshToken.isEmpty()) {
            return false;
        }
        try {
            return new JWT(refreshToken).isExpired(0);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static String getMemberIdFromToken(String token, Consumer<Throwable> onError) {
        try {
            return DECODER.getMemberId(token);
        } catch (RuntimeException e) {
            if (onError != null) {
                onError.accept(e);
            }
            return "";
        }
    }

    public static String getMemberIdFromAccessToken(String accessToken, Consumer<Throwable> onError) {
        return getMemberIdFromToken(accessToken, onError);
    }
}
